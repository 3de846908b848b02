/*
 * Adds nothing to AeadCipherBase, so every behavior is inherited from it.
 */
package app.text;

public class GcmEngineAdapter extends AeadCipherBase {
}
