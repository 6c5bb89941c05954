/*
 * Checks the decoder on keys from the encoder and on sums of sines from Signals, across the test
 * rates. The cases cover decoding from an offset, streaming in chunks that split keys across
 * calls, the detection flag, signals that must give no key, keys at the edges of the tolerances,
 * and the error states for bad arguments.
 */
package com.sun.medialib.codec.dtmf;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Random;
import org.junit.jupiter.api.Test;

class DecoderTest {

    /**
     * Each of the 16 codes occurs exactly once, so a dropped or repeated key changes both the
     * count and the order.
     */
    private static final int[] DIALED = {1, 4, 7, 10, 2, 5, 8, 0, 11, 3, 6, 9, 12, 13, 14, 15};

    @Test
    void decodesFromAnOffsetAndSkipsWhatLiesBefore() {
        Encoder encoder = new Encoder();
        // With the default slot of 1600 samples, offset 1600 starts at the second key, so key 5
        // must be skipped and only 3 and 8 reported.
        short[] x = Signals.encode(encoder, 5, 3, 8);
        int[] keys = new int[4];
        assertEquals(2, new Decoder().decode(keys, x, 1600));
        assertEquals(3, keys[0]);
        assertEquals(8, keys[1]);
    }

    @Test
    void streamedInOddChunksWithNoiseEveryKeyComesOnce() {
        for (int rate : Signals.RATES) {
            Encoder encoder = new Encoder();
            encoder.setRate(rate);
            short[] x = Signals.encode(encoder, DIALED);
            Random noise = new Random(rate);
            for (int j = 0; j < x.length; j++) {
                // Gaussian noise with a standard deviation of 250 is added to tones whose peak is
                // 5000, roughly 23 dB below each tone.
                x[j] += (short) Math.round(250 * noise.nextGaussian());
            }
            Decoder decoder = new Decoder(0, rate, 5000, 0.5);
            int[] keys = new int[DIALED.length];
            int n = 0;
            // A chunk of 333 samples never lines up with a slot, so most keys straddle calls; the
            // decoder must keep its state between calls and report each key once.
            for (int at = 0; at < x.length; at += 333) {
                int[] got = Signals.decode(decoder,
                        Arrays.copyOfRange(x, at, Math.min(x.length, at + 333)));
                System.arraycopy(got, 0, keys, n, got.length);
                n += got.length;
            }
            assertEquals(DIALED.length, n, "rate " + rate);
            assertArrayEquals(DIALED, keys, "rate " + rate);
        }
    }

    @Test
    void detectionIsFlaggedBeforeTheKeyEnds() {
        short[] x = Signals.encode(new Encoder(), 6);
        Decoder decoder = new Decoder();
        int[] keys = new int[2];
        assertFalse(decoder.dtmfDetected());
        // The first 600 samples give no key yet but must set the flag; the second call, on the
        // same decoder, starts at 600 and completes that one key.
        assertEquals(0, decoder.decode(keys, Arrays.copyOf(x, 600)));
        assertTrue(decoder.dtmfDetected());
        assertEquals(1, decoder.decode(keys, x, 600));
        assertEquals(6, keys[0]);
    }

    @Test
    void noKeyFromWhatIsNotAValidKey() {
        for (int rate : Signals.RATES) {
            Decoder decoder = new Decoder(0, rate, 5000, 0.5);
            short[] noise = new short[rate];
            Random random = new Random(rate);
            for (int j = 0; j < noise.length; j++) {
                noise[j] = (short) Math.round(2000 * random.nextGaussian());
            }
            Encoder faint = new Encoder();
            faint.setRate(rate);
            faint.setAmp(158);
            // Silence, strong noise, a lone row tone and a lone column tone, then twist of
            // 2500/445, a power ratio near 31.6 that is far past both 2.51 and 6.31, then a 15 ms
            // key under the 40 ms minimum, then amp 158, whose power ratio of about 0.001 is below
            // l_on 0.004.
            short[][] signals = {
                new short[rate], noise,
                Signals.tones(rate, 100, 697, 2500), Signals.tones(rate, 100, 1209, 2500),
                Signals.tones(rate, 100, 697, 2500, 1209, 445),
                Signals.tones(rate, 100, 697, 445, 1209, 2500),
                Signals.tones(rate, 15, 697, 2500, 1209, 2500),
                Signals.encode(faint, 1),
            };
            for (int i = 0; i < signals.length; i++) {
                assertEquals(0, Signals.decode(decoder, signals[i]).length, "signal " + i + " at " + rate);
            }
            for (int key = 0; key < 16; key++) {
                int row = Signals.FREQ[key][0];
                int col = Signals.FREQ[key][1];
                // A harmonic at half amplitude lies 6 dB below its tone, the case the
                // second-harmonic factors are set to reject.
                short[] rowHarmonic = Signals.tones(rate, 100, row, 2500, col, 2500, 2 * row, 1250);
                short[] colHarmonic = Signals.tones(rate, 100, row, 2500, col, 2500, 2 * col, 1250);
                assertEquals(0, Signals.decode(decoder, rowHarmonic).length, "row harmonic " + key);
                assertEquals(0, Signals.decode(decoder, colHarmonic).length, "column harmonic " + key);
            }
        }
    }

    @Test
    void keysWithinTheTolerancesDecode() {
        Decoder decoder = new Decoder();
        // 2500/1986 is about 1.26 in amplitude and 1.58 in power, which is within both twist
        // limits. Amp 1256 gives a power ratio of 0.063, above the floor, and 40 zeroed samples
        // are 5 ms at 8000 Hz, shorter than the 10 ms dropout that is bridged.
        assertArrayEquals(new int[] {1}, Signals.decode(decoder, Signals.tones(8000, 100, 697, 2500, 1209, 1986)));
        assertArrayEquals(new int[] {1}, Signals.decode(decoder, Signals.tones(8000, 100, 697, 1986, 1209, 2500)));
        Encoder quiet = new Encoder();
        quiet.setAmp(1256);
        assertArrayEquals(new int[] {5}, Signals.decode(decoder, Signals.encode(quiet, 5)));
        short[] dropout = Signals.encode(new Encoder(), 9);
        Arrays.fill(dropout, 400, 440, (short) 0);
        assertArrayEquals(new int[] {9}, Signals.decode(decoder, dropout));
    }

    @Test
    void decodeRejectsEmptyKeysAndAnOffsetPastTheEnd() {
        Decoder decoder = new Decoder();
        // An empty key array gives state 0, and an offset of 101 into 100 samples gives state 1.
        assertEquals(0, assertThrows(DTMFException.class,
                () -> decoder.decode(new int[0], new short[100])).getState());
        assertEquals(1, assertThrows(DTMFException.class,
                () -> decoder.decode(new int[1], new short[100], 101)).getState());
    }
}
