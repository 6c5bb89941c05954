package com.sun.medialib.codec.dtmf;

/**
 * Constant tables shared by the encoder and the decoder.
 */
final class dtmf_tables {

    /**
     * Frequencies in Hz of the decoder's bins: 0..3 the rows (low group), 4..7 the columns (high
     * group), 8 and 9 two frequencies outside DTMF, between the groups and above them, that serve
     * only the noise test.
     */
    static final int[] dtmf_FR = {
	697, 770, 852, 941, 1209, 1336, 1477, 1633, 1075, 1850
    };

    /**
     * One row of {key code, row Hz, column Hz} per key, in keypad order.
     */
    static final int[] dtmf_DTMF = {
	1, 697, 1209,	2, 697, 1336,	3, 697, 1477,	12, 697, 1633,
	4, 770, 1209,	5, 770, 1336,	6, 770, 1477,	13, 770, 1633,
	7, 852, 1209,	8, 852, 1336,	9, 852, 1477,	14, 852, 1633,
	10, 941, 1209,	0, 941, 1336,	11, 941, 1477,	15, 941, 1633
    };

    /**
     * One row of 8 per standard, in the order of the codes in Constants: {code, minimum on-time ms,
     * minimum off-time ms, longest dropout bridged within a key ms, pl_rew (power ratio by which
     * the row may exceed the column), pl_std (by which the column may exceed the row), l_on
     * (energy floor relative to amp squared), unused}. The values are the AT&T reception limits:
     * 40 ms tone, 40 ms pause, a 10 ms break bridged, 4 dB reverse and 8 dB standard twist. The
     * other standards keep them. l_on puts the floor near 20 dB below amp.
     */
    static final double[] dtmf_STD = {
	0, 40, 40, 10, 2.51, 6.31, 0.004, 0,
	1, 40, 40, 10, 2.51, 6.31, 0.004, 0,
	2, 40, 40, 10, 2.51, 6.31, 0.004, 0,
	3, 40, 40, 10, 2.51, 6.31, 0.004, 0,
	4, 40, 40, 10, 2.51, 6.31, 0.004, 0
    };

    /**
     * Roots (re, im) of the analogue prototype of the pre-filter: a second-order Butterworth
     * high-pass, one complex pole pair and a double zero at the origin. The band transform turns it
     * into a band-stop around 400 Hz that passes DC and the DTMF band.
     */
    static final double[] dtmf_PZ_S = {
	-0.7071067811865476, 0.7071067811865476,	0.0, 0.0,	0.0, 0.0
    };

    /**
     * Least share of the frame energy that the chosen row and column must hold, indexed
     * (row << 2) + (column - 4): 0.8 of the least share measured on clean keys.
     */
    static final double[] dtmf_COMP_COEFF_BUF_ATT = {
	0.77, 0.77, 0.77, 0.78,
	0.77, 0.79, 0.78, 0.78,
	0.77, 0.77, 0.77, 0.78,
	0.76, 0.77, 0.78, 0.78
    };

    /**
     * Australia and Denmark: no reception limit of theirs is known to differ, so the same shares.
     */
    static final double[] dtmf_COMP_COEFF_BUF_DAN = dtmf_COMP_COEFF_BUF_ATT;

    /**
     * Factors on the power at twice the column (HIGH) and twice the row (LOW) frequency, same
     * index: a frame is dropped when either product exceeds the column power. Each is 1.25 times
     * the least factor that rejects a second harmonic 6 dB below its tone at every phase, rounded
     * up, and at most 1/1.25 of the factor at which a clean 40 ms key loses its second frame. Only
     * 697 Hz with 1336 Hz, where 2 x 697 = 1394 Hz leaks from the column, meets the second bound
     * (both are near 12), so there 9 rejects most phases of that harmonic.
     */
    static final double[] dtmf_TRH_2ND_HIGH = {
	6, 6, 6, 6,
	6, 6, 6, 6,
	6, 6, 6, 6,
	7, 6, 6, 6
    };

    static final double[] dtmf_TRH_2ND_LOW = {
	8, 9, 8, 7,
	7, 8, 10, 11,
	7, 6, 6, 7,
	7, 7, 6, 7
    };
}
