package com.sun.medialib.codec.dtmf;

/**
 * Stateful decoder. Filter delays, sliding sums and detection counters live in the DTMF_DECODE
 * object and are written back after each call, so a tone split across consecutive buffers is still
 * found. Interleaving two streams through one instance mixes their state.
 */
final class dtmf_decoder implements Constants {
    private DTMF_DECODE state = new DTMF_DECODE();
    /**
     * Set as soon as a key has lasted long enough, before its tone ends. It is cleared only when a
     * call starts with no key pending (count == 0).
     */
    private boolean dtmf_detected;

    // This method tests if dtmf has been decoded
    // @return true if a dtmf key has been decoded, otherwise false
    public boolean dtmf_detected() {
	return dtmf_detected;
    }

    /**
     * This method accepts an array of 16 bit audio samples, looks for one or
     * more DTMF tones, and decodes them into the keys array
     *
     * @param keys an array receiving the decoded DTMF keys
     * @param x an array of audio samples
     * @param tone_offset the offset from the beginning of the tone
     * @return the number of decoded DTMF keys
     * @exception NullPointerException if the keys or tone array is NULL
     * @exception com.sun.medialib.codec.dtmf.DTMFException if
     * <ul>
     * <li>the keys array is of length zero</li>
     * <li>the tone array length is less than the offset</li>
     * <li>the currently set std is not defined (not set via 
     * public void setStd(int std)</li>
     * </ul>
     */
    public final int decode(int keys[], short x[], int tone_offset){
	int i0, i, j0, j, k, length;

	int fini1, fini2;/* detected row and column */
	int count;/* number of frames with the same row and column */
	int minon;/* minimum number of frames for detection */
	int on, off;/* counters of samples above and below the threshold */
	int minoff;/* number of samples below threshold that ends a tone */
	int minint;/* minimum interval between two keys */
	int silence;/* silence==1 if silence has been registered */
	int was_inter, bad;/* bad==1 if next tone differs from previous one detected */
	int long_av_len,short_av_len;
	double pow_new, last_row_pow[];
	double p_av, q_av, max_r, max_c, mul_2, comp_coeff;

	double pow_aver, pow_last;
	double l_on,l_on_2,pl_std,pl_rew,av_coeff,thresh;
	double [] d_tmp;

	// STD holds 8 doubles per standard: id, minon ms, minoff ms, minint ms, pl_rew, pl_std, l_on,
	// and one slot not read here. DTMF holds 3 ints per key: key code, row frequency, column
	// frequency. FR maps a bin index to the frequency stored in DTMF.
	double[] STD = dtmf_tables.dtmf_STD;
	int[] DTMF = dtmf_tables.dtmf_DTMF;
	int[] FR = dtmf_tables.dtmf_FR;


	minon = minoff = minint = -1;
	k = 0;
	pl_rew = pl_std = l_on = -1.0;
	d_tmp = new double[7];


	if ((keys == null) || (x == null)) throw new NullPointerException();
	if (keys.length == 0) throw new DTMFException(DTMF_ZEROLENGTHINPUTVECTOR);

	length = x.length;
	// Only samples from tone_offset on are read. An offset equal to x.length returns 0 before any
	// state is read or changed.
	length -= tone_offset;
	if (length == 0)
	    return 0;
	if (length < 0)
	    throw new DTMFException(DTMF_BADLENGTHINPUTVECTOR);

	/* read std parameters*/
	for(i = 0; i < 5; i++){
	    // Five standards are searched. If none matches, i ends at 5 and the call fails before
	    // touching decoder state.
	    if (state.getStd() == (int)STD[i*8]){
		minon = (int)STD[i*8+1]; 
		minoff = (int)STD[i*8+2]; 
		minint = (int)STD[i*8+3]; 
		pl_rew = STD[i*8+4]; 
		pl_std = STD[i*8+5]; 
		l_on   = STD[i*8+6];
		break;
	    }
	}
	/* if i > 4 then wrong standard */
	if (i == 5) throw new DTMFException(DTMF_ERROUTBOUND);

	thresh = state.getThresh();
	double[] g_buf = state.g_buf;
	int tmp_tone = state.tmp_tone;
	pow_aver = state.pow_aver;
	pow_last = state.pow_last;
	// 0.03125 is 1/32, the ratio of the 80 ms long window to the 2.5 ms short one, so p_av and
	// q_av compare sums over equal lengths.
	av_coeff = 0.03125;



	double[] num = state.num;
	double[] denom = state.denom;
	double[] delay = state.delay;


	/* frame_size depends on sample_rate */ 
	/* frame_size i.e. number of processed samples that are thought to belong to */
	/* single DTMF tone */  
	int frame_size=N*state.getRate()/8000;
	/* length of the long averaging window (80 ms) */
	long_av_len=AV_LEN*state.getRate()/1000;
	/* short_av_len depends on sample rate (2.5 ms is constant) */
	short_av_len=(int)(2.5*state.getRate()/1000.0);

	// At 8000 Hz frame_size is 106, long_av_len 640 and short_av_len 20 samples. minon becomes
	// whole frames after subtracting half a frame, e.g. 40 ms gives (320 - 53) / 106 = 2. minoff
	// becomes 85% of its span in samples; minint gains 1.25 ms.
	minon = (minon*state.getRate()/1000 - frame_size/2)/frame_size;
	minoff = (int)(0.85*minoff*state.getRate()/1000.0);
	minint = (int)((minint + 1.25)*state.getRate()/1000.0);


	on = state.on; off = state.off; q_av = state.q_av;silence = state.silence;
	bad = state.bad; fini1 = state.fini1; fini2 = state.fini2;
	count = state.count; was_inter = state.was_inter;

	/* command to forget previous decoding */
	if (count == 0) this.dtmf_detected = false;

	// l_on becomes an energy floor over the long window: the per-standard level times amp squared,
	// gain squared and long_av_len. Twice it (d_tmp[2]) is the long-window energy needed to count
	// a gap as an inter-key interval.
	l_on = l_on * state.getAmp() * state.getAmp() * long_av_len * state.gain * state.gain;
	d_tmp[0] = pow_aver;d_tmp[1] = l_on;d_tmp[2] = 2.0*l_on;d_tmp[3] = av_coeff;
	d_tmp[4] = q_av;d_tmp[5] = pow_last;

	// Input is taken in chunks of at most long_av_len samples, so the filtered chunk fits behind
	// the long_av_len samples of history in g_buf; e.g. 1000 samples at 8000 Hz give chunks of 640
	// and 360.
	for(i0 = 0, j0 = 0; i0 < length; i0+=j0){



	    j0 = (length - i0 < long_av_len)? length - i0 : long_av_len;
	    /* after this cycle we are attempting to read additional long_av_len samples */

	    double x0 = delay[0], x1 = delay[1], x2 = delay[2], x3 = delay[3];
	    double y0 = delay[4], y1 = delay[5], y2 = delay[6], y3 = delay[7];

	    double a0 = num[1];
	    double a1 = num[2];

	    double b0 = denom[1];
	    double b1 = denom[2];
	    double b2 = denom[3];
	    double b3 = denom[4];

	    for(i = 0; i < j0; i++) {
		double tmp=x[tone_offset+i+i0];
		// Fourth-order recursive filter with numerator 1, a0, a1, a0, 1. Its delay line is kept in
		// state.delay, so filtering runs on across calls.
		double val=(tmp+x0*a0+x1*a1+x2*a0+x3-y3*b3-y2*b2-y1*b1-y0*b0);
		x3=x2;
		x2=x1;
		x1=x0;
		x0=tmp;
		y3=y2;
		y2=y1;
		y1=y0;
		y0=val;

		// From tmp_tone, g_buf holds long_av_len older filtered samples followed by this chunk.
		// Indices 0..frame_size take the current above-threshold run, so tmp_tone must lie past
		// them.
		g_buf[tmp_tone+i+long_av_len]=val;
	    }
	    delay[0] = x0; delay[1] = x1; delay[2] = x2; delay[3] = x3;
	    delay[4] = y0; delay[5] = y1; delay[6] = y2; delay[7] = y3;

	    for(j = 0; j < j0;) {
		double tmp_pow_aver,tmp_pow_aver1,pow_aver1;
		double p_av1,q_av1;
		pow_aver = d_tmp[0]; l_on = d_tmp[1]; l_on_2 = d_tmp[2]; av_coeff = d_tmp[3];
		q_av = d_tmp[4]; pow_last = d_tmp[5];
		/* two samples are processed per pass */
		while (true) {
		    // pow_aver adds the newest squared sample and drops the one long_av_len back; q_av
		    // drops the one short_av_len back. A sample counts as tone when the short sum exceeds
		    // thresh/32 of the long sum, which is never taken below l_on.
		    pow_aver=pow_aver-g_buf[tmp_tone+j]*g_buf[tmp_tone+j]
			+g_buf[tmp_tone+j+long_av_len]*g_buf[tmp_tone+j+long_av_len];
		    tmp_pow_aver=(pow_aver<l_on)?l_on:pow_aver;/* less noisy estimation works better */
		    p_av=av_coeff*thresh*tmp_pow_aver;
		    q_av=q_av-g_buf[tmp_tone+j+long_av_len-short_av_len]*
			g_buf[tmp_tone+j+long_av_len-short_av_len]
			+g_buf[tmp_tone+j+long_av_len]*g_buf[tmp_tone+j+long_av_len];

		    // The second sample is computed ahead, but its sums are committed only if it is
		    // consumed too. A break after the first sample keeps the first sample's sums.
		    pow_aver1=pow_aver-g_buf[tmp_tone+j+1]*g_buf[tmp_tone+j+1]
			+g_buf[tmp_tone+j+long_av_len+1]*g_buf[tmp_tone+j+long_av_len+1];
		    tmp_pow_aver1=(pow_aver1<l_on)?l_on:pow_aver1;/* less noisy estimation works better */
		    p_av1=av_coeff*thresh*tmp_pow_aver1;
		    q_av1=q_av-g_buf[tmp_tone+j+long_av_len-short_av_len+1]*
			g_buf[tmp_tone+j+long_av_len-short_av_len+1]
			+g_buf[tmp_tone+j+long_av_len+1]*g_buf[tmp_tone+j+long_av_len+1];

		    // Stored at the run position before on changes, so g_buf[0..frame_size-1] holds the
		    // frame when on reaches frame_size.
		    g_buf[on]=g_buf[tmp_tone+j+long_av_len];
		    g_buf[on+1]=g_buf[tmp_tone+j+long_av_len+1];

		    if (q_av > p_av) {
			on++;/* long enough interval between two keys ->*/
			// A gap longer than minint, while a key is pending and the signal is strong, marks an
			// inter-key interval; the next valid frame then sets bad.
			if ((off > minint) && (count > 0) && (silence == 0) && (tmp_pow_aver >= l_on_2))
			    was_inter=1;
			off=0;
		    } else {
			off++;
			on=0;
			pow_last=0.0;/* flag to process frame "from scratch" */
		    }
		    // Stops at the chunk end, at tone end (minoff quiet samples) or at a full frame, so
		    // each event is handled at the sample where it occurs.
		    if ((++j >= j0) || (off == minoff) || (on == frame_size))
			break;

		    if (q_av1 > p_av1) {
			on++;/* long enough interval between two keys ->*/
			if ((off > minint) && (count > 0) && (silence == 0) && (tmp_pow_aver1 >= l_on_2))
			    was_inter=1;
			off=0;
		    } else {
			off++;
			on=0;
			pow_last=0.0;/* flag to process frame "from scratch" */
		    }
		    if ((++j >= j0) || (off == minoff) || (on == frame_size)) {
			q_av = q_av1;
			pow_aver = pow_aver1;
			break;
		    }
		    q_av = q_av1;
		    pow_aver = pow_aver1;
		}
		d_tmp[0] = pow_aver;
		d_tmp[4] = q_av;
		d_tmp[5] = pow_last;

		// Detection is reported once the key has lasted minon frames, without waiting for its tone
		// to end.
		if ((silence == 0) && (count >= minon) && (bad == 0) && (fini1 != -1)){
		    this.dtmf_detected = true;

		}
		// Keys are emitted only here. keys needs a slot for every tone ending in this call; past
		// its end Java throws ArrayIndexOutOfBoundsException. k advances even when no table entry
		// matches, leaving that element unchanged.
		if (off == minoff) { /* detection at least minoff samples above threshold */
		    if ((silence == 0) && (count >= minon) && (bad == 0) && (fini1 != -1)) {
			fini1=FR[fini1];
			fini2=FR[fini2];
			for(i=0;i < 16;i++) {/* search for needed row and column in DTMF key*/
			    if((DTMF[3*i+1] == fini1) && (DTMF[3*i+2] == fini2)) {
				keys[k] = DTMF[3*i];
				break;
			    }
			}
			k++;
		    }
		    /* minint samples between tones elapsed: enable a new decoding*/
		    silence=1;bad=0;fini1=fini2=-1;
		    // silence stays 1 until the next full frame, so no key can be emitted and no interval
		    // flagged meanwhile.
		    count = off = on = was_inter = 0;
		} else if (on == frame_size) {
		    double[] pw = new double[10];
		    int noisy=0;

		    last_row_pow=state.last_row_pow;
		    double[] cos_buf0=state.cos_buf0;
		    double[] cos_buf1=state.cos_buf1;
		    double[] cos_buf2=state.cos_buf2;
		    double[] comp_coeff_buf=state.comp_coeff_buf;
		    double[] coeff_buf=state.coeff_buf;
		    double[] coeff_buf_2=state.coeff_buf_2;

		    /* Goertzel states of the previous frame */
		    double last_s2_0 = state.last_row_coeff[0];
		    double last_s1_0 = state.last_row_coeff[1];
		    double last_s2_1 = state.last_row_coeff[2];
		    double last_s1_1 = state.last_row_coeff[3];
		    double last_s2_2 = state.last_row_coeff[4];
		    double last_s1_2 = state.last_row_coeff[5];
		    double last_s2_3 = state.last_row_coeff[6];
		    double last_s1_3 = state.last_row_coeff[7];

		    pow_last = d_tmp[5];
		    on = 0;
		    silence = 0;

		    // When the previous frame was not part of this tone, the carried Goertzel state and
		    // row powers are cleared, so rows are measured over this frame alone.
		    if (pow_last == 0.0) last_s1_3 = last_s2_3 = last_s1_2 = 
		    last_s2_2 = last_s1_1 = last_s2_1 = last_s1_0 = last_s2_0 =
		    last_row_pow[0] = last_row_pow[1] = last_row_pow[2] = last_row_pow[3] = 0.0;
		    // Once bad, frames are skipped until the tone ends and the reset above runs.
		    if (bad == 1) continue;

		    double s2_0, s1_0, s2_1, s1_1;
		    double s2_2, s1_2, s2_3, s1_3;
		    double s2_4, s1_4, s2_5, s1_5;
		    s2_2 = s1_2 = s2_3 = s1_3 = 0.0;
		    s2_0 = s1_0 = s2_1 = s1_1 = 0.0;

		    /* 1st row frequencies */
		    double cf0 = coeff_buf[0], cf1 = coeff_buf[1], cf2 = coeff_buf[2], cf3 = coeff_buf[3];
		    pow_new = 0.0;

		    // Goertzel recurrence s = x + cf*s1 - s2 with cf = 2cos(w) for the four rows; power is
		    // s1*s1 + s2*s2 - cf*s1*s2. pow_new is the frame energy.
		    for(i = 0; i < frame_size; i++) {
			double val = g_buf[i];
			pow_new += val*val;
			double cc0 = val-s2_0+cf0*s1_0;    
			double cc1 = val-s2_1+cf1*s1_1;    
			double cc2 = val-s2_2+cf2*s1_2;    
			double cc3 = val-s2_3+cf3*s1_3;    
			s2_0 = s1_0; s1_0=cc0;
			s2_1 = s1_1; s1_1=cc1;
			s2_2 = s1_2; s1_2=cc2;
			s2_3 = s1_3; s1_3=cc3;
		    }
		    double new_row_pow0 = s2_0*s2_0+s1_0*s1_0-cf0*s2_0*s1_0;
		    double new_row_pow1 = s2_1*s2_1+s1_1*s1_1-cf1*s2_1*s1_1;
		    double new_row_pow2 = s2_2*s2_2+s1_2*s1_2-cf2*s2_2*s1_2;
		    double new_row_pow3 = s2_3*s2_3+s1_3*s1_3-cf3*s2_3*s1_3;

		    // Row power spans this and the previous frame by adding cross terms between both final
		    // states; the column powers below cover one frame only.
		    pw[0] = new_row_pow0 + last_row_pow[0] + cos_buf1[0] *(s2_0*last_s2_0+s1_0*last_s1_0)-(cos_buf2[0])*s2_0*last_s1_0-(cos_buf0[0])*s1_0*last_s2_0;
		    pw[1] = new_row_pow1 + last_row_pow[1] + cos_buf1[1] *(s2_1*last_s2_1+s1_1*last_s1_1)-(cos_buf2[1])*s2_1*last_s1_1-(cos_buf0[1])*s1_1*last_s2_1;
		    pw[2] = new_row_pow2 + last_row_pow[2] + cos_buf1[2] *(s2_2*last_s2_2+s1_2*last_s1_2)-(cos_buf2[2])*s2_2*last_s1_2-(cos_buf0[2])*s1_2*last_s2_2;
		    pw[3] = new_row_pow3 + last_row_pow[3] + cos_buf1[3] *(s2_3*last_s2_3+s1_3*last_s1_3)-(cos_buf2[3])*s2_3*last_s1_3-(cos_buf0[3])*s1_3*last_s2_3;

		    last_row_pow[0] = new_row_pow0;
		    last_row_pow[1] = new_row_pow1;
		    last_row_pow[2] = new_row_pow2;
		    last_row_pow[3] = new_row_pow3;
		    double pow = pow_last + pow_new;
		    state.last_row_coeff[0]=s2_0;
		    state.last_row_coeff[1]=s1_0;
		    state.last_row_coeff[2]=s2_1;
		    state.last_row_coeff[3]=s1_1;
		    state.last_row_coeff[4]=s2_2;
		    state.last_row_coeff[5]=s1_2;
		    state.last_row_coeff[6]=s2_3;
		    state.last_row_coeff[7]=s1_3;

		    max_r = 0.0;
		    int f1 = 0;
		    for(i = 0; i < 4; i++) {
			if(pw[i] > max_r) {
			    max_r = pw[i];
			    f1 = i;
			}
		    }

		    pw[f1] = 0.0;/* for finding second maximum */

		    /* looking for max in second row*/
		    s1_3 = s2_3 = s1_2 = s2_2 = 0.0;
		    s1_1 = s2_1 = s1_0 = s2_0= 0.0;
		    s1_5 = s2_5 = s1_4 = s2_4= 0.0;
		    cf0 = coeff_buf[4]; cf1 = coeff_buf[5]; cf2 = coeff_buf[6]; cf3 = coeff_buf[7]; 
		    // Bins 8 and 9 enter only the noise test, not the column choice; bin 9 is weighted
		    // 0.1.
		    double cf4 = coeff_buf[8], cf5 = coeff_buf[9];
		    for(i = 0; i < frame_size; i++) {
			double val = g_buf[i];
			double cc0 = val-s2_0+cf0*s1_0;	
			double cc1 = val-s2_1+cf1*s1_1;	
			double cc2 = val-s2_2+cf2*s1_2;
			double cc3 = val-s2_3+cf3*s1_3; 
			double cc4 = val-s2_4+cf4*s1_4;
			double cc5 = val-s2_5+cf5*s1_5;
			s2_0 = s1_0; s1_0=cc0;
			s2_1 = s1_1; s1_1=cc1;
			s2_2 = s1_2; s1_2=cc2;
			s2_3 = s1_3; s1_3=cc3;
			s2_4 = s1_4; s1_4=cc4;
			s2_5 = s1_5; s1_5=cc5;
		    }
		    pw[4] = s2_0*s2_0+s1_0*s1_0-cf0*s2_0*s1_0;
		    pw[5] = s2_1*s2_1+s1_1*s1_1-cf1*s2_1*s1_1;
		    pw[6] = s2_2*s2_2+s1_2*s1_2-cf2*s2_2*s1_2;
		    pw[7] = s2_3*s2_3+s1_3*s1_3-cf3*s2_3*s1_3;
		    pw[8] = s2_4*s2_4+s1_4*s1_4-cf4*s2_4*s1_4;
		    pw[9] = 0.1*(s2_5*s2_5+s1_5*s1_5-
			cf5*s2_5*s1_5);

		    // f1 is 0..3 and f2 is 4..7, so (f1<<2)+(f2-4) indexes a 4x4 row-major table, e.g. f1
		    // = 2, f2 = 5 gives 9.
		    max_c=0.0;int f2=4;
		    for(i = 4; i < 8; i++) {
			if(pw[i] > max_c) {
			    max_c = pw[i];
			    f2 = i;
			}
		    }

		    pw[f2] = 0.0;

		    /* Bring the column maximum and the frame energy to comparable conditions;*/
		    /* if last frame is from silence or never used just compare with signal average*/
		    if (pow_last != 0.0) { /* last frame was valid */
			// With a valid previous frame the row sums span two frames, so single-frame powers are
			// scaled by 2*pow/pow_new. Equal frame energies give 4, matching a tone power that
			// grows with the square of the length.
			max_c*= (2*pow)/pow_new;
			mul_2 = (2*pow)/pow_new;
			pow *= frame_size;
		    } else {
			pow *= frame_size/2.0;
			mul_2 = 1.0;
		    }
		    // A nonzero value tells the next frame to combine with this one.
		    d_tmp[5] = pow_new;

		    /* calculate energy of all other pulsation in comparison to max_r & max_c*/
		    // Any bin other than the chosen row and column above 7.5% of their summed power marks
		    // the frame as noisy.
		    for(i = 0; i < 10; i++) {
			if(pw[i] > TRH_NEXT*(max_r+max_c)) noisy = 1;
		    }						

		    // Then the twist test: the row peak may exceed the column peak by at most pl_rew
		    // times, the column the row by at most pl_std times.
		    if (noisy == 1) 	continue;

		    /*simple algorithm allowing to eliminate false results*/
		    if((max_r > max_c)?(max_r > pl_rew*max_c):(max_c > pl_std*max_r)) continue;

		    /* compare 1st row and column maxima with the whole frame Energy*/
		    comp_coeff=comp_coeff_buf[(f1<<2)+(f2-4)]*pow;
		    // Rejects frames where the chosen pair holds too little of the total energy; the
		    // factor depends on the pair.
		    if (max_c+max_r < comp_coeff) continue;

		    /* Now calculate 2nd harmonic and compare it with max_c*/
		    s2_1 = s1_1 = s2_0 = s1_0 = 0.0;

		    // coeff_buf_2 is also indexed by f2, so it needs at least eight entries.
		    cf0 = coeff_buf_2[f1];cf1 = coeff_buf_2[f2];
		    for(i = 0; i < frame_size; i++) {
			double val = g_buf[i];
			double cc0 = val-s2_0+cf0*s1_0;    
			double cc1 = val-s2_1+cf1*s1_1;
			s2_0 = s1_0; s1_0=cc0;
			s2_1 = s1_1; s1_1=cc1;
		    }
		    double pw0 = mul_2*(s2_1*s2_1+s1_1*s1_1-cf1*s2_1*s1_1);
		    if ((pw0*dtmf_tables.dtmf_TRH_2ND_HIGH[(f1<<2)+(f2-4)]) > max_c) 	continue;

		    pw0=mul_2*(s2_0*s2_0+s1_0*s1_0-cf0*s2_0*s1_0);
		    if ((pw0 * dtmf_tables.dtmf_TRH_2ND_LOW[(f1<<2)+(f2-4)]) > max_c)	continue;

		    if (was_inter == 1) {
			bad=1;
			continue;/* do not allow immediate redetection */
		    }
		    // The first accepted frame fixes the key. Further frames with the same pair count up;
		    // any other pair sets bad until the tone ends.
		    if (fini1 == -1) {
			fini1=f1;
			fini2=f2;
			count=1;
		    } else if ((fini1 == f1) && (fini2 == f2)) {
			count++;
		    } else bad=1;
		}
	    }
	    // Moves the newest long_av_len filtered samples to tmp_tone, so the next chunk can drop
	    // samples long_av_len back; after a 360-sample chunk, 360..999 move to 0..639.
	    for(i = j0; i < j0+long_av_len; i++) {
		g_buf[tmp_tone+i -j0]=g_buf[tmp_tone+i];
	    }
	}
	// Saving everything lets the next call resume mid-tone; g_buf and the delay line were updated
	// in place.
	state.pow_aver = d_tmp[0]; state.pow_last = d_tmp[5]; state.on = on; state.off = off; 
	state.q_av = d_tmp[4]; state.silence = silence; state.bad= bad; 
	state.fini1 = fini1; state.fini2 = fini2; state.count = count; state.was_inter = was_inter;

	return k;
    }

    // set all values to default
    final void dtmf_reset(){
	state.setThresh(DTMF_DEFAULT_THRESH);
	state.setStd(DTMF_DEFAULT_STD);
	state.setAmp(DTMF_DEFAULT_AMP);
	// setStd above has already chosen this table for the default standard.
	state.comp_coeff_buf=dtmf_tables.dtmf_COMP_COEFF_BUF_ATT;
	state.setRate(DTMF_DEFAULT_RATE);
    }

    // @return an int representing the setting for std 
    public int getStd(){
	return state.getStd();
    }

    // @return a double representing the threshold setting
    public double getThresh() {
	return state.getThresh();
    }

    /**
     * @return an integer representing the sampling rate stored in the decoder 
     */
    public int getRate(){
	return state.getRate();
    }

    // @return an int representing the setting for amplitude
    public int getAmp(){
	return state.getAmp();
    }

    public void setStd(int std){
	state.setStd(std);
    }

    public void setRate(int rate){
	state.setRate(rate);
    }

    public void setAmp(int amp){
	state.setAmp(amp);
    }

    public void setThresh(double thresh){
	state.setThresh(thresh);
    }

}
