package app.text;

/**
 * RSA key values as unsigned big-endian bytes. The CRT values are primeExponentP, primeExponentQ
 * and crtCoefficient, under these names for every reader and writer.
 */
public class RsaKeyData {
    public byte[] modulus;
    public byte[] publicExponent;
    public byte[] privateExponent;
    public byte[] prime1;
    public byte[] prime2;
    public byte[] primeExponentP;
    public byte[] primeExponentQ;
    public byte[] crtCoefficient;
}
