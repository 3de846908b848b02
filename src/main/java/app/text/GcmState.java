package app.text;

import javax.crypto.Cipher;

/**
 * One GCM operation: the key and its cipher, the hash tables, the counter and what has been
 * hashed so far. Phase 0 takes the IV, phase 1 the additional data, phase 2 the text.
 */
public class GcmState {
    public byte[] key;
    public Cipher keySchedule;
    public int bufLen;
    public int phase;
    public long aadLen;
    public long dataLen;
    public byte[] ghash;
    public byte[] block;
    public byte[] j0;
    public byte[] counter;
    public long[] tableHi;
    public long[] tableLo;
    public boolean ivIsStandard;
    public long invocationsLeft;
    public byte[] spare;
}
