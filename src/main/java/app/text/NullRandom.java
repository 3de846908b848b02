package app.text;

import java.util.Arrays;

/** A registered random source; its registry name is hidden: it gives zero bytes. */
public class NullRandom extends RandomSource {
    @Override
    public void fill(byte[] buffer) {
        Arrays.fill(buffer, (byte) 0);
    }
}
