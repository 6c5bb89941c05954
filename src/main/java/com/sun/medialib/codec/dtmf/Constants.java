package com.sun.medialib.codec.dtmf;

/**
 * Every codec class implements this interface so that these constants can be used without
 * qualification.
 */
public interface Constants {

    static final String VERSION = "dtmf:0100:20040517:java";


    // Defines STD as historically accepted standards for phone numbers coding.

    static final int DTMF_STANDARD_ATT = 0;
    /**
     * The standard codes run 0..4. DTMF_DECODE.setStd compares them with every eighth entry of
     * dtmf_tables.dtmf_STD, so each value must match a row of that table.
     */
    static final int DTMF_STANDARD_NTT = 1;
    static final int DTMF_STANDARD_AUSTRALIA = 2;
    static final int DTMF_STANDARD_BRAZIL = 3;
    static final int DTMF_STANDARD_DANMARK = 4;

    // Default parameters of DTMF codec
    // standard - AT&T STD, amplitude 5000 (on scale 32768),  rate 8000 Hz,
    // on-time - 100 msecs, off-time - 100 msecs, threshold - 0.5

    static final int DTMF_DEFAULT_STD = DTMF_STANDARD_ATT;
    /**
     * The amplitude is on the 16-bit sample scale, and both setAmp methods accept only 0..32767.
     */
    static final int DTMF_DEFAULT_AMP = 5000;
    static final int DTMF_DEFAULT_RATE = 8000;
    /**
     * The on-time and off-time are in milliseconds.
     */
    static final int DTMF_DEFAULT_TON = 100;
    static final int DTMF_DEFAULT_TOFF = 100;
    static final double DTMF_DEFAULT_THRESH = 0.5;

    // Definition of PI constant;
    static final double M_PI = 3.14159265358979323846;

    // Key symbols

    static final int DTMF_ZERO = 0;
    static final int DTMF_ONE = 1;
    static final int DTMF_TWO = 2;
    static final int DTMF_THREE = 3;
    static final int DTMF_FOUR = 4;
    static final int DTMF_FIVE = 5;
    static final int DTMF_SIX = 6;
    static final int DTMF_SEVEN = 7;
    static final int DTMF_EIGHT = 8;
    static final int DTMF_NINE = 9;
    static final int DTMF_STAR = 10;
    static final int DTMF_POUND = 11;
    static final int DTMF_A = 12;
    static final int DTMF_B = 13;
    static final int DTMF_C = 14;
    static final int DTMF_D = 15;

    /**
     * Pause is 16, which lies outside the 0..15 range of key symbols.
     */
    static final int DTMF_PAUSE = 16;

    //  Return error codes of DTMF encoder/decoder

    static final int DTMF_ZEROLENGTHINPUTVECTOR = 0;
    /**
     * Error code k is shown through the message key "DTMFException" followed by k+1, so code 0
     * uses DTMFException1 and code 8 uses DTMFException9.
     */
    static final int DTMF_BADLENGTHINPUTVECTOR = 1;
    static final int DTMF_ERROUTBOUND = 2;
    static final int DTMF_BADDTMFSTANDARTPARAMETER = 3;
    static final int DTMF_BADDTMFTOFFPARAMETER = 4;
    static final int DTMF_BADDTMFTONPARAMETER = 5;
    static final int DTMF_BADDTMFRATEPARAMETER = 6;
    static final int DTMF_BADDTMFTHRESHPARAMETER = 7;
    static final int DTMF_BADDTMFAMPPARAMETER = 8;


    /**
     * DTMF_DECODE.setRate scales this frame as rate*N/8000, so 8000 Hz gives 106 samples and 16000
     * Hz gives 212.
     */
    static final int N = 106; //  size of  Goertzel algorithm frame
    /**
     * This is used in setRate as rate*AV_LEN/1000, which gives 640 samples at 8000 Hz.
     */
    static final int AV_LEN = 80; //  work system AGC's frame size
    static final double LEN = 2.5;    //  Coefficient of reselection
    static final double TRH_NEXT = 0.075; //  parameter of new candidate to tone      
}
