package app.text;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The DES rounds (the JDK's DES) over three key banks: encrypt with the first, decrypt with the
 * second, encrypt with the third.
 */
public class KeyScheduleCipher implements SymmetricCipher {

    public static void process(byte[] block, int[] bank1, int[] bank2, int[] bank3) throws Exception {
        des(Cipher.ENCRYPT_MODE, block, bank1);
        des(Cipher.DECRYPT_MODE, block, bank2);
        des(Cipher.ENCRYPT_MODE, block, bank3);
    }

    private static void des(int direction, byte[] block, int[] bank) throws Exception {
        Cipher des = Cipher.getInstance("DES/ECB/NoPadding");
        des.init(direction, new SecretKeySpec(PackedWordCipher.unpack(bank), "DES"));
        des.doFinal(block, 0, 8, block, 0);
    }
}
