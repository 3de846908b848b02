/*
 * Hashes a whole array in one call, with a fresh Bouncy Castle SHAKE256 each time, so calls share
 * no state.
 */
package app.text;

import org.bouncycastle.crypto.digests.SHAKEDigest;

/** SHAKE256 with count bits of output (Bouncy Castle's SHAKE). */
public class Shake256 extends BufferedDigest {
    public Shake256() {
        super("SHAKE256", 512);
    }

    @Override
    public byte[] compute(byte[] data) {
        SHAKEDigest shake = new SHAKEDigest(256);
        shake.update(data, 0, data.length);
        // count is in bits, so 512 gives 512 / 8 = 64 bytes, and any leftover bits below a whole
        // byte are dropped.
        byte[] out = new byte[count / 8];
        shake.doFinal(out, 0, out.length);
        return out;
    }
}
