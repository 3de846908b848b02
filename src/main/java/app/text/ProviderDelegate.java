/*
 * Forwards key loading, block processing and verification to one handle. The handle is cast to
 * ClientSession when BaseSession.clientMode is set and to RsaPkcs1OaepEngine otherwise. At every
 * call the handle must match the current mode, or the cast throws ClassCastException. init loads
 * the key, process and processFinal map to the engine's decodeBlock and encodeBlock, verify maps
 * to verifyBlock, and reset drops the stored key values.
 */
package app.text;

public class ProviderDelegate {
   public CipherConfig handle;

   /**
    * Client mode clears only the session key and secret references; otherwise every modulus,
    * exponent, prime, exponent-of-prime and coefficient reference is set to null.
    */
   public void reset() {
      if (BaseSession.clientMode) {
         ((ClientSession)this.handle).sessionKey = null;
         ((ClientSession)this.handle).sessionSecret = null;
      } else {
         ((RsaPkcs1OaepEngine)this.handle).modulus = null;
         ((RsaPkcs1OaepEngine)this.handle).publicExponent = null;
         ((RsaPkcs1OaepEngine)this.handle).privateExponent = null;
         ((RsaPkcs1OaepEngine)this.handle).prime1 = null;
         ((RsaPkcs1OaepEngine)this.handle).prime2 = null;
         ((RsaPkcs1OaepEngine)this.handle).crtCoefficient = null;
         ((RsaPkcs1OaepEngine)this.handle).primeExponentP = null;
         ((RsaPkcs1OaepEngine)this.handle).primeExponentQ = null;
      }

   }

   /**
    * Returns the bit length that CryptoUtil reports for the handle; a CryptoException is rethrown
    * wrapped in CodecException.
    */
   public int availableBytes() {
      try {
         return CryptoUtil.getBitLength(this.handle);
      } catch (CryptoException e) {
         throw new CodecException(e);
      }
   }

   public void init(RsaKeyData algorithmSpec) throws CryptoException {
      if (BaseSession.clientMode) {
         ((ClientSession)this.handle).setKey(algorithmSpec);
      } else {
         ((RsaPkcs1OaepEngine)this.handle).setKeyParameters(algorithmSpec);
      }

   }

   public byte[] process(byte[] input, boolean oaepInit, byte[] oaepParams, Object secretKey, String secretKeyAlgorithm) throws CryptoException {
      // In client mode process maps to process; on the engine it maps to decodeBlock, with the
      // same arguments in the same order.
      return BaseSession.clientMode ? ((ClientSession)this.handle).process(input, oaepInit, oaepParams, secretKey, secretKeyAlgorithm) : ((RsaPkcs1OaepEngine)this.handle).decodeBlock(input, oaepInit, oaepParams, secretKey, secretKeyAlgorithm);
   }

   public byte[] processFinal(byte[] input, boolean oaepInit, byte[] oaepParams, Object secretKey, String secretKeyAlgorithm) throws CryptoException {
      // processFinal maps to the engine's encodeBlock when not in client mode.
      return BaseSession.clientMode ? ((ClientSession)this.handle).processFinal(input, oaepInit, oaepParams, secretKey, secretKeyAlgorithm) : ((RsaPkcs1OaepEngine)this.handle).encodeBlock(input, oaepInit, oaepParams, secretKey, secretKeyAlgorithm);
   }

   public boolean verify(byte[] input, String mgfAlgorithmName, byte[] oaepParams, boolean trailerField, int saltLength, boolean p_trailerField) throws CryptoException {
      // saltLength and p_trailerField reach only the engine path, which also receives
      // mgfAlgorithmName in both its second and fifth positions.
      return BaseSession.clientMode ? ((ClientSession)this.handle).verify(input, mgfAlgorithmName, oaepParams, trailerField) : ((RsaPkcs1OaepEngine)this.handle).verifyBlock(input, mgfAlgorithmName, oaepParams, trailerField, mgfAlgorithmName, saltLength, p_trailerField);
   }

   /**
    * algorithmOid is not stored; only the handle is kept.
    */
   public ProviderDelegate(CipherConfig algorithm, int algorithmOid) {
      this.handle = algorithm;
   }
}
