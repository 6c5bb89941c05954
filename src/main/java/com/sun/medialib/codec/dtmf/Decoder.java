package com.sun.medialib.codec.dtmf;

/**
 * This is a public front end in which all detection state lives in the wrapped dtmf_decoder, so
 * each instance tracks one stream between resets.
 */
public final class Decoder implements Constants  {

    private dtmf_decoder decoder;

    /**
     * Return a version of <code>Decoder</code> class.
     * @return version of this "dtmf" decoder
     */
    public static String getVersion () {
        return Constants.VERSION;
    }

    /**
     * Verify detection any DTMF signal in an input buffer.
     *
     * @return
     *           <li> <code>True</code>  - if DTMF was detected;
     *           <li> <code>False</code> - if no DTMF was detected;
     */
    public boolean dtmfDetected() {
        // This reports on the input already passed to decode.
        return decoder.dtmf_detected();
    }

    /**
     * Decodes audio into the digital representation in the
     * keys array (numbers 0..15) into the part of input vector which
     * include correct DTMF signal.
     *
     * The output array keys contain digital numbers 0..15 detected
     * in the correct DTMF frames signals in the input vector array tone.
     *
     * @param tone input audio buffer
     * @param keys output buffer for decoded symbols
     * @return maximum positive means success -
     *         number of successfully decoded DTMF signal symbols;
     *         -1 means that no DTMF detected in the input buffer.
     *
     * @exception DTMFException
     *
     */
    public int decode(int keys [], short tone []) {
        // This is the same as decode with offset 0.
        return decoder.decode( keys, tone, 0);
    }

    /**
     * Decodes audio into the digital representation in the
     * keys array (numbers 0..15) into the part of input vector which
     * include correct DTMF signal. Input data started from offset element
     *
     *
     * <p>
     * The output array keys, allocated by a user should has length
     * enough in order to contain decoded digit symbols from input
     * audio.
     * <p>
     * The output array keys contain digital numbers 0..15 detected
     * in the correct DTMF frames signals in the input vector array tone.
     *
     * @param tone input audio buffer
     * @param offset input array offset
     * @param keys output buffer for decoded symbols
     * @return maximum positive means success -
     *         number of successfully decoded DTMF signal symbols;
     *         -1 means that no DTMF detected in the input buffer.
     *
     * @exception DTMFException
     *
     */
    public int decode(int keys [], short tone [], int offset) {
        return decoder.decode( keys, tone, offset );
    }

    /**
     * Empty contructor uses default <code>Decoder</code> parameters.
     * Default parameters of <code>Decoder</code> are :
     *
     *  <p> "standard" - AT&T STD       <code>(std)</code>
     *  <p> "amplitude" - 5000 (on scale 32768) <code>(amp)</code>
     *  <p> "rate"   - 8000 Hz          <code>(rate)</code>
     *  <p> "threshold" - 0.5           <code>(thresh)</code>
     *
     */
    public Decoder() {
        // Only this constructor calls dtmf_reset; the parameterized constructor goes straight to
        // the setters.
        decoder = new dtmf_decoder();
        decoder.dtmf_reset();
    }

