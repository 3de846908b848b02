/*
 * Implements GCM-style authenticated encryption over a caller-held GcmState, and the phase field
 * fixes the order of calls. initState derives the hash subkey by encrypting a zero block and
 * builds the 4-bit tables that gfMultiply uses for every GHASH step. updateAad gathers bytes in
 * phase 0, which processIv turns into the starting counter J0 before it hashes further bytes as
 * AAD in phase 1. processData then runs counter-mode encryption or decryption in phase 2 while
 * hashing the ciphertext, and doFinal hashes the length block and writes the tag. bufLen, ghash,
 * block and counter carry partial blocks between calls.
 */
package app.text;

public class GcmEngine extends ModeBase {

public GcmEngine() throws CryptoException {}

public static void doFinal(GcmState state, byte[] tag) throws CryptoException {
// bufLen may be exactly 16 because processData leaves a filled block pending.
if (state.bufLen > 16 || state.bufLen < 0) {
throw new CryptoException(IntJoiner.formatTripleA(103, 18, 91));
}  else if (state.phase != 2) {
throw new CryptoException(IntJoiner.formatTripleA(121, 18, 47));
} else {
int i;
// A pending partial block is closed with implicit zero padding; for example, 5 leftover bytes add
// 40 bits to dataLen.
if (state.bufLen > 0) {
state.dataLen += ((long)(state.bufLen * 8));
gfMultiply(state, state.ghash);
}

// Length block: AAD and data lengths in bits
writeInt((int)(state.aadLen >>> 32), state.block, 0);
writeInt((int)state.aadLen, state.block, 4);
writeInt((int)(state.dataLen >>> 32), state.block, 8);
writeInt((int)state.dataLen, state.block, 12);

for(i = 0; i < 16; ++i) {
state.ghash[i] ^= state.block[i];
}

gfMultiply(state, state.ghash);
// The tag mask is the cipher output for J0, the counter saved before any increment.
System.arraycopy(state.j0, 0, state.block, 0, 16);
BlockCipherCore.encryptBlock(state.block, state.key, state.keySchedule);

// A shorter tag array receives only the first tag.length bytes.
for(i = 0; i < 16 && i < tag.length; ++i) {
tag[i] = (byte)(state.block[i] ^ state.ghash[i]);
}

// Back in phase 0 updateAad accepts input again, but ghash, lengths and counter are not cleared
// here.
state.phase = 0;
}
}
/**
 * Indexed by the 4 bits shifted out of hi, and each entry is shifted left 48 and folded into the
 * top of lo.
 */
public static final long[] reductionTable = new long[]{0L, 7200L, 14400L, 9312L, 28800L, 27808L, 18624L, 21728L, 57600L, 64800L, 55616L, 50528L, 37248L, 36256L, 43456L, 46560L};

// Multiplies the 16-byte value in place by the hash subkey using the 4-bit tables
public static void gfMultiply(GcmState state, byte[] x) {
// The accumulator starts from the entry for the last byte's low nibble, so that nibble skips the
// shift.
byte firstNibble = (byte)(x[15] & 15);
long hi = state.tableHi[firstNibble];
long lo = state.tableLo[firstNibble];

// Nibbles run from byte 15 down to byte 0, low then high, and each later one first shifts the
// 128-bit value right by 4. lo holds bytes 0..7 and hi holds bytes 8..15, so bits flow from lo
// into hi, and those leaving hi are reduced back into lo.
for(int i = 15; i >= 0; --i) {
byte lowNibble = (byte)(x[i] & 15);
byte highNibble = (byte)((x[i] & 255) >>> 4);
if (i != 15) {
int carry = (int)(hi & 15L);
long shifted = hi >>> 4 | lo << 60;
lo = lo >>> 4 ^ reductionTable[carry] << 48;
hi = shifted ^ state.tableHi[lowNibble];
lo ^= state.tableLo[lowNibble];
}

int carry = (int)(hi & 15L);
long shifted = hi >>> 4 | lo << 60;
lo = lo >>> 4 ^ reductionTable[carry] << 48;
hi = shifted ^ state.tableHi[highNibble];
lo ^= state.tableLo[highNibble];
}

writeInt((int)(lo >>> 32), x, 0);
writeInt((int)lo, x, 4);
writeInt((int)(hi >>> 32), x, 8);
writeInt((int)hi, x, 12);
}

/**
 * key and keySchedule must already be set, because the hash subkey comes from them.
 */
public static void initState(GcmState state) {
state.ghash = new byte[16];
state.counter = new byte[16];
state.j0 = new byte[16];
state.block = new byte[16];
state.bufLen = 0;
state.phase = 0;
state.ivIsStandard = true;
state.aadLen = 0L;
state.dataLen = 0L;
state.tableHi = new long[16];
state.tableLo = new long[16];
state.spare = null;
// Starting below zero, decrements move away from incrementCounter's zero check.
state.invocationsLeft = -1;
// Hash subkey: encryption of the zero block
byte[] h = new byte[16];
BlockCipherCore.encryptBlock(h, state.key, state.keySchedule);
long hHigh = readUnsignedInt(h, 0) << 32 | readUnsignedInt(h, 4);
long hLow = readUnsignedInt(h, 8) << 32 | readUnsignedInt(h, 12);
// Entry 8 is H, with hi holding bytes 8..15 and lo holding bytes 0..7.
state.tableHi[8] = hLow;
state.tableLo[8] = hHigh;

// Entries 4, 2 and 1 each shift the previous entry right by one bit. mask applies the reduction
// only when a 1 bit falls off.
for(int i = 4; i > 0; i >>>= 1) {
long mask = (long)((int)(-(1L & hLow))) & -520093696L;
hLow = hLow >>> 1 | hHigh << 63;
hHigh = hHigh >>> 1 ^ mask << 32;
state.tableHi[i] = hLow;
state.tableLo[i] = hHigh;
}

// The remaining entries follow by XOR: entry step+j equals entry j XOR entry step, for example 3 =
// 1^2 and 12 = 8^4, while entry 0 stays zero.
for(int step = 2; step <= 8; step *= 2) {
long baseHi = state.tableHi[step];
long baseLo = state.tableLo[step];

for(int j = 0; j < step; ++j) {
state.tableHi[step + j] = state.tableHi[j] ^ baseHi;
state.tableLo[step + j] = state.tableLo[j] ^ baseLo;
}
}

}

public static void updateAad(GcmState state, byte[] data) throws CryptoException {
if (state.phase != 0) {
throw new CryptoException(IntJoiner.formatTripleA(0, 13, 51));
} else if (state.bufLen >= 0 && state.bufLen < 16) {
if (data == null) {
data = new byte[0];
}

// Past 12 total bytes, processIv must hash the input instead of using it directly as the counter.
if (data.length + state.bufLen > 12) {
state.ivIsStandard = false;
}

int pos = 0;
int j;
// Whole 16-byte chunks are hashed straight from data; for example, 20 bytes give one chunk and
// leave 4 in block.
if (state.bufLen == 0) {
for(j = 0; j < (data.length & -16); j += 16) {
for(int i = 0; i < 16; ++i) {
state.ghash[i] ^= data[j + i];
}

gfMultiply(state, state.ghash);
state.aadLen += 128L;
}

pos += j;
}

while(pos < data.length) {
state.block[state.bufLen] = data[pos];
++pos;
++state.bufLen;
if (state.bufLen == 16) {
for(j = 0; j < 16; ++j) {
state.ghash[j] ^= state.block[j];
}

gfMultiply(state, state.ghash);
state.bufLen = 0;
state.aadLen += 128L;
}
}

} else {
throw new CryptoException(IntJoiner.formatTripleA(13, 18, 27));
}
}

public static void processIv(GcmState state, byte[] data) throws CryptoException {
int pos;
if (state.bufLen > 16 || state.bufLen < 0) {
throw new CryptoException(IntJoiner.formatTripleA(31, 18, 17));
} else {
if (state.phase == 0) {
int j;
// Exactly 12 bytes form the counter directly as those bytes followed by a 32-bit 1, and any other
// length is hashed.
if (state.ivIsStandard && state.bufLen == 12) {
System.arraycopy(state.block, 0, state.counter, 0, 12);
state.counter[12] = 0;
state.counter[13] = 0;
state.counter[14] = 0;
state.counter[15] = 1;
} else {
// The partial block is hashed, then 8 zero bytes plus the bit count held in aadLen, and the
// resulting GHASH becomes the counter.
for(pos = 0; pos < state.bufLen; ++pos) {
state.ghash[pos] ^= state.block[pos];
}

if (state.bufLen > 0) {
state.aadLen += ((long)(state.bufLen * 8));
gfMultiply(state, state.ghash);
}

for(j = 0; j < 8; ++j) {
state.block[j] = 0;
}

writeInt((int)(state.aadLen >>> 32), state.block, 8);
writeInt((int)state.aadLen, state.block, 12);

for(j = 0; j < 16; ++j) {
state.ghash[j] ^= state.block[j];
}

gfMultiply(state, state.ghash);
System.arraycopy(state.ghash, 0, state.counter, 0, 16);
state.ghash = new byte[16];
}

// j0 stays fixed for doFinal, while counter is incremented for the keystream.
System.arraycopy(state.counter, 0, state.j0, 0, 16);
state.block = new byte[16];
state.bufLen = 0;
state.aadLen = 0L;
state.phase = 1;
}

// Further calls in phase 1 add more AAD.
if (state.phase != 1 || state.bufLen >= 16) {
throw new CryptoException(IntJoiner.formatTripleA(49, 18, 44));
} else {
if (data == null) {
data = new byte[0];
}

pos = 0;
int off;
if (state.bufLen == 0) {
for(off = 0; off < (data.length & -16); off += 16) {
for(int i = 0; i < 16; ++i) {
state.ghash[i] ^= data[off + i];
}

gfMultiply(state, state.ghash);
state.aadLen += 128L;
}

pos += off;
}

while(pos < data.length) {
// AAD bytes XOR straight into ghash, so bufLen stays below 16 after this loop.
state.ghash[state.bufLen] ^= data[pos];
++pos;
++state.bufLen;
if (state.bufLen == 16) {
gfMultiply(state, state.ghash);
state.bufLen = 0;
state.aadLen += 128L;
}
}

}
}
}

public static long readUnsignedInt(byte[] buf, int off) {
// Masks undo byte sign extension, giving a result from 0 to 4294967295.
long value = (long)((buf[off]) << 24) & 0xff000000L;
value |= (long)((buf[off + 1]) << 16) & 16711680L;
value |= (long)((buf[off + 2]) << 8) & 65280L;
value |= (long)buf[off + 3] & 255L;
return value;
}

public static void writeInt(int value, byte[] buf, int off) {
buf[off] = (byte)(value >>> 24);
buf[off + 1] = (byte)(value >>> 16);
buf[off + 2] = (byte)(value >>> 8);
buf[off + 3] = (byte)value;
}

// Increments the low 32 bits of the counter block
public static void incrementCounter(GcmState state) throws CryptoException {
// Only an exact 0 throws, so a positive count caps the remaining increments.
if (state.invocationsLeft == 0) {
throw new CryptoException(IntJoiner.formatTripleA(139, 16, 119));
} else {
--state.invocationsLeft;

// The carry stays within bytes 15..12: 00 00 01 FF becomes 00 00 02 00, and FF FF FF FF wraps to
// zero.
for(int i = 15; i >= 12; --i) {
++state.counter[i];
if ((state.counter[i] & 255) != 0) {
break;
}
}

}
}

/**
 * plain.length sets how many bytes are processed in both directions, so cipher must be at least
 * that long.
 */
public static void processData(GcmState state, byte[] plain, byte[] cipher, boolean encrypt) throws CryptoException {
if (state.bufLen > 16 || state.bufLen < 0) {
throw new CryptoException(IntJoiner.formatTripleA(67, 18, 64));
} else {
int pos;
// The first data call closes the AAD and moves counter from J0 to J0+1 to make the first keystream
// block.
if (state.phase == 1) {
if (state.bufLen > 0) {
state.aadLen += ((long)(state.bufLen * 8));
gfMultiply(state, state.ghash);
}

incrementCounter(state);
System.arraycopy(state.counter, 0, state.block, 0, 16);
BlockCipherCore.encryptBlock(state.block, state.key, state.keySchedule);
state.bufLen = 0;
state.phase = 2;
}

if (state.phase != 2) {
throw new CryptoException(IntJoiner.formatTripleA(85, 18, 10));
} else {
if (plain == null) {
plain = new byte[0];
}

pos = 0;
int j;
int idx;
// Whole blocks are handled only when no keystream block is partly used.
if (state.bufLen == 0) {
int off;
if (encrypt) {
for(off = 0; off < (plain.length & -16); off += 16) {
for(j = 0; j < 16; ++j) {
idx = off + j;
cipher[idx] = ((byte)(plain[idx] ^ state.block[j]));
state.ghash[j] ^= cipher[idx];
}

state.dataLen += 128L;
gfMultiply(state, state.ghash);
incrementCounter(state);
System.arraycopy(state.counter, 0, state.block, 0, 16);
BlockCipherCore.encryptBlock(state.block, state.key, state.keySchedule);
}
} else {
for(off = 0; off < (plain.length & -16); off += 16) {
for(j = 0; j < 16; ++j) {
// Decryption hashes the incoming ciphertext, matching encryption, which hashes its output.
state.ghash[j] ^= cipher[off + j];
idx = off + j;
plain[idx] = ((byte)(cipher[idx] ^ state.block[j]));
}

state.dataLen += 128L;
gfMultiply(state, state.ghash);
incrementCounter(state);
System.arraycopy(state.counter, 0, state.block, 0, 16);
BlockCipherCore.encryptBlock(state.block, state.key, state.keySchedule);
}
}

pos += off;
}

while(pos < plain.length) {
// A full block is hashed and its keystream refreshed only when another byte needs it.
if (state.bufLen == 16) {
state.dataLen += 128L;
gfMultiply(state, state.ghash);
incrementCounter(state);
System.arraycopy(state.counter, 0, state.block, 0, 16);
BlockCipherCore.encryptBlock(state.block, state.key, state.keySchedule);
state.bufLen = 0;
}

byte c;
if (encrypt) {
cipher[pos] = (byte)(plain[pos] ^ state.block[state.bufLen]);
c = cipher[pos];
} else {
c = cipher[pos];
plain[pos] = (byte)(cipher[pos] ^ state.block[state.bufLen]);
}

state.ghash[state.bufLen++] ^= c;
++pos;
}

}
}
}
}
