/*
 * Holds the DTMF decoder's parameters plus the precomputed tables and counters kept alongside
 * them. Each setter validates its argument and throws DTMFException with a reason code on bad
 * input. setRate derives the Goertzel frame and buffer sizes from the sample rate, precomputes
 * cosine coefficients from dtmf_FR, resets every counter and then designs the filter through
 * dtmf_filter_create. setStd only picks a compensation table, so a rate change is what clears the
 * state.
 */
package com.sun.medialib.codec.dtmf;

/*
    * Protected data members of DTMF DEC class
    * private - next internal members
 */

final class DTMF_DECODE  implements  Constants  {

    /**
     * Parameters start at the package defaults; the setters check them before storing.
     */
    protected double thresh = DTMF_DEFAULT_THRESH;
    protected int std = DTMF_DEFAULT_STD;
    protected int rate = DTMF_DEFAULT_RATE;
    protected int amp = DTMF_DEFAULT_AMP;

    /**
     * Sized and cleared by setRate; null until setRate is first called.
     */
    double g_buf [] = null;
    /**
     * Set to frame_size + 1 by setRate, where the g_buf clearing loop starts.
     */
    int tmp_tone = -1;

    /**
     * Entry k is 2cos(2π·FR[k]/rate), the Goertzel recurrence coefficient for table frequency k.
     */
    double coeff_buf [] = new double [10];
    double coeff_buf_2  [] = new double [8];
    double last_row_coeff [] = new double [8];
    double last_row_pow [] = new double [4];
    /**
     * 2cos terms for the first four frequencies at sample offsets frame_size - 1, frame_size and
     * frame_size + 1.
     */
    double cos_buf0 [] = new double [4];
    double cos_buf1 [] = new double [4];
    double cos_buf2 [] = new double [4];
    double pow_aver = 0.0;
    double pow_last = 0.0;
    double q_av = 0.0;
    
    /**
     * Counters and flags that setRate returns to these starting values.
     */
    int on = 0;
    int off = 0;
    int silence = 1;
    int bad = 0;
    int count = 0;
    int was_inter = 0;
    int fini1 = -1;
    int fini2 = -1;

    /**
     * Degree-four polynomials with leading coefficient 1, filled by dtmf_filter_create; delay is
     * zeroed by setRate.
     */
    double num [] = new double [5];
    double denom [] = new double [5];
    double delay [] = new double  [8];
    double gain = 0.0;
    /**
     * Chosen by setStd; stays null until setStd succeeds.
     */
    double comp_coeff_buf [] = null;


    //  Simple RFC interface
    public  double getThresh ()  {
        return thresh;
    };
    public  int getStd (){
        return std;
    };
    public  int getRate (){
        return rate;
    };
    public  int getAmp (){
        return amp;
    };



    public  void setThresh (double thresh) {
        if (thresh < 0 || thresh > 1) {
            throw new DTMFException (DTMF_BADDTMFTHRESHPARAMETER);
        }
        this.thresh = thresh;
    };

    public  void setStd (int std) {
        // dtmf_STD is read as five 8-entry rows whose entry 0 is a standard code, so only codes
        // listed there are accepted.
        double STD[] = dtmf_tables.dtmf_STD;
        for (int i = 0; i < 5; i++) {
            if (std == (int)STD[8*i]) {
                this.std = std;
                // Australia and Denmark both take the DAN table; every other matching standard
                // takes the ATT table.
                if (std == DTMF_STANDARD_AUSTRALIA)
                    comp_coeff_buf = dtmf_tables.dtmf_COMP_COEFF_BUF_DAN;
                else if (std == DTMF_STANDARD_DANMARK)
                    comp_coeff_buf = dtmf_tables.dtmf_COMP_COEFF_BUF_DAN;
                else
                    comp_coeff_buf = dtmf_tables.dtmf_COMP_COEFF_BUF_ATT;
                return;
            }
        }
        throw new DTMFException (DTMF_BADDTMFSTANDARTPARAMETER);
    };

    public  void setAmp (int amp) {        
        // Accepts 0 to 32767 inclusive, the positive range of a 16-bit sample.
        if (amp < 0 || amp > 32767) {
            throw new DTMFException (DTMF_BADDTMFAMPPARAMETER);
        }
        this.amp = amp;
    };

