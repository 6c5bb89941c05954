package com.sun.medialib.codec.dtmf;

import java.util.Arrays;

/**
 * Test signals: sums of sines, and the keys that a decoder finds in them.
 */
final class Signals {

    static final int[] RATES = {8000, 11025, 16000};

    /** The row and column Hz of each key code 0..15. */
    static final int[][] FREQ = {
        {941, 1336}, {697, 1209}, {697, 1336}, {697, 1477}, {770, 1209}, {770, 1336},
        {770, 1477}, {852, 1209}, {852, 1336}, {852, 1477}, {941, 1209}, {941, 1477},
        {697, 1633}, {770, 1633}, {852, 1633}, {941, 1633}
    };

    /** onMs of the sines given as (Hz, amplitude) pairs, then 100 ms of silence. */
    static short[] tones(int rate, int onMs, double... hzAmp) {
        short[] x = new short[(onMs + 100) * rate / 1000];
        for (int j = 0; j < onMs * rate / 1000; j++) {
            double v = 0;
            for (int i = 0; i < hzAmp.length; i += 2) {
                v += hzAmp[i + 1] * Math.sin(2 * Math.PI * hzAmp[i] * j / rate);
            }
            x[j] = (short) Math.round(v);
        }
        return x;
    }

    static short[] encode(Encoder encoder, int... keys) {
        int slot = (encoder.getTon() + encoder.getToff()) * encoder.getRate() / 1000;
        short[] x = new short[slot * keys.length];
        encoder.encode(x, keys);
        return x;
    }

    static int[] decode(Decoder decoder, short[] x) {
        int[] keys = new int[64];
        return Arrays.copyOf(keys, decoder.decode(keys, x));
    }
}
