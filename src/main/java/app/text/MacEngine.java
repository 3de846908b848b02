package app.text;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in GCM mode with the tag kept apart from the data: doFinal sets key, nonce, associated data
 * and expected tag, and update then returns the checked plaintext.
 */
public class MacEngine extends EngineParams {
    public int tagBits = 128;
    public byte[] aad;
    public byte[] tag;

    public void init(int tagBits) {
        this.tagBits = tagBits;
    }

    public MacEngine doFinal(byte[] key, byte[] nonce, byte[] aad, byte[] tag) throws CryptoException {
        applyKey(key);
        applyIv(nonce);
        this.aad = aad;
        this.tag = tag;
        return this;
    }

    public byte[] update(byte[] data, int offset, int length) throws CryptoException {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(tagBits, iv));
            if (aad != null) cipher.updateAAD(aad);
            cipher.update(data, offset, length);
            return cipher.doFinal(tag);
        } catch (Exception e) {
            throw new CryptoException(e.getMessage());
        }
    }
}
