/*
 * Checks the encoder by decoding its output under every standard and rate, by writing one slot at
 * an offset with encode_key, and by the states and messages raised for empty and short arrays.
 */
package com.sun.medialib.codec.dtmf;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class EncoderTest {

    private static final int[] ALL_KEYS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};

    @Test
    void sequenceOfAllKeysDecodesBackUnderEveryStandardAndRate() {
        // Code 16 at index 8 is not a key. Its slot must be all zeros, and the decoder must skip
        // it, so the decoded output equals ALL_KEYS.
        int[] keys = {0, 1, 2, 3, 4, 5, 6, 7, 16, 8, 9, 10, 11, 12, 13, 14, 15};
        for (int std = 0; std < 5; std++) {
            for (int rate : Signals.RATES) {
                Encoder encoder = new Encoder();
                encoder.setStd(std);
                encoder.setRate(rate);
                short[] x = Signals.encode(encoder, keys);
                int slot = x.length / keys.length;
                for (int j = 8 * slot; j < 9 * slot; j++) {
                    assertEquals(0, x[j], "pause is silent");
                }
                assertArrayEquals(ALL_KEYS, Signals.decode(new Decoder(std, rate, 5000, 0.5), x),
                        "std " + std + " rate " + rate);
            }
        }
    }

    @Test
    void encodeKeyFillsOneSlotFromTheOffset() {
        short[] x = new short[2000];
        Arrays.fill(x, (short) 7);
        // One slot of 1600 samples is written from 300 through 1899; the 7s around it must stay,
        // and the last sample lies in the silent off-time.
        new Encoder().encode_key(x, 300, 9);
        assertEquals(7, x[299]);
        assertEquals(7, x[1900]);
        assertEquals(0, x[1899], "off-time is silent");
        int peak = 0;
        for (short s : x) {
            peak = Math.max(peak, Math.abs(s));
        }
        // A peak of 5000 within 50 shows the default amplitude.
        assertEquals(5000, peak, 50);
        int[] keys = new int[2];
        assertEquals(1, new Decoder().decode(keys, x, 300));
        assertEquals(9, keys[0]);
    }

    @Test
    void encodeRejectsEmptyAndShortArrays() {
        Encoder encoder = new Encoder();
        DTMFException empty = assertThrows(DTMFException.class,
                () -> encoder.encode(new short[1600], new int[0]));
        assertEquals(0, empty.getState());
        assertEquals("com.sun.medialib.codec.dtmf.DTMFException: Zero-length input vector.", empty.toString());
        assertEquals(0, assertThrows(DTMFException.class,
                () -> encoder.encode(new short[0], new int[] {1})).getState());
        // Two keys need 2 × 1600 = 3200 samples, so 3199 gives state 1.
        assertEquals(1, assertThrows(DTMFException.class,
                () -> encoder.encode(new short[3199], new int[] {1, 2})).getState());
    }
}
