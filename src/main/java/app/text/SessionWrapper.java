/*
 * Forwards session operations to a delegate whose type depends on the global
 * RuntimeFlags.clientMode flag: a ClientSession in client mode, an EcEngine otherwise. In client
 * mode, settings that exist only on the engine (enabled, ready, strict) are ignored when set and
 * report fixed values when read. On the engine side, process derives key material with a
 * counter-driven HMAC loop over a digest of the key. transform either digests the key or, when the
 * engine is enabled, validates its input and then throws.
 */
package app.text;

/**
 * Proxies session object methods.
 *
 */
public class SessionWrapper {

  /**
   * Must match the current mode. Each method casts it without checking, so a mismatched type
   * throws ClassCastException.
   */
  public CipherConfig delegate = null;

  public SessionWrapper (CipherConfig delegate) {
    this.delegate = delegate;
  }

  /**
   * The engine branch clears the params object, which is the same object that getPosition and
   * setPosition use.
   */
  public void reset () {
    if (RuntimeFlags.clientMode) {
      ClientSession local = (ClientSession)delegate;
      local.cachedKey = null;
      local.cachedData = null;
    }
    else {
      ((EcEngine)delegate).params.clear();
    }
  }

  /**
   * A client session has no ready state, so this reads false whatever setReady was given.
   */
  public boolean isReady () {
    if (RuntimeFlags.clientMode) {
      return false;
    }
    return ((EcEngine)delegate).ready;
  }

  public void setEnabled (boolean state) {
    if (RuntimeFlags.clientMode) {
      return;
    }
    ((EcEngine)delegate).enabled = state;
  }

  /**
   * The position lives on the session in client mode and on the engine's params otherwise, so get
   * and set always address the same store within one mode.
   */
  public int getPosition () {
    if (RuntimeFlags.clientMode) {
      return ((ClientSession)delegate).position;
    }
    return ((EcEngine)delegate).params.position;
  }

  public void setPosition (int val) {
    if (RuntimeFlags.clientMode) {
      ((ClientSession)delegate).position = val;
    }
    else {
      ((EcEngine)delegate).params.position = val;
    }
  }

  public void setReady (boolean state) {
    if (RuntimeFlags.clientMode) {
      return;
    }
    ((EcEngine)delegate).ready = state;
  }

  public CurveKey getKey (boolean bet) throws CryptoException {
    if (RuntimeFlags.clientMode) {
      return (CurveKey)((ClientSession)delegate).getKey(bet);
    }
    return ((EcEngine)delegate).getKey(bet);
  }

  public void setStrict (boolean strict) {
    if (RuntimeFlags.clientMode) {
      return;
    }
    ((EcEngine)delegate).strict = strict;
  }

  /**
   * Client mode always reports strict, since setStrict cannot change it there.
   */
  public boolean isStrict () {
    if (RuntimeFlags.clientMode) {
      return true;
    }
    return ((EcEngine)delegate).strict;
  }

  public void setKey (CurveKey key) throws CryptoException {
    if (RuntimeFlags.clientMode) {
      ((ClientSession)delegate).setKey(key);
    }
    else {
      ((EcEngine)delegate).setKey(key);
    }
  }

  /**
   * The client call passes an empty string and false as its extra arguments.
   */
  public boolean verify (byte[] msg,byte[] signatureKeys) throws CryptoException {
    if (RuntimeFlags.clientMode) {
      return ((ClientSession)delegate).verify(msg,"",signatureKeys,false);
    }
    else {
      return ((EcEngine)delegate).verify(msg,signatureKeys);
    }
  }

