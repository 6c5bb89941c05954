package com.sun.medialib.codec.dtmf;

/**
 * Each key fills a slot of ton + toff ms: the tone, then silence.
 */
final class dtmf_encoder implements Constants{
    private DTMF_ENCODE state = new DTMF_ENCODE();

    /**
     * This method fills an audio stream of shorts with audio samples representing
     * the tones for a DTMF keys (a DTMF sequence)
     *
     * @param x an array of preallocated shorts
     * @param keys array of integer representations of Dtmf keys
     * @exception NullPointerException if x or keys is NULL
     * @exception com.sun.medialib.codec.dtmf.DTMFException if 
     * <ul>
     * <li>x.length or keys.length is zero </li>
     * <li>the array x can not hold the number of samples representing the DTMF keys
     * (build with the currently set tone on (ton) and tone off (toff))</li>
     * </ul>
     */
    public final void encode(short x[], int keys[]){

	int length;
	if ((keys == null) || (x == null)) throw new NullPointerException();
	if ((x.length == 0) || (keys.length == 0))
	    throw new DTMFException(DTMF_ZEROLENGTHINPUTVECTOR);

	int ton = state.getTon(), toff = state.getToff(), nk = keys.length;
	/* Calculate number of samples for each tone */
	int tone_offset=0;

	// Samples per key slot, truncated. The defaults give (100 + 100) * 8000 / 1000 = 1600, so x
	// needs 1600 * nk samples.
	length=(ton+toff)*state.getRate()/1000;
	if (length*nk > x.length)
	    throw new DTMFException(DTMF_BADLENGTHINPUTVECTOR);

	for(int i = 0; i < nk;i++) {		    
	    // Slots are contiguous; each key starts exactly length samples after the previous one.
	    encode_key(x, tone_offset, keys[i]);
	    tone_offset+=length; 
	}

    }

    /**
     * This method fills an audio stream of signed 16 bit integers representing a
     * DTMF tone for a single DTMF key.
     * Area for sound should be preallocated
     * 
     * @param x an array of preallocated shorts
     * @param keys_offset the offset in x where the tone starts
     * @param key a integer key in dtmf form (see constants package)
     */
    public final void encode_key(short x[], int keys_offset, int key){

	int [] DTMF = dtmf_tables.dtmf_DTMF;
	int length, lon,amp,i,j;
	/* Osc. 1&3freq, volume, length of on- and off- periods */
	double c1,c2, s10,s20, a10,a20,a11,a21,b10,b20,b11,b21, v, s11,s21;
	amp = state.getAmp();
	int ton=state.getTon(), toff=state.getToff();
	/* Calculate number of samples for each tone */

	length=(ton+toff)*state.getRate()/1000;

	// x must hold keys_offset + length samples; nothing here checks it. Key 16 silences the whole
	// slot.
	if (key == DTMF_PAUSE)
	{/*  default behaviour - turning tone off */
	    for (j = 0; j < length; j++)
		x[keys_offset+j] = 0;
	}
	else
	{
	    for(i = 0; i < 16; i++){
		/* Table with accordance between
		 * dtmf key and corresponding
		 * oscillators frequencies is searched sequentially
		 */
		if (key == DTMF[3*i]){
		    // Tone part in samples, e.g. 100 ms at 8000 Hz is 800.
		    lon=ton*state.getRate()/1000;
		    // Each frequency gets half of amp, so the two sines together peak at no more than amp;
		    // the default 5000 stays within the short range.
		    v = amp*0.5;/* volume*/
		    /* two samples are generated per step, so the oscillators advance by twice the angle */
		    c1 = 2.0*Math.cos(4.0*Math.PI*DTMF[3*i+1]/state.getRate());
		    c2 = 2.0*Math.cos(4.0*Math.PI*DTMF[3*i+2]/state.getRate());
		    s10 =-v*Math.sin(4.0*Math.PI*DTMF[3*i+1]/state.getRate());
		    s20 =-v*Math.sin(4.0*Math.PI*DTMF[3*i+2]/state.getRate());
		    s11 =-v*Math.sin(2.0*Math.PI*DTMF[3*i+1]/state.getRate());
		    s21 =-v*Math.sin(2.0*Math.PI*DTMF[3*i+2]/state.getRate());
		    // Even and odd samples come from two recursions, next = c*current - previous, each
		    // stepping two samples. Both start so that sample j equals v*sin(w*j) per frequency,
		    // with w = 2*PI*f/rate.
		    a10 = 0.0;a20 = 0.0;a11 = -s11; a21 = -s21;

		    for(j = 0; j <= lon-2; j+=2) {

			x[keys_offset+j] = (short)(a10+a20);

			/* Create next sample */
			b10 = c1*a10 - s10;
			b20 = c2*a20 - s20;

			s10 = a10;
			s20 = a20;

			a10 = b10;
			a20 = b20;

			x[keys_offset+j+1] = (short)(a11+a21);

			/* Create next sample */
			b11 = c1*a11 - s11;
			b21 = c2*a21 - s21;

			s11 = a11;
			s21 = a21;

			a11 = b11;
			a21 = b21;
		    }
		    // With an odd lon, the last tone sample comes from the even recursion.
		    if (j < lon) x[keys_offset+j] = (short)(a10+a20); 
		    // A key matching no table entry and not 16 writes nothing, leaving its slot as it was.
		    for(j = lon; j< length; j++)	x[keys_offset+j] = 0;
		}
	    }
	}
    }

    /* set all values to default*/
    final void dtmf_reset(){
	state.setStd(DTMF_DEFAULT_STD);
	state.setRate(DTMF_DEFAULT_RATE);
	state.setAmp(DTMF_DEFAULT_AMP);
	state.setTon(DTMF_DEFAULT_TON);
	state.setToff(DTMF_DEFAULT_TOFF);
    }

    /**
     * Represents the standard used for encoding (decoding) of the DTMF keys.  
     * Each standard uses different tone lengths and other parameters to determine the validity of a DTMF tone found in the stream.
     * @return an integer representing the std stored in the encoder 
     */	
    public int getStd(){
	return state.getStd();
    }

    /**
     * Sampling rate in samples per second.
     *
     * @return an integer representing the rate stored in the encoder 
     */
    public int getRate(){
	return state.getRate();
    }

    // @return an int representing the amp stored in the encoder
    public int getAmp(){
	return state.getAmp();
    }


    /**
     * returns length of ton periods in milliseconds
     * @return an int representing the tone on setting
     */
    public int getTon(){
	return state.getTon();
    }

    /**
     * returns length of toff periods in milliseconds
     * @return an int representing the tone off setting
     */
    public int getToff(){
	return state.getToff();
    }

    /**
     * Represents the standard used for encoding (decoding) of the DTMF keys.  
     * Each standard uses different tone lengths and other parameters to determine the validity of a DTMF tone found in the stream.
     * @param std an int representing the std to be set for the encoder
     */
    public void setStd(int std){
	state.setStd(std);
    }

    /**
     * @param rate an int representing the rate to be set for the encoder
     */
    public void setRate(int rate){
	state.setRate(rate);
    }

    /**
     * @param amp an int representing the amplitude to be set for the encoder
     */
    public void setAmp(int amp){
	state.setAmp(amp);
    }

    /**
     * @param ton an int representing the on setting to be set for the encoder
     */
    public void setTon(int ton){
	state.setTon(ton);
    }

    /**
     * @param toff an int representing the off setting to be set for the encoder
     */
    public void setToff(int toff){
	state.setToff(toff);
    }
}
