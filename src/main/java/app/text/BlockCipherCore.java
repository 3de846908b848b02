package app.text;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The 16-byte block cipher under GCM: AES, from the JDK.
 */
public class BlockCipherCore {

    /**
     * Encrypts block in place with key, through keySchedule when one is given.
     */
    public static void encryptBlock(byte[] block, byte[] key, Cipher keySchedule) {
        try {
            Cipher cipher = keySchedule;
            if (cipher == null) {
                cipher = Cipher.getInstance("AES/ECB/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            }
            cipher.doFinal(block, 0, 16, block, 0);
        } catch (Exception e) {
            throw new CodecException(e);
        }
    }
}