    /**
     * Constructs an empty <code>Decoder</code> object with setted parameters.
     *
     * <p>
     *
     * <h3>Parameters:</h3>
     *
     * <b>std</b> This parameter allows to chose standard of DTMF detection
     * historically used in the selected states or countries area.
     * <p>
     * <i>Except standard said about making phone numbers key system,
     * we define nominalamplitude of signals,
     * Periods on- and off-times and others signaling parameters</i>
     *
     * <p> This parameter take value from set:
     *
     * <ul>
     *
     * <li> 0 = DTMF_STANDARD_ATT;  Default phone numbers standard value.
     *
     * <li> 1 = DTMF_STANDARD_NTT   Japanese NTT standard;
     *
     * <li> 2 = DTMF_STANDARD_AUSTRALIA  Australian national standard;
     *
     * <li> 3 = DTMF_STANDARD_BRAZIL Brasil state standard;
     *
     * <li> 4 = DTMF_STANDARD_DANMARK Danmark national standard
     *
     * </ul>
     *
     * <b>amp</b> This parameter defines strength level of
     *        signal on abstract scale 0 ... 32767 .
     *
     * <b>rate</b> This parameter setup standard value of bandwith of
     *       input audio
     *       signal on which we will make DTMF detection.
     *
     * <b>thresh</b> This parameter set sensitivity level of decoder.
     *
     * <p>
     * Value of this parameter claim to 0_1 range and means great sensitivity
     * in case 0.0 and inverse - small sensitivity for 1.0.
     * Overlarge sensitivity in case of
     *  this parameter near to 0 produce to undue detection DTMF symbols
     *  (also to white noise too),
     *  and overlarge "blindness" in case of thresh parameter too near to 1
     *  produce to too small producing of true detection DTMF symbols
     *  in noisy environment.
     *
     * <p>
     * Value of parameter 0.5 is accepted as a default.
     *
     * @param std  specify DTMF standard value
     * @param amp  specify amplitude value
     * @param rate specify rate value
     * @param thresh  sensitivity level of decoder
     *
     */
    public Decoder(int std, int rate, int amp, double thresh){
        decoder = new dtmf_decoder();

        // The parameters are applied in this order. An exception from any setter escapes the
        // constructor, so no Decoder is returned.
        decoder.setStd(std);
        decoder.setRate(rate);
        decoder.setAmp(amp);
        decoder.setThresh(thresh);
    }

    /**
     * Proceeds the initialization of the embedded decoder element. May needed
     * in some applications in order to provide one decoder for
     * various audio streams detection.
     */
    public final void reset() {
        // This lets one Decoder be reused for another audio stream without building a new one.
        decoder.dtmf_reset();
    }

    /**
     * Returs current value of <code>std</code> parameter of this decoder.
     *
     * @return current value of DTMF standard
     */
    public int getStd() {
        return decoder.getStd();
    }

    /**
     * Returns current threshold for this decoder.
     *
     * @return current value of the threshold parameter
     */
    public double getThresh() {
        return decoder.getThresh();
    }

    /**
     * Returns current audio rate for this decoder.
     *
     * @return current value of the rate parameter
     */
    public int getRate() {
        return decoder.getRate();
    }

    /**
     * Returns current audio amplitude for this decoder.
     *
     * @return current value of the amp parameter
     */
    public int getAmp() {
        return decoder.getAmp();
    }

    /**
     * Simple attribute-value access method sets <code>Decoder</code> standard
     * to current value to <code>std</code>.
     *
     * <ul>
     * <li> 0 = DTMF_STANDARD_ATT;  Default phone numbers standard value.
     * <li> 1 = DTMF_STANDARD_NTT   Japanese NTT standard;
     * <li> 2 = DTMF_STANDARD_AUSTRALIA  Australian national standard;
     * <li> 3 = DTMF_STANDARD_BRAZIL Brasil state standard;
     * <li> 4 = DTMF_STANDARD_DANMARK Danmark national standard
     *
     * </ul>
     *
     * @param std  specify DTMF standard value
     * @see Decoder#getStd
     */
    public void setStd(int std) {
        // This delegates directly to the decoder, and any validation happens there.
        decoder.setStd(std);
    }

    /**
     * <p> Simple attribute-value access method sets <code>Decoder</code>
     * threshold to current value to <code>thresh</code>.
     *
     * @param thresh  specify threshold value
     * @see Decoder#getThresh
     */
    public void setThresh(double thresh) {
        decoder.setThresh(thresh);
    }

    /**
     * <p> Simple attribute-value access method sets <code>Decoder</code>
     * rate to current value to <code>rate</code>.
     *
     * @param rate  specify rate value
     * @see Decoder#getRate
     */
    public void setRate(int rate) {
        // This delegates directly to the decoder; in DTMF_DECODE, changing the rate rebuilds the
        // frame buffers and the filter.
        decoder.setRate(rate);
    }

    /**
     * <p> Simple attribute-value access method sets <code>Decoder</code>
     * amplitude to current value to <code>amp</code>.
     *
     * @param amp  specify amplitude value
     * @see Decoder#getAmp
     */
    public void setAmp(int amp) {
        decoder.setAmp(amp);
    }
}
