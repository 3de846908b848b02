package app.text;

/**
 * Discrete-log key values as unsigned big-endian bytes: p, q, g, y and x for the signing engine,
 * prime, generator, publicValue, privateValue and sharedValue for a key container's agreement.
 */
public class DhKeyData {
    public byte[] p;
    public byte[] q;
    public byte[] g;
    public byte[] y;
    public byte[] x;
    public byte[] prime;
    public byte[] generator;
    public byte[] publicValue;
    public byte[] privateValue;
    public byte[] sharedValue;
}