  public byte[] process (CurveKey key,String algo,byte[] curve,byte[] outputKeyLength,byte[] signature,byte[] nonce,byte[] mbz) throws CryptoException {
    if (RuntimeFlags.clientMode) {
      return ((ClientSession)delegate).process(key,algo,curve,outputKeyLength,signature,nonce,mbz);
    }
    else {
      EcEngine eng = (EcEngine)delegate;
      // On an enabled engine every path throws. An upper-cased algo must equal one accepted name,
      // then curve, outputKeyLength and signature are checked in that order.
      if (eng.enabled) {
        if (algo!=null && algo.length()>0) {
          algo = algo.toUpperCase();
          if (!algo.equals(SessionMessages.decode(485,6,46))) {
            throw new CryptoException(SessionMessages.decode(491,31,107));
          }
        }
        eng.applyKey(key);
        if (curve==null || curve.length<=0) {
          throw new CryptoException(SessionMessages.decode(789,30,115));
        }
        else if (outputKeyLength==null || outputKeyLength.length<=0) {
          throw new CryptoException(SessionMessages.decode(819,29,96));
        }
        else if (signature!=null && signature.length>0) {
          // A non-empty signature raises CodecException 702; a missing one raises a
          // CryptoException.
          throw new CodecException(702,SessionMessages.decode(878,16,66));
        }
        else {
          throw new CryptoException(SessionMessages.decode(848,30,1));
        }
      }
      // An empty algo falls back to a fixed default name before the HMAC is built.
      if (algo==null || algo.length()==0) {
        algo = SessionMessages.decode(522,6,100);
      }
      // prepare runs before applyKey, so the params read below reflect the key.
      eng.prepare();
      eng.applyKey(key);
      if (curve==null || curve.length<=0) {
        throw new CryptoException(SessionMessages.decode(1229,30,119));
      }
      else if (outputKeyLength==null || outputKeyLength.length<=0) {
        throw new CryptoException(SessionMessages.decode(1259,29,85));
      }
      else if (signature==null || signature.length<=0) {
        throw new CryptoException(SessionMessages.decode(1288,30,4));
      }
      else {
        byte[] keyData = null;
        // Key material comes from the params' digest when one is in use, and from its keyData
        // otherwise.
        if (eng.params.usesDigest()) {
          keyData = EcEngine.computeDigest(eng.params.digest,key,false);
        }
        else {
          keyData = EcEngine.computeDigest(eng.params.keyData,key,false);
        }
        byte[] inputs = EcEngine.combineInputs(curve,outputKeyLength,signature,nonce,mbz);
        BufferedDigest hmac = CryptoUtil.getHmac(algo);
        // The output size in bytes is the digest object's count field divided by 8.
        int totalLen = hmac.count/8;
        int hmacLen = CryptoUtil.getDigestSize(hmac)/8;
        // Enough cycles to fill the output, the last one only in part; at least one always runs.
        int cycles = (totalLen+hmacLen-1)/hmacLen;
        // When totalLen is 0, cycles comes out as 0 and is forced to 1. The single copy then moves
        // min(hmacLen, 0) = 0 bytes.
        if (cycles<1) {
          cycles = 1;
        }
        byte[] outputData = new byte[totalLen];
        // Each cycle hashes a 4-byte counter i, then the key material, then the combined inputs.
        for (int i=1;i<=cycles;i++) {
          byte[] seed = ByteUtil.intBytes(i,4);
          hmac.reset();
          hmac.update(seed,0,seed.length);
          System.arraycopy(seed,0,seed,0,seed.length);
          hmac.update(keyData,0,keyData.length);
          System.arraycopy(keyData,0,keyData,0,keyData.length);
          hmac.finishCopy(inputs,0,inputs.length);
          // Cycle i fills the slice starting at (i-1)*hmacLen. With totalLen 48 and hmacLen 32,
          // cycle 2 copies min(32, 16) = 16 bytes at offset 32.
          System.arraycopy(hmac.pending,0,outputData,(i-1)*hmacLen,Math.min(hmacLen,totalLen-(i-1)*hmacLen));
        }
        return outputData;
      }
    }
  }

  public byte[] transform (CurveKey key,int transform,byte[] method,byte[] bet,byte[] nonceSig) throws CryptoException {
    if (RuntimeFlags.clientMode) {
      return ((ClientSession)delegate).transform(key,transform,method,bet,nonceSig);
    }
    else {
      EcEngine eng = (EcEngine)delegate;
      // On a disabled engine the key digest is computed and transformed here.
      if (!eng.enabled) {
        if (transform==12) {
          // Transform 12 needs a non-empty method and a bet of exactly 64 bytes.
          if (method==null || bet==null || bet.length==0 || method.length==0) {
            throw new CryptoException(SessionMessages.decode(1139,33,59));
          }
          else if (bet.length!=64) {
            throw new CryptoException(SessionMessages.decode(1172,30,117));
          }
          else if (method.length<=0) {
            throw new CryptoException(SessionMessages.decode(1202,27,127));
          }
        }
        eng.prepare();
        eng.applyKey(key);
        byte[] curve;
        if (eng.params.usesDigest()) {
          curve = EcEngine.computeDigest(eng.params.digest,key,false);
        }
        else {
          curve = EcEngine.computeDigest(eng.params.keyData,key,false);
        }
        // The method is prepended to bet, so a 2-byte method and a 64-byte bet give 66 bytes that
        // are mixed into the digest with 48.
        if (transform==12) {
          if (method!=null && method.length>0) {
            byte[] temp = new byte[bet.length+method.length];
            System.arraycopy(method,0,temp,0,method.length);
            System.arraycopy(bet,0,temp,method.length,bet.length);
            bet = temp;
          }
          curve = ByteMixer.mix(curve,bet,48);
        }
        else if (transform!=99) {
          curve = EcEngine.transformWith(transform,method,curve,bet,nonceSig);
        }
        return curve;
      }
      else if (eng.params.isSealed() || eng.params.isReadOnly()) {
        throw new CryptoException(SessionMessages.decode(449,36,37));
      }
      else {
        String entry = EcEngine.DEFAULT_VARIANT;
        if (transform>=7 && transform<=11) {
          entry = EcEngine.VARIANT_RANGE;
        }
        else if (transform==12) {
          entry = EcEngine.VARIANT_TWELVE;
        }
        else if (transform==99) {
          entry = EcEngine.VARIANT_NINETY_NINE;
        }
        eng.applyKey(key);
        // An identity comparison is enough here because entry is assigned directly from the
        // constant.
        if (entry==EcEngine.VARIANT_TWELVE) {
          if (method==null || bet==null || bet.length==0 || method.length==0) {
            throw new CryptoException(SessionMessages.decode(683,33,42));
          }
          else if (bet.length!=64) {
            throw new CryptoException(SessionMessages.decode(716,30,50));
          }
          else if (method==null || method.length<=0) {
            throw new CryptoException(SessionMessages.decode(746,27,122));
          }
        }
        // Whatever the variant, this branch ends in CodecException 702 once validation passes.
        throw new CodecException(702,SessionMessages.decode(773,16,105));
      }
    }
  }

  /**
   * Returns normally outside client mode and throws inside it.
   */
  public void checkAvailable () {
    if (RuntimeFlags.clientMode) {
      throw new CodecException(InternalMessages.decode(1275,37,62));
    }
  }

}
