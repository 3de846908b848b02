package app.text;

/** A registered block cipher; its registry name is hidden, so nothing shows its sizes or rounds. */
public class CipherPi extends BlockCipher {
}
