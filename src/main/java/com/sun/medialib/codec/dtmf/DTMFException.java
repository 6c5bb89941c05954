package com.sun.medialib.codec.dtmf;

/**
 * The DTMFException class is a generic exception class for
 * representing arguments validation errors in this package.
 *
 *
 */
public class DTMFException extends IllegalArgumentException implements Constants  {

    /**
     * Constructs an <code>DTMFException</code> with <code>reason</code>.
     *
     * @param reason code of problem
     */
    public DTMFException(int reason)  {
        // This constructor sets no detail message, so only toString maps the code to text.
        this.reason = reason;
    }

    /**
     * Constructs an <code>DTMFException</code> with detail message.
     *
     * @param reason message of problem
     */
    public DTMFException(String reason) {
        // The key is resolved at once so that getMessage returns the localized text. A key missing
        // from the bundle makes ResourceBundle throw MissingResourceException here.
        super(DTMFI18N.getString(reason));
        default_mes = reason;
    }

    /**
     * Constructs an <code>DTMFException</code> with no detail message.
     */
    public DTMFException() {
    }

    /**
     * Return a detail "reason" message of this throwable object.
     * @return a string of this object
     */
    public String toString() {
        String mes_name = null;
        // Codes 0..8 map to message keys DTMFException1..9, and any other code falls back to
        // default_mes.
        switch (reason) {
        case DTMF_ZEROLENGTHINPUTVECTOR:
            mes_name = "DTMFException1";
            break;
        case DTMF_BADLENGTHINPUTVECTOR:
            mes_name = "DTMFException2";
            break;
        case DTMF_ERROUTBOUND:
            mes_name = "DTMFException3";
            break;
        case DTMF_BADDTMFSTANDARTPARAMETER:
            mes_name = "DTMFException4";
            break;
        case DTMF_BADDTMFTOFFPARAMETER:
            mes_name = "DTMFException5";
            break;
        case DTMF_BADDTMFTONPARAMETER:
            mes_name = "DTMFException6";
            break;
        case DTMF_BADDTMFRATEPARAMETER:
            mes_name = "DTMFException7";
            break;
        case DTMF_BADDTMFTHRESHPARAMETER:
            mes_name = "DTMFException8";
            break;
        case DTMF_BADDTMFAMPPARAMETER:
            mes_name = "DTMFException9";
            break;
        default:
            mes_name = default_mes;
            break;
        }
        // The key is looked up again on every call, so the bundle must contain every key chosen
        // above.
        String mes  = DTMFI18N.getString(mes_name);
        String s = getClass().getName();
        return s + ": " + mes;
    }

    /**
     * Returns exception resurce code.
     *
     * @return exception resurce code
     */
    public int getState() {
        return reason;
    }

    private int reason = -1;
    private String default_mes = "DTMFException0";
}
