package app.text;

/** Fills buffers with random bytes. */
public abstract class RandomSource {
    public abstract void fill(byte[] buffer);
}
