/*
 * Checks that each out-of-range setting, on the encoder, on the decoder and in the decoder's
 * constructor, raises its own state and message, and that reset brings back the defaults.
 */
package com.sun.medialib.codec.dtmf;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class SettingsTest {

    /**
     * Asserts both the numeric state and the full toString text of the exception that the setting
     * raises.
     */
    private static void rejects(int state, String message, Executable setting) {
        DTMFException e = assertThrows(DTMFException.class, setting);
        assertEquals(state, e.getState());
        assertEquals("com.sun.medialib.codec.dtmf.DTMFException: " + message, e.toString());
    }

    @Test
    void valuesOutOfRangeAreRejectedWithTheirStateAndMessage() {
        Encoder encoder = new Encoder();
        rejects(3, "Bad DTMF standard.", () -> encoder.setStd(7));
        rejects(6, "Bad rate.", () -> encoder.setRate(-1));
        rejects(8, "Bad amplitude.", () -> encoder.setAmp(40000));
        // 39 ms is one below the 40 ms minimum on-time and off-time in the tables.
        rejects(5, "Bad on-time.", () -> encoder.setTon(39));
        rejects(4, "Bad off-time.", () -> encoder.setToff(39));
        Decoder decoder = new Decoder();
        rejects(3, "Bad DTMF standard.", () -> decoder.setStd(7));
        rejects(6, "Bad rate.", () -> decoder.setRate(-1));
        rejects(8, "Bad amplitude.", () -> decoder.setAmp(40000));
        rejects(7, "Bad threshold.", () -> decoder.setThresh(2.0));
        rejects(3, "Bad DTMF standard.", () -> new Decoder(7, 8000, 5000, 0.5));
        rejects(7, "Bad threshold.", () -> new Decoder(0, 8000, 5000, 2.0));
        // A code string passed to the constructor yields the mapped message rather than the code
        // itself.
        assertEquals("Value out of bounds.", new DTMFException("DTMFException3").getMessage());
    }

    @Test
    void encoderResetRestoresTheDefaults() {
        Encoder encoder = new Encoder();
        encoder.setStd(1);
        encoder.setRate(16000);
        encoder.setAmp(100);
        encoder.setTon(50);
        encoder.setToff(60);
        // Without reset, a slot of 50 + 60 ms at 16000 Hz would need 1760 samples, more than the
        // 1600 given here.
        encoder.reset();
        short[] x = new short[1600];
        encoder.encode(x, new int[] {4});
        assertArrayEquals(new int[] {4}, Signals.decode(new Decoder(), x));
    }

    @Test
    void decoderResetRestoresTheDefaults() {
        // Every argument differs from the defaults, so decoding a default key after reset shows
        // that all four were restored.
        Decoder decoder = new Decoder(4, 16000, 32767, 0.9);
        decoder.reset();
        assertArrayEquals(new int[] {4}, Signals.decode(decoder, Signals.encode(new Encoder(), 4)));
    }
}
