/*
 * Turns the first argument into key codes by each character's position in SYMBOLS, encodes them
 * into one buffer of touch-tone samples, decodes that buffer back, and prints the sample count and
 * the recovered characters.
 */
import com.sun.medialib.codec.dtmf.DTMFException;
import com.sun.medialib.codec.dtmf.Decoder;
import com.sun.medialib.codec.dtmf.Encoder;

/**
 * Dials a key string such as 555*0123# into touch-tones and decodes them back.
 */
public class DtmfExample {

    private static final String SYMBOLS = "0123456789*#ABCD";

    public static void main(String[] args) {
        String dial = args[0];
        int[] keys = new int[dial.length()];
        for (int i = 0; i < keys.length; i++) {
            // The index is the key code, so '*' gives 10 and '#' gives 11, the codes whose rows in
            // the tables pair 941 Hz with 1209 and 1477 Hz.
            keys[i] = SYMBOLS.indexOf(dial.charAt(i));
        }
        try {
            Encoder encoder = new Encoder();
            // Each key takes one slot of on-time plus off-time; the slot in samples is ms times
            // rate over 1000, and the product is taken before the division so the samples are not
            // cut short.
            short[] tone = new short[keys.length
                    * ((encoder.getTon() + encoder.getToff()) * encoder.getRate() / 1000)];
            encoder.encode(tone, keys);

            int[] decoded = new int[keys.length];
            // n counts the keys found and cannot be trusted to equal keys.length, so only the
            // first n codes are mapped back.
            int n = new Decoder().decode(decoded, tone);
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < n; i++) {
                out.append(SYMBOLS.charAt(decoded[i]));
            }
            System.out.println(tone.length + " samples");
            System.out.println("decoded: " + out);
        } catch (DTMFException e) {
            System.out.println(e);
        }
    }
}
