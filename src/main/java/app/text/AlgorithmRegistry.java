/*
 * Maps algorithm names to fresh engine instances for a Providers caller, with one factory method
 * per kind: cipher, parameters, digest, MAC and key agreement. Each factory lowercases its
 * argument, compares it against names built at run time by IntConcat.concatInts, and returns a new
 * object for the first match. Where nothing matches, it throws a CryptoException whose message is
 * assembled by StringBuilderFactory around the name it was given. createDigest and
 * createMessageDigest share one table. The constructor separately fills five public name lists
 * that the factories shown here never read.
 */
package app.text;

import java.util.List;
import java.util.Vector;

/** Stock {@link Providers} adapter that maps algorithm names to
 * the in-tree engines. Names are matched case-insensitively; the
 * MAC factory also strips hyphens before matching. Unknown names
 * throw {@link CryptoException}. */
public class AlgorithmRegistry
  extends Providers {
  /**
   * Built once at class initialisation, and returned as-is by getName.
   */
  public static final String NAME
    = IntConcat.concatInts(1103, 35, 54);
  /**
   * These are public, mutable Vector instances that the constructor populates. Callers may add or
   * remove entries, and that changes only these lists, not what the factory methods accept.
   */
  public List digestNames = new Vector(),
    macNames = new Vector(),
    keyAgreementNames = new Vector(),
    cipherNames = new Vector(),
    signatureNames = new Vector();

  /**
   * The order of the add calls below fixes each list's iteration order: 5 digest names, 13 MAC
   * names, 7 key-agreement names, 3 cipher names and 11 signature names.
   */
  public AlgorithmRegistry() {
    digestNames.add(IntConcat.concatInts(1138, 3, 102));
    digestNames.add(IntConcat.concatInts(1141, 3, 19));
    digestNames.add(IntConcat.concatInts(1144, 7, 126));
    digestNames.add(IntConcat.concatInts(1151, 5, 39));
    digestNames.add(IntConcat.concatInts(1156, 5, 32));
    macNames.add(IntConcat.concatInts(1161, 4, 116));
    macNames.add(IntConcat.concatInts(1165, 6, 108));
    macNames.add(IntConcat.concatInts(1171, 7, 29));
    macNames.add(IntConcat.concatInts(1178, 6, 114));
    macNames.add(IntConcat.concatInts(1184, 7, 53));
    macNames.add(IntConcat.concatInts(1191, 6, 64));
    macNames.add(IntConcat.concatInts(1197, 7, 81));
    macNames.add(IntConcat.concatInts(1204, 6, 49));
    macNames.add(IntConcat.concatInts(1210, 7, 3));
    macNames.add(IntConcat.concatInts(1217, 3, 91));
    macNames.add(IntConcat.concatInts(1220, 3, 66));
    macNames.add(IntConcat.concatInts(1223, 3, 84));
    macNames.add(IntConcat.concatInts(1226, 7, 108));
    keyAgreementNames.add(IntConcat.concatInts(1233, 8, 3));
    keyAgreementNames.add(IntConcat.concatInts(1241, 10, 102));
    keyAgreementNames.add(IntConcat.concatInts(1251, 7, 40));
    keyAgreementNames.add(IntConcat.concatInts(1258, 10, 80));
    keyAgreementNames.add(IntConcat.concatInts(1268, 10, 1));
    keyAgreementNames.add(IntConcat.concatInts(1278, 10, 45));
    keyAgreementNames.add(IntConcat.concatInts(1288, 13, 70));
    cipherNames.add(IntConcat.concatInts(1301, 3, 20));
    cipherNames.add(IntConcat.concatInts(1304, 3, 40));
    cipherNames.add(IntConcat.concatInts(1307, 9, 116));
    signatureNames.add(IntConcat.concatInts(1316, 3, 121));
    signatureNames.add(IntConcat.concatInts(1319, 6, 72));
    signatureNames.add(IntConcat.concatInts(1325, 4, 125));
    signatureNames.add(IntConcat.concatInts(1329, 9, 87));
    signatureNames.add(IntConcat.concatInts(1338, 3, 95));
    signatureNames.add(IntConcat.concatInts(1341, 5, 22));
    signatureNames.add(IntConcat.concatInts(1346, 7, 114));
    signatureNames.add(IntConcat.concatInts(1353, 8, 83));
    signatureNames.add(IntConcat.concatInts(1361, 7, 81));
    signatureNames.add(IntConcat.concatInts(1368, 17, 38));
    signatureNames.add(IntConcat.concatInts(1385, 7, 1));
  }

  /** Cipher factory; several names may map to the same engine.
   *
   * @throws CryptoException if the algorithm isn't recognised;
   * @param name algorithm name (case-insensitive). */
  @Override
  public SymmetricCipher createCipher(String name)
    throws CryptoException {
    // toLowerCase() with no argument uses the default locale. A null name throws
    // NullPointerException here, before any comparison.
    String lName = name.toLowerCase();
    // The chain stops at the first equal name, so the order of branches matters only if two
    // branches produce the same string. Every successful call constructs a new engine, so callers
    // never share state.
    if (lName.equals(IntConcat.concatInts(1961, 3, 61)))
      return new CipherAlpha();
    else if (lName.equals(IntConcat.concatInts(1964, 4, 62))
      || lName.equals(IntConcat.concatInts(1968, 9, 105)))
      return new KeyScheduleCipher();
    else if (lName.equals(IntConcat.concatInts(1977, 3, 15)))
      return new PackedWordCipher();
    else if (lName.equals(IntConcat.concatInts(1980, 3, 32)))
      return new CipherBeta();
    else if (lName.equals(IntConcat.concatInts(1983, 5, 82))
      || lName.equals(IntConcat.concatInts(1988, 7, 14)))
      return new CipherGamma();
    else if (lName.equals(IntConcat.concatInts(1995, 8, 60)))
      return new CipherDelta();
    else if (lName.equals(IntConcat.concatInts(2003, 7, 94)))
      return new CipherEpsilon();
    else if (lName.equals(IntConcat.concatInts(2010, 4, 116)))
      return new CipherZeta();
    else if (lName.equals(IntConcat.concatInts(2014, 3, 38))
      || lName.equals(IntConcat.concatInts(2017, 7, 60)))
      return new CipherEta();
    else if (lName.equals(IntConcat.concatInts(2024, 3, 6)))
      return new CipherTheta();
    else if (lName.equals(IntConcat.concatInts(2027, 4, 74))
      || lName.equals(IntConcat.concatInts(2031, 8, 110)))
      return new CipherIota();
    else if (lName.equals(IntConcat.concatInts(2039, 5, 72))
      || lName.equals(IntConcat.concatInts(2044, 17, 2)))
      return new CipherKappa();
    else if (lName.equals(IntConcat.concatInts(2061, 8, 87)))
      return new CipherLambda();
    else if (lName.equals(IntConcat.concatInts(2069, 7, 124)))
      return new CipherMu();
    else if (lName.equals(IntConcat.concatInts(2076, 7, 26)))
      return new CipherNu();
    else if (lName.equals(IntConcat.concatInts(2083, 8, 32)))
      return new CipherXi();
    else if (lName.equals(IntConcat.concatInts(2091, 17, 29)))
      return new CipherOmicron();
    else if (lName.equals(IntConcat.concatInts(2108, 7, 94)))
      return new CipherPi();
    // The unmatched name is appended as the caller supplied it, before lowercasing, between two
    // message chunks.
    throw new CryptoException(StringBuilderFactory.toStringChunk(2154, 16, 88, StringBuilderFactory.appendChunk(2115, 39, 113, new StringBuilder(), name)));
  }

  /** Generic-parameter factory. The last group of names yields
   * an {@link EcEngine} with {@code enabled} switched off.
   *
   * @throws CryptoException if the algorithm isn't recognised;
   * @param name algorithm name (case-insensitive). */
  @Override
  public CipherConfig createParameters(String name)
    throws CryptoException {
    // Same lowercase-then-compare scheme as createCipher. A null name fails here with
    // NullPointerException.
    String lName = name.toLowerCase();
    // The three names just below each get a single-name branch, while the EcEngine branch accepts
    // any of five names.
    if (lName.equals(IntConcat.concatInts(1392, 3, 115)))
      return new RsaPkcs1OaepEngine();
    else if (lName.equals(IntConcat.concatInts(1395, 3, 73)))
      return new ElGamalEngine();
    else if (lName.equals(IntConcat.concatInts(1398, 7, 30)))
      return new RabinEngine();
    else if (lName.equals(IntConcat.concatInts(1405, 3, 77))
      || lName.equals(IntConcat.concatInts(1408, 5, 9))
      || lName.equals(IntConcat.concatInts(1413, 4, 22))
      || lName.equals(IntConcat.concatInts(1417, 5, 51))
      || lName.equals(IntConcat.concatInts(1422, 5, 62))) {
      // All five names share one EcEngine configuration. None of them selects a different setting.
      EcEngine ecg = new EcEngine();
      // The flag is set on every fresh instance before it is returned, so an EcEngine from this
      // factory always starts with enabled false.
      ecg.enabled = false;
      return ecg;
    }
    // Reports the caller's original, un-lowercased name.
    throw new CryptoException(StringBuilderFactory.toStringChunk(1467, 16, 98, StringBuilderFactory.appendChunk(1427, 40, 109, new StringBuilder(), name)));
  }

  /** Digest factory; delegates to {@link #createMessageDigest}. */
  @Override
  public BufferedDigest createDigest(String algorithm)
    throws CryptoException {
    // Delegating keeps a single name table. Anything added to createMessageDigest becomes
    // reachable through both entry points.
    return createMessageDigest(algorithm);
  }

  /** MAC factory. Hyphens are removed from the name before it is
   * matched case-insensitively.
   *
   * @throws CryptoException on unrecognised names;
   * @param algorithm MAC algorithm name. */
  @Override
  public CipherEngine createMac(String algorithm)
    throws CryptoException {
    // The hyphens are removed before lowercasing, so a name with hyphens matches its hyphen-free
    // form. For example, "A-b-C" becomes "AbC" and then "abc". The parameter itself is reassigned,
    // which matters for the exception message below.
    algorithm = algorithm.replace("-", "");
    // This is the hyphen-free name in lowercase. It is the only string the comparisons see.
    String lcAlg = algorithm.toLowerCase();
    // The first two branches pass null to their constructors, and the rest use no-argument
    // constructors. Each match returns a new object.
    if (lcAlg.equals(IntConcat.concatInts(1763, 8, 41)))
      return new RawCipher(null);
    else if (lcAlg.equals(IntConcat.concatInts(1771, 7, 54)))
      return new GcmSecretKeySpec(null);
    else if (lcAlg.equals(IntConcat.concatInts(1778, 10, 32)))
      return new XorCipher();
    else if (lcAlg.equals(IntConcat.concatInts(1788, 10, 80)))
      return new ShiftCipher();
    else if (lcAlg.equals(IntConcat.concatInts(1798, 10, 6)))
      return new SwapCipher();
    else if (lcAlg.equals(IntConcat.concatInts(1808, 10, 97)))
      return new MixCipher();
    else if (lcAlg.equals(IntConcat.concatInts(1818, 13, 107)))
      return new DefaultSettings();
    // The message contains the hyphen-stripped form of the name, not the exact string the caller
    // passed in.
    throw new CryptoException(StringBuilderFactory.toStringChunk(1871, 16, 16, StringBuilderFactory.appendChunk(1831, 40, 23, new StringBuilder(), algorithm)));
  }

  /** Key-agreement factory (case-insensitive).
   *
   * @throws CryptoException on unrecognised names. */
  @Override
  public RandomSource createKeyAgreement(String algorithm)
    throws CryptoException {
    // This is not hyphen-stripped, unlike createMac, so a hyphenated spelling must appear
    // literally in the table to match.
    String name = algorithm.toLowerCase();
    // Three entries are tried in order, and each match returns a new instance.
    if (name.equals(IntConcat.concatInts(1887, 3, 65)))
      return new ByteRng();
    else if (name.equals(IntConcat.concatInts(1890, 3, 89)))
      return new SecureRandomSource();
    else if (name.equals(IntConcat.concatInts(1893, 9, 114)))
      return new NullRandom();
    // Reports the original-case algorithm string.
    throw new CryptoException(StringBuilderFactory.toStringChunk(1945, 16, 47, StringBuilderFactory.appendChunk(1902, 43, 0, new StringBuilder(), algorithm)));
  }

  /** Digest factory. Names are matched case-insensitively and
   * several names may map to the same digest. Unknown names throw.
   *
   * @throws CryptoException on unknown algorithms;
   * @param algorithm digest name (case-insensitive). */
  @Override
  public BufferedDigest createMessageDigest(String algorithm)
    throws CryptoException {
    // Lowercased with the default locale. Both createDigest and createMessageDigest reach this
    // line.
    String lcAlg = algorithm.toLowerCase();
    // Several branches accept two or three spellings for one class. Adding an alias means
    // extending that branch's condition, not adding a new branch.
    if (lcAlg.equals(IntConcat.concatInts(1483, 4, 26))
      || lcAlg.equals(IntConcat.concatInts(1487, 5, 100)))
      return new ByteSource();
    else if (lcAlg.equals(IntConcat.concatInts(1492, 3, 100)))
      return new DigestAlpha();
    else if (lcAlg.equals(IntConcat.concatInts(1495, 3, 70)))
      return new DigestBeta();
    else if (lcAlg.equals(IntConcat.concatInts(1498, 3, 104)))
      return new DigestGamma();
    else if (lcAlg.equals(IntConcat.concatInts(1501, 7, 100)))
      return new DigestDelta();
    else if (lcAlg.equals(IntConcat.concatInts(1508, 6, 1))
      || lcAlg.equals(IntConcat.concatInts(1514, 7, 103)))
      return new DigestEpsilon();
    else if (lcAlg.equals(IntConcat.concatInts(1521, 6, 25))
      || lcAlg.equals(IntConcat.concatInts(1527, 7, 7)))
      return new DigestZeta();
    else if (lcAlg.equals(IntConcat.concatInts(1534, 6, 52))
      || lcAlg.equals(IntConcat.concatInts(1540, 7, 73)))
      return new DigestEta();
    else if (lcAlg.equals(IntConcat.concatInts(1547, 6, 99))
      || lcAlg.equals(IntConcat.concatInts(1553, 7, 45)))
      return new HashCore();
    else if (lcAlg.equals(IntConcat.concatInts(1560, 10, 101))
      || lcAlg.equals(IntConcat.concatInts(1570, 11, 26)))
      return new Digest512();
    else if (lcAlg.equals(IntConcat.concatInts(1581, 10, 96))
      || lcAlg.equals(IntConcat.concatInts(1591, 11, 119)))
      return new DigestTheta();
    else if (lcAlg.equals(IntConcat.concatInts(1602, 9, 50))
      || lcAlg.equals(IntConcat.concatInts(1611, 10, 94))
      || lcAlg.equals(IntConcat.concatInts(1621, 5, 108)))
      return new DigestIota();
    else if (lcAlg.equals(IntConcat.concatInts(1626, 8, 126))
      || lcAlg.equals(IntConcat.concatInts(1634, 8, 82)))
      return new DigestKappa();
    else if (lcAlg.equals(IntConcat.concatInts(1642, 8, 85))
      || lcAlg.equals(IntConcat.concatInts(1650, 8, 54)))
      return new DigestLambda();
    else if (lcAlg.equals(IntConcat.concatInts(1658, 8, 20))
      || lcAlg.equals(IntConcat.concatInts(1666, 8, 71)))
      return new DigestMu();
    else if (lcAlg.equals(IntConcat.concatInts(1674, 8, 40))
      || lcAlg.equals(IntConcat.concatInts(1682, 8, 88)))
      return new DigestNu();
    else if (lcAlg.equals(IntConcat.concatInts(1690, 8, 26)))
      return new DigestOmicron();
    else if (lcAlg.equals(IntConcat.concatInts(1698, 8, 27)))
      return new DigestXi();
    else if (lcAlg.equals(IntConcat.concatInts(1706, 7, 123)))
      return new DigestPi();
    // Thrown only after every branch above has failed to match. The message includes the caller's
    // original-case name.
    throw new CryptoException(StringBuilderFactory.toStringChunk(1747, 16, 74, StringBuilderFactory.appendChunk(1713, 34, 86, new StringBuilder(), algorithm)));
  }

  /** Provider name. */
  @Override
  public String getName() { return NAME; }
}
