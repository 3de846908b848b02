/*
 * Checks the block cipher code against known answers: the GCM engine in both directions and
 * against steps taken out of order, the triple DES cipher against the JDK's DESede, and a 128-bit
 * cipher driven by a numeric mode against its chain of outputs. A last test covers CloneableList,
 * which copies the elements it takes in and copies them again when cloned, and which refuses
 * additions when read-only. Each engine is given its key and input by writing straight into its
 * fields.
 */
package app.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class BlockCiphersTest {

    /**
     * Prefixing "10" stops BigInteger from losing leading zero bytes or adding a sign byte, and
     * that first byte is then dropped: "00ff" gives {0x10, 0x00, 0xff} and so {0x00, 0xff}.
     */
    private static byte[] hex(String text) {
        byte[] bytes = new BigInteger("10" + text, 16).toByteArray();
        return Arrays.copyOfRange(bytes, 1, bytes.length);
    }

    /**
     * The key goes into the state before initState. updateAad is handed the IV and processIv the
     * additional data; this order yields the expected outputs, and the next test shows a later
     * updateAad call refused.
     */
    private static GcmState gcm(byte[] key, byte[] iv, byte[] aad) throws CryptoException {
        GcmState state = new GcmState();
        state.key = key;
        GcmEngine.initState(state);
        GcmEngine.updateAad(state, iv);
        GcmEngine.processIv(state, aad);
        return state;
    }

    /**
     * AES-GCM test case 4 of the GCM specification (McGrew and Viega): 96-bit IV, 20 bytes of
     * additional data, 60 bytes of text.
     */
    @Test
    public void gcmMatchesThePublishedVectorBothWays() throws Exception {
        byte[] key = hex("feffe9928665731c6d6a8f9467308308");
        byte[] iv = hex("cafebabefacedbaddecaf888");
        byte[] aad = hex("feedfacedeadbeeffeedfacedeadbeefabaddad2");
        byte[] plain = hex("d9313225f88406e5a55909c5aff5269a86a7a9531534f7da2e4c303d8a318a72"
                + "1c3c0c95956809532fcf0e2449a6b525b16aedf5aa0de657ba637b39");
        byte[] expected = hex("42831ec2217774244b7221b784d0d49ce3aa212f2c02a4e035c17e2329aca12e"
                + "21d514b25466931c7d8f6a5aac84aa051ba30b396a0aac973d58e091");

        GcmState encrypt = gcm(key, iv, aad);
        byte[] cipher = new byte[plain.length];
        // With the flag true, the second array is read and the third is written.
        GcmEngine.processData(encrypt, plain, cipher, true);
        byte[] tag = new byte[16];
        GcmEngine.doFinal(encrypt, tag);
        assertArrayEquals(expected, cipher);
        assertArrayEquals(hex("5bc94fbc3221a5db94fae95ae7121a47"), tag);

        GcmState decrypt = gcm(key, iv, aad);
        byte[] back = new byte[cipher.length];
        // With the flag false, the third array (the ciphertext) is read, and the plaintext lands
        // in back.
        GcmEngine.processData(decrypt, back, cipher, false);
        byte[] tagAgain = new byte[16];
        GcmEngine.doFinal(decrypt, tagAgain);
        assertArrayEquals(plain, back);
        // Both directions hash the same ciphertext, so decryption must produce the same tag.
        assertArrayEquals(tag, tagAgain);
    }

    @Test
    public void gcmRefusesStepsOutOfOrder() throws Exception {
        // The state has taken its IV and additional data but no text.
        GcmState state = gcm(new byte[16], new byte[12], new byte[0]);
        try {
            GcmEngine.updateAad(state, new byte[1]);
            fail();
        } catch (CryptoException expected) {
            // the IV comes first
        }
        try {
            GcmEngine.doFinal(state, new byte[16]);
            fail();
        } catch (CryptoException expected) {
            // no text yet
        }
    }

    @Test
    public void tripleDesEncryptsLikeDesEdeWithTwoAndThreeKeys() throws Exception {
        byte[] block = "8 bytes!".getBytes();
        // A 24-byte three-key value and a 16-byte two-key value.
        for (String key : new String[]{"0123456789abcdef23456789abcdef01456789abcdef0123", "0123456789abcdef23456789abcdef01"}) {
            byte[] keyBytes = hex(key);
            TripleDesCipher tripleDes = new TripleDesCipher(keyBytes, null, 0, 0, 8);
            // The plaintext block goes into workingKey, which processBlock encrypts in place.
            System.arraycopy(block, 0, tripleDes.workingKey, 0, 8);
            tripleDes.processBlock();
            // The JDK wants 24 bytes, so the two-key form is widened to K1 K2 K1: 32 hex digits
            // plus the first 16 again make 48 hex digits, or 24 bytes.
            byte[] full = keyBytes.length == 24 ? keyBytes : hex(key + key.substring(0, 16));
            Cipher desEde = Cipher.getInstance("DESede/ECB/NoPadding");
            desEde.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(full, "DESede"));
            assertArrayEquals(desEde.doFinal(block), tripleDes.workingKey);
        }
        // A 16-byte key still leaves an 8-byte workingKey, one DES block.
        assertEquals(8, new TripleDesCipher(new byte[16], null, 0, 0, 8).workingKey.length);
    }

    private static byte[] twofish(int mode, byte[] block) throws Exception {
        // Builds the engine with a 16-byte key array, the given mode and a 16-byte block; input
        // and output both pass through engine.block in place.
        BlockCipherEngine engine = new BlockCipherEngine(new byte[16], null, mode, 16, 0);
        System.arraycopy(block, 0, engine.block, 0, 16);
        engine.processBlock();
        return engine.block;
    }

    /**
     * The cipher's published table for a zero 128-bit key: each ciphertext is the next
     * plaintext. Modes 3 and 4 encrypt, the others decrypt.
     */
    @Test
    public void theKeyTableCipherFollowsItsPublishedVectors() throws Exception {
        byte[] first = hex("9F589F5CF6122C32B6BFEC2F2AE8C35A");
        byte[] second = hex("D491DB16E7B1C39E86CB086B789F5419");
        // The chain runs forward, then back: encrypting 16 zero bytes gives first, encrypting
        // first gives second, and the decrypting modes undo each step in turn.
        assertArrayEquals(first, twofish(3, new byte[16]));
        assertArrayEquals(second, twofish(4, first));
        assertArrayEquals(first, twofish(0, second));
        assertArrayEquals(new byte[16], twofish(128, first));
    }

    @Test
    public void theCloneableListCopiesWhatItTakesInAndWhenCloned() throws Exception {
        RawElement a = new RawElement(new byte[]{1});
        RawElement b = new RawElement(new byte[]{2});
        // Built with false, the list accepts additions; the one built with true below does not.
        CloneableList list = new CloneableList(new java.util.Vector(), false);
        list.addAll(Arrays.asList(new WrappedEntry(a), new WrappedEntry(b)));
        // Changing a's array after the add leaves the list's element at 1, so addAll stored
        // copies.
        a.value[0] = 9;
        assertEquals(2, list.size());
        assertEquals(1, ((WrappedEntry) list.get(0)).element.value[0]);
        CloneableList copy = (CloneableList) list.clone();
        ((WrappedEntry) list.get(1)).element.value[0] = 7;
        assertEquals(2, ((WrappedEntry) copy.get(1)).element.value[0]);
        try {
            new CloneableList(new java.util.Vector(), true).addAll(Arrays.asList(new WrappedEntry(a)));
            fail();
        } catch (UnsupportedOperationException expected) {
            // read-only
        }
    }
}
