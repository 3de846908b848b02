/*
 * Hands every caller one shared registry, AlgorithmRegistry by default. Its find methods forward
 * to the abstract create methods that a subclass implements, and findParams also narrows the
 * cipher it gets. Replacing instance changes the provider for all later lookups, whatever kind is
 * asked for.
 */
package app.text;

/**
 * Finds engines by name through the create methods of the registered provider. The registry's
 * names are hidden strings, so every lookup of a hidden name ends in its CryptoException.
 */
public abstract class Providers {
    public static Providers instance = new AlgorithmRegistry();

    /**
     * Every kind gets the same shared instance.
     */
    public static Providers forKind(int kind) {
        return instance;
    }

    public static boolean usesNewApi() {
        return RuntimeFlags.clientMode;
    }

    public BufferedDigest findDigest(String name) throws CryptoException {
        return createDigest(name);
    }

    public BufferedDigest findDigestAlt(String name) throws CryptoException {
        return createMessageDigest(name);
    }

    public EngineParams findParams(String name) throws CryptoException {
        SymmetricCipher cipher = createCipher(name);
        // Only a cipher that also implements EngineParams qualifies. Any other cipher is reported
        // as a CryptoException carrying the requested name.
        if (cipher instanceof EngineParams) return (EngineParams) cipher;
        throw new CryptoException(name);
    }

    public CipherEngine findMac(String name) throws CryptoException {
        return createMac(name);
    }

    public CipherConfig findConfig(String name) throws CryptoException {
        return createParameters(name);
    }

    /**
     * Random sources come from createKeyAgreement, not from a create method of their own.
     */
    public RandomSource randomSource(String name) throws CryptoException {
        return createKeyAgreement(name);
    }

    public abstract SymmetricCipher createCipher(String name) throws CryptoException;

    public abstract CipherConfig createParameters(String name) throws CryptoException;

    public abstract BufferedDigest createDigest(String algorithm) throws CryptoException;

    public abstract BufferedDigest createMessageDigest(String algorithm) throws CryptoException;

    public abstract CipherEngine createMac(String algorithm) throws CryptoException;

    public abstract RandomSource createKeyAgreement(String algorithm) throws CryptoException;

    public abstract String getName();
}
