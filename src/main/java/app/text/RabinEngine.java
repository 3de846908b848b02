package app.text;

import java.math.BigInteger;

/** Holds a prime modulus, a base (prime), a secret exponent (offset) and base^offset (result). */
public class RabinEngine extends CipherConfig {
    public BigInteger prime;
    public BigInteger modulus;
    public BigInteger offset;
    public BigInteger result;
}
