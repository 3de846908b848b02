/*
 * A key spec that hands the raw key bytes to SecretKeyBase under a fixed algorithm name.
 */
package app.text;

public class GcmSecretKeySpec extends SecretKeyBase {

    public GcmSecretKeySpec(byte[] keyBytes) throws CryptoException {
        super(TextFormatter.slice("EM?", 0, 3, 11), keyBytes);
    }
}
