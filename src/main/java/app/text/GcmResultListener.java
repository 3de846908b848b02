/*
 * Callbacks that receive hex-encoded GCM test vectors and the results of tag verification.
 */
package app.text;

public interface GcmResultListener {
void onVectorRecord(String testName, String keyHex, String nonceHex, int[] sizes,
String ciphertextHex, String tagHex, String aadHex);

void onVerification(String testName, byte[] plaintext, String tagHex,
String tagHexSingleShot, String aadHex, boolean[] verificationStates);
}
