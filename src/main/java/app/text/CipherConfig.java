package app.text;

/// Holds a set of block parameters and a version.
public abstract class CipherConfig {
    /// Array of supported parameters.
    public BlockParams[] paramSets;
    /**
     * No initialiser: paramSets stays null and version stays 0 until assigned.
     */
    public int version;
    /// Key size in bits, read by key generation and getBitLength.
    public int bitLength;
}