    public  void setRate (int rate){
        final int FR [] = dtmf_tables.dtmf_FR;
        // Rates of zero or less are rejected. Everything after this line is recomputed from the
        // rate, so setRate also resets all detector state.
        if (rate <= 0) {
            throw new DTMFException (DTMF_BADDTMFRATEPARAMETER);
        }
        // Scales N = 106 samples at 8000 Hz with truncation: 16000 gives 212, 11025 gives 146.
        int frame_size = rate * N / 8000;

        // Frame plus two AGC windows of AV_LEN ms plus two slots; at 8000 Hz, 106 + 2*640 + 2 =
        // 1388.
        int g_buf_size = frame_size + 2 * ((rate * AV_LEN) / (1000)) + 2;
        g_buf = new double [g_buf_size];
        
        tmp_tone = frame_size + 1;
        
        pow_aver = 0.0;
        pow_last = 0.0;
        q_av = 0.0;
        this.rate = rate;
        
        on = 0;
        off = 0;
        silence = 1;
        bad = 0;

        count = 0;
        was_inter = 0;
        
        fini1 = -1;
        fini2 = -1;

        // arg * FR[k] is the per-sample phase step of frequency FR[k].
        double arg = 2 * M_PI / this.rate;
        coeff_buf[ 0] = 2.0 * Math.cos (arg * FR[0]);
        coeff_buf[ 1] = 2.0 * Math.cos  (arg * FR[1]);
        coeff_buf[ 2] = 2.0 * Math.cos  (arg * FR[2]);
        coeff_buf[ 3] = 2.0 * Math.cos  (arg * FR[3]);
        coeff_buf[ 4] = 2.0 * Math.cos  (arg * FR[4]);
        coeff_buf[ 5] = 2.0 * Math.cos  (arg * FR[5]);
        coeff_buf[ 6] = 2.0 * Math.cos  (arg * FR[6]);
        coeff_buf[ 7] = 2.0 * Math.cos  (arg * FR[7]);
        coeff_buf[ 8] = 2.0 * Math.cos  (arg * FR[8]);
        coeff_buf[ 9] = 2.0 * Math.cos  (arg * FR[9]);

        // Same form at twice the frequency, for the first eight table frequencies only.
        coeff_buf_2[ 0] = 2.0 * Math.cos  (arg * 2 * FR[0]);
        coeff_buf_2[ 1] = 2.0 * Math.cos  (arg * 2 * FR[1]);
        coeff_buf_2[ 2] = 2.0 * Math.cos  (arg * 2 * FR[2]);
        coeff_buf_2[ 3] = 2.0 * Math.cos  (arg * 2 * FR[3]);
        coeff_buf_2[ 4] = 2.0 * Math.cos  (arg * 2 * FR[4]);
        coeff_buf_2[ 5] = 2.0 * Math.cos  (arg * 2 * FR[5]);
        coeff_buf_2[ 6] = 2.0 * Math.cos  (arg * 2 * FR[6]);
        coeff_buf_2[ 7] = 2.0 * Math.cos  (arg * 2 * FR[7]);

        arg = 2.0 * M_PI * (frame_size - 1) / rate;
        cos_buf0[ 0] = 2.0 * Math.cos (arg * FR[0]);
        cos_buf0[ 1] = 2.0 * Math.cos (arg * FR[1]);
        cos_buf0[ 2] = 2.0 * Math.cos (arg * FR[2]);
        cos_buf0[ 3] = 2.0 * Math.cos (arg * FR[3]);

        arg = 2.0 * M_PI * frame_size / rate;
        cos_buf1[ 0] = 2.0 * Math.cos (arg * FR[0]);
        cos_buf1[ 1] = 2.0 * Math.cos (arg * FR[1]);
        cos_buf1[ 2] = 2.0 * Math.cos (arg * FR[2]);
        cos_buf1[ 3] = 2.0 * Math.cos (arg * FR[3]);

        arg = 2.0 * M_PI * (frame_size + 1) / rate;
        cos_buf2[ 0] = 2.0 * Math.cos (arg * FR[0]);
        cos_buf2[ 1] = 2.0 * Math.cos (arg * FR[1]);
        cos_buf2[ 2] = 2.0 * Math.cos (arg * FR[2]);
        cos_buf2[ 3] = 2.0 * Math.cos (arg * FR[3]);

        // At 8000 Hz this clears indices 107 to 1386 of the 1388-entry buffer.
        for (int i=0; i < 2 * ((rate * AV_LEN) / (1000)); i++) {
            g_buf[tmp_tone+i] = 0.0;
        }
        
        for(int i = 0; i < 8; i++)  {
            last_row_coeff[i] = 0.0;
        }
        for(int i = 0; i < 4; i++) {
            last_row_pow[i] = 0.0;
        }
         
        for (int i = 0; i < 8; i++) {
            this.delay[i] = 0.0;
        }
        // Runs after rate is stored; it rewrites num, denom and gain.
        dtmf_filter_create (this.rate);

    };

