package app.text;

import java.util.Random;

/** A registered random source; its registry name is hidden: java.util.Random, not for keys. */
public class ByteRng extends RandomSource {
    public final Random random = new Random();

    @Override
    public void fill(byte[] buffer) {
        random.nextBytes(buffer);
    }
}
