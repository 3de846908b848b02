package app.text;

import java.security.SecureRandom;

/** A registered random source; its registry name is hidden: the JDK's SecureRandom. */
public class SecureRandomSource extends RandomSource {
    public final SecureRandom random = new SecureRandom();

    @Override
    public void fill(byte[] buffer) {
        random.nextBytes(buffer);
    }
}