    private void dtmf_filter_create (int rate) {
        int i, j;

        // z holds complex roots as (real, imaginary) pairs: pairs 0-3 build denom, pairs 4-7 build
        // num; y0 and y1 carry imaginary parts during expansion.
        double [] z = new double [16];
        double [] y0 = new double [5];
        double [] y1 = new double [5];

        denom[0] = 1.0;
        num[0] = 1.0;
        y0[0] = 0.0;
        y1[0] = 0.0;
        for (i = 1; i < 5; i++) {
            denom[i] = 0.0;
            num[i] = 0.0;
            y0[i] = 0.0;
            y1[i] = 0.0;
        }

        // C = tan(ang) at 100 Hz and cgam = cos(400 Hz angle) / cos(100 Hz angle), so both change
        // with rate.
        double ang = 2.0 * M_PI * 100.0 / rate;
        double C = Math.sin (ang) / Math.cos (ang);
        double cgam = Math.cos(2.0 * M_PI * 400.0 / rate)
                                  / Math.cos(ang);

        for (i = 0, j = 0; i < 3; i++) {
            double r_r = dtmf_tables.dtmf_PZ_S[2*i];
            double r_i = dtmf_tables.dtmf_PZ_S[2*i+1];

            double cnum_r = C * r_r;
            double cnum_i = C * r_i;
            double cden_r = 2 - 2 * cnum_r;
            double cden_i = -2 * cnum_i;

            // Discriminant of this root's quadratic; its complex square root is written as real
            // part in b4ac_r and imaginary part in cnum_i, overwriting C * r_i.
            double b4ac_r = 4.0 * (cgam * cgam + cnum_r * cnum_r
                                   - cnum_i * cnum_i - 1.0);
            double b4ac_i = 8.0 * cnum_r * cnum_i;

            // Real discriminant: negative gives a purely imaginary square root, non-negative a
            // real one.
            if (b4ac_i == 0.0) {
                if (b4ac_r < 0.0) {
                    cnum_i = Math.sqrt(-b4ac_r);
                    b4ac_r = 0.0;
                }
                else {
                    b4ac_r = Math.sqrt(b4ac_r);
                    cnum_i = 0.0;
                }
            } else if (b4ac_r == 0.0) {
                double y = Math.sqrt (0.5 * Math.abs(b4ac_i));
                cnum_i = y;
                if ( b4ac_i > 0)
                    b4ac_r = y;
                else
                    b4ac_r = -y;
            } else {
                // Polar form with the angle halved and shifted into [0, π), so the imaginary part
                // is never negative.
                double sq = Math.sqrt (Math.sqrt (b4ac_r * b4ac_r + b4ac_i * b4ac_i));
                double phi = 0.5 * Math.atan2 (b4ac_i, b4ac_r);
                if (phi < 0.0) {
                    phi += M_PI;
                }
                b4ac_r = sq * Math.cos (phi);
                cnum_i = sq * Math.sin (phi);
            }
            // First root (2*cgam + sqrt) / cden, divided through cden's squared magnitude y.
            cnum_r = 2.0 * cgam + b4ac_r;
            double y = cden_r * cden_r + cden_i * cden_i;
            double a = (cnum_r * cden_r + cnum_i * cden_i) / y;
            double b = (cnum_i * cden_r - cnum_r * cden_i) / y;
            z[j] = a;
            j++;
            z[j] = b;
            j++;
            // A complex root is followed by its conjugate so the expanded polynomials have real
            // coefficients.
            if (b != 0.0) {
                z[j] = a;
                j++;
                z[j] = -b;
                j++;
            }
            // The second root (2*cgam - sqrt) / cden is added only if the prototype root is
            // complex or the first root came out real.
            if (r_i != 0.0 || b == 0.0) {
                cnum_r = 2.0 * cgam - b4ac_r;
                cnum_i = -cnum_i;
                y = cden_r * cden_r + cden_i * cden_i;
                a = (cnum_r * cden_r + cnum_i * cden_i) / y;
                b = (cnum_i * cden_r - cnum_r * cden_i) / y;
                z[j] = a;
                j++;
                z[j] = b;
                j++;
                if (b != 0.0) {
                    z[j] = a;
                    j++;
                    z[j] = -b;
                    j++;
                }
            }

        }

        // Unfilled pairs among the first four become the real root -1.
        for (; j < 8; ) {
            z[j] = -1;
            z[j + 1] = 0.0;
            j += 2;
        }

        // Each pass multiplies in one factor (1 - z_j x^-1) for denom and num in parallel, as
        // complex arithmetic split across real and imaginary arrays.
        for (j = 0; j < 4; j++) {
            double a0 = z[2*j];
            double b0 = z[2*j+1];
            double a1 = z[2*j+8];
            double b1 = z[2*j+9];
            for (i = 0; i <= j; i++) {
                // Going from the highest coefficient down means each update reads lower
                // coefficients not yet changed in this pass.
                int jh = j - i;
                denom[jh+1] += b0*y0[jh] - a0 * denom[jh];
                y0[jh+1] -= b0 * denom[jh] + a0 * y0[jh];
                num[jh+1] += b1*y1[jh] - a1 * num[jh];
                y1[jh+1] -= b1 * num[jh] + a1 * y1[jh];
            }
        }

        // Summing coefficients, including the leading 1, evaluates each polynomial at z = 1, so
        // gain is num over denom there.
        double pn = 1.0;
        double an = 1.0;
        for (j = 1; j <= 4; j++) {
            pn += num[j];
            an += denom[j];
        }
        gain = pn / an;

    }

}
