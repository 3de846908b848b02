package app.text;

/** Triple-DES block cipher: runs
 * {@link KeyScheduleCipher#process(int[], int[], int[], int[])}
 * with three subkey banks. 24-byte keys fill three distinct banks;
 * any other key reuses the first bank as the third. */
public class TripleDesCipher extends CipherBase {
  public int[] subkey1;
  public int[] subkey2;
  public int[] subkey3;

  /** Constructs the engine.
   * @param key 3DES key (the third bank is read only for 24 bytes)
   * @param iv initialisation vector handed to {@link CipherBase} */
  public TripleDesCipher(byte[] key, byte[] iv,
    int mode, int padding, int blockSize) {
    super(iv, 8, 8, mode, padding, blockSize);
    subkey1 = new int[32];
    subkey2 = new int[32];
    subkey3 = new int[32];
    PackedWordCipher.packWords(key, 0, subkey1);
    PackedWordCipher.packWords(key, 8, subkey2);
    if (key.length == 24) {
      subkey3 = new int[32];
      PackedWordCipher.packWords(key, 16, subkey3);
    } else {
      subkey3 = subkey1;
    }
    initialised = true;
  }

  @Override
  public void processBlock() throws Exception {
    KeyScheduleCipher.process(workingKey, subkey1, subkey2, subkey3);
  }
}
