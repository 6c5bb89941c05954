/*
 * Holds the DTMF encoder's standard, sample rate, amplitude and on/off durations, each setter
 * validating and throwing DTMFException with a reason code on bad input. setTon and setToff check
 * against minimums in the dtmf_STD row whose first entry matches the current std, so setStd should
 * come first; a later setStd does not recheck stored durations.
 */
package com.sun.medialib.codec.dtmf;

/*
    * Protected data members of DTMF ENC class
 */

final class DTMF_ENCODE  implements  Constants  {

    protected int std = DTMF_DEFAULT_STD;
    protected int rate = DTMF_DEFAULT_RATE;
    protected int amp = DTMF_DEFAULT_AMP;
    protected int ton = DTMF_DEFAULT_TON;
    protected int toff = DTMF_DEFAULT_TOFF;


    /*
    * Simple RFC interface
    */    
    public int getStd (){
        return std;
    };
    public int getRate (){
        return rate;
    };
    public int getAmp (){
        return amp;
    };
    public int getTon (){
        return ton;
    };
    public int getToff (){
        return toff;
    };

    /*
    * Simple RFC interface
    */
    public  void setStd (int std) {
        // Accepts the five standard codes, checked against the constants rather than dtmf_STD.
        if (std == DTMF_STANDARD_ATT || std == DTMF_STANDARD_NTT ||
            std == DTMF_STANDARD_AUSTRALIA || std == DTMF_STANDARD_BRAZIL ||
            std == DTMF_STANDARD_DANMARK) {
            this.std = std;
        } else {
            throw new DTMFException (DTMF_BADDTMFSTANDARTPARAMETER); 
        }
    };

    public  void setRate (int rate) {
        // Rates of zero or less are rejected.
        if (rate <= 0) {
            throw new DTMFException (DTMF_BADDTMFRATEPARAMETER);
        }
        this.rate = rate;
    };

    public  void setAmp (int amp) {        
        if (amp < 0 || amp > 32767) {
            throw new DTMFException (DTMF_BADDTMFAMPPARAMETER);
        }        
        this.amp = amp;
    };

    public  void setTon (int ton) {
        final double STD[] = dtmf_tables.dtmf_STD;

        for (int i = 0; i < 5; i++) {
            // Entry 1 of the matching row is the minimum on-time, entry 2 the minimum off-time;
            // with no matching row any value is accepted.
            if (std == STD[8*i]) {
                if (ton < STD[8*i+1]) {
                    throw new DTMFException(DTMF_BADDTMFTONPARAMETER);
                }
            }
        }

        this.ton = ton;
    };

    public  void setToff (int toff) {
        final double STD[] = dtmf_tables.dtmf_STD;

        for (int i = 0; i < 5; i++) {
            if (std == STD[8*i]) {
                if (toff < STD[8*i+2]) {
                    throw new DTMFException(DTMF_BADDTMFTOFFPARAMETER);
                }
            }
        }
        this.toff = toff;
    };


}
