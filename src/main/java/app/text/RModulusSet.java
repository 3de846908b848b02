package app.text;

import java.math.BigInteger;

/** The numbers from a first value up to a limit, in steps of a modulus. */
public class RModulusSet {
    public BigInteger current;
    public BigInteger limit;
    public BigInteger modulus;

    public RModulusSet(BigInteger first, BigInteger limit, BigInteger modulus) {
        this.current = first;
        this.limit = limit;
        this.modulus = modulus;
    }

    /** @return the next value, or null past the limit. */
    public BigInteger next() {
        if (current.compareTo(limit) > 0) return null;
        BigInteger value = current;
        current = current.add(modulus);
        return value;
    }
}
