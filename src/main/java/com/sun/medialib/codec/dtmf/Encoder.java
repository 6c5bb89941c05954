package com.sun.medialib.codec.dtmf;

/**
 * The Encoder class is used to encode tones.
 * <h2> Overview </h2>
 * The <tt>Encoder</tt> class creates DTMF signals from key symbol
 * numbers according to the selected DTMF standard.
 *
 * <p>The key symbols are from the next set:
 * <br> 0 .. 9  digits
 * <br> 10  star sign
 * <br> 11  pound sign
 * <br> 12 .. 15  symbols A, B, C, D
 * <br> 16  pause sign
 */
public final class Encoder implements Constants {

    /**
     * Return version of <code>Encoder</code> class.
     *
     * @return version of this "dtmf" encoder
     */
    public static String getVersion() {
        // The encoder and the decoder share this version string from Constants.
        return Constants.VERSION;
    }
    /**
     * Converts a symbols array
     * to a tone vector.
     *
     * <p>
     * The output array tone 'tone' have to be correct size.
     * <p>
     *
     * The input array keys is presented as an array of digitals between 0 and 15:
     * <ul>
     * <li> 0 = DTMF_ZERO
     * <li> 1 = DTMF_ONE
     * <li> 2 = DTMF_TWO
     * <li> 3 = DTMF_THREE
     * <li> 4 = DTMF_FOUR
     * <li> 5 = DTMF_FIVE
     * <li> 6 = DTMF_SIX
     * <li> 7 = DTMF_SEVEN
     * <li> 8 = DTMF_EIGHT
     * <li> 9 = DTMF_NINE
     * <li> 10= DTMF_STAR
     * <li> 11= DTMF_POUND
     * <li> 12= DTMF_A
     * <li> 13= DTMF_B
     * <li> 14= DTMF_C
     * <li> 15= DTMF_D
     * </ul>
     *     <br>of total 16 tones.
     *
     * @param keys current array of symbols
     * @param tone return  array with synthesized audio data
     *
     * @exception DTMFException
     */
    public  void encode( short tone [], int keys []) {
        // All keys are synthesized into tone, so the caller sizes tone to hold the whole sequence.
        encoder.encode(tone, keys);
    }

    /**
     * Converts the symbol to a tone vector.
     *
     * <p>
     * The output array tone 'tone' have to be correct size.
     *
     * @param key current symbol
     * @param tone  return  array with synthesized audio data
     *
     * @exception DTMFException
     */
    public  void encode_key( short [] tone, int key){
        // This writes from the start of tone, the same as calling with offset 0.
        encoder.encode_key( tone, 0, key );
    }

    /**
     * Converts the symbol to a tone vector.
     *<p>
     * Synthesized audio data written into the output tone[]
     * from the offset position.
     *
     * @param key current symbol
     * @param tone  return  array with synthesized audio data
     * @param offset synthesized audio data written into the output tone[]
     *             from the offset position
     *
     * @exception DTMFException
     */
    public  void encode_key( short [] tone, int offset, int key){
        // Samples are written from offset, so the caller must leave enough room after offset for
        // one symbol.
        encoder.encode_key( tone, offset, key);
    }

    /**
     * The delegate is created together with each Encoder, and unlike in Decoder no reset call
     * follows.
     */
    private  dtmf_encoder encoder = new dtmf_encoder();

    /**
     * Proceeds the initialization of the encoder element. May needed
     * in some applications in order to provide one encoder for
     * various audio streams generation.
     */
    public final void reset() {
        // This lets one Encoder be reused for another output stream.
        encoder.dtmf_reset();
    }

    /**
     * Returs current value of <code>std</code> parameter of this encoer.
     *
     * @return current value of DTMF standard
     */
    public int getStd() {
        return encoder.getStd();
    }

    /**
     * Returs current value of <code>rate</code> parameter of this encoer.
     *
     * @return current value of audio rate
     */
    public int getRate() {
        return encoder.getRate();
    }

    /**
     * Returs current value of <code>amp</code> parameter of this encoder.
     *
     * @return current value of audio amp
     */
    public int getAmp() {
        return encoder.getAmp();
    }

    /**
     * Returs current value of <code>ton</code> parameter of this encoer.
     *
     * @return current value of audio ton
     */
    public int getTon() {
        return encoder.getTon();
    }

    /**
     * Returs current value of <code>toff</code> parameter of this encoer.
     *
     * @return current value of audio toff
     */
    public int getToff() {
        return encoder.getToff();
    }

    /**
     * Simple attribute-value access method sets <code>Encoder</code> standard
     * to current value to <code>std</code>.
     *
     * <p>
     * <h3>Parameters:</h3>
     * <p> "standard"- this parameter allows to chose national or
     * local  standard of DTMF signals generation adopted in
     * selected  states.
     * This parameter take value from set:

     * <ul>
     * <li> 0 = DTMF_STANDARD_ATT;  Default phone numbers standard value.
     * <li> 1 = DTMF_STANDARD_NTT   Japanese NTT standard;
     * <li> 2 = DTMF_STANDARD_AUSTRALIA  Australian national standard;
     * <li> 3 = DTMF_STANDARD_BRAZIL Brasil state standard;
     * <li> 4 = DTMF_STANDARD_DANMARK Danmark national standard
     * </ul>
     *
     * @param std  specify DTMF standard value
     * @see Encoder#getStd
     */
    public void setStd(int std) {
        // This delegates directly to the encoder, and any validation of the code happens there.
        encoder.setStd(std);
    }

    /**
     * Simple attribute-value access setup <code>Encoder</code> rate to
     * current value of 'rate'.
     * <p>
     * <h3>Parameters:</h3>
     * <b>rate</b>   This parameter set standard value
     *                        of output signal rate.
     *
     * @param rate  specify rate value
     * @see Encoder#getRate
     */
    public void setRate(int rate) {
        encoder.setRate(rate);
    }

    /**
     * Simple attribute-value access method sets
     *  <code>Encoder</code> amplitude to current value to <code>amp</code>.
     * <p>
     * <h3>Parameters:</h3>
     * <b>amp</b> This parameter defines strength level of output
     *             signal of encoder on abstract scale 0 ... 32767 .
     *
     * @param amp  specify amplitude value
     * @see Encoder#getAmp
     */
    public void setAmp(int amp) {
        encoder.setAmp(amp);
    }

    /**
     * Simple attribute-value access method sets <code>Encoder</code>
     * 'on-time' period to current value to <code>ton</code>, msec.
     *
     * <p>
     * <h3>Parameters:</h3>
     * <b>ton</b> This parameter setup length of time-intervals in which
     * a DTMF symbol is generated, msecs.
     *
     * @param ton  specify ton value
     * @see Encoder#getTon
     */
    public void setTon(int ton) {
        // This delegates directly to the encoder; in DTMF_ENCODE the value is checked against the
        // standard set at the time of the call.
        encoder.setTon(ton);
    }

    /**
     * Simple attribute-value access method sets <code>Encoder</code>
     * 'off-time' period  to current value to <code>toff</code>, msec.
     *
     * <p>
     * <h3>Parameters:</h3>
     * <b>toff</b> This parameter setup length of time-intervals between
     * neighbour DTMF symbols, msecs.
     *
     * @param toff  specify toff value
     * @see Encoder#getToff
     */
    public void setToff(int toff) {
        // This delegates directly to the encoder; in DTMF_ENCODE the value is checked against the
        // standard set at the time of the call.
        encoder.setToff(toff);
    }

}
