/*
 * Expands a seed into a mask of any length. Each block digests the seed followed by a counter from
 * ByteUtil.intBytes, starting at 0. Blocks are joined and the last one is cut short.
 */
package app.text;

/** MGF1 over a digest: SHA-1 until init names another of the JDK's digests. */
public class MaskGenerator {
    public BufferedDigest digest = new BufferedDigest("SHA-1", 160);

    public void init(String name) throws CryptoException {
        digest = new BufferedDigest(name, 0);
        digest.digest(new byte[0]);
    }

    public byte[] generateMask(byte[] seed, int length) {
        byte[] mask = new byte[length];
        int done = 0;
        for (int counter = 0; done < length; counter++) {
            digest.update(seed, 0, seed.length);
            byte[] block = digest.digest(ByteUtil.intBytes(counter, 4));
            // A 50-byte mask with SHA-1 takes 20, 20, then 10 bytes of the third block.
            int n = Math.min(block.length, length - done);
            System.arraycopy(block, 0, mask, done, n);
            done += n;
        }
        return mask;
    }
}
