package app.text;

/** What the registry's cipher factory hands out. */
public interface SymmetricCipher {
}
