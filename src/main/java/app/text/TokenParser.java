/*
 * Opens a password-protected key file and collects the records in it. parse first checks the
 * structure's shape and algorithm identifiers. It then recomputes a MAC over the protected section
 * with a key derived from the password and compares it with the stored MAC. If they match, it
 * decrypts the body with decryptLayer and walks the key sets, collecting names and record coders.
 * decryptLayer and transform both read the password stored by parse, so parse must set it first.
 * After a successful parse, root wraps the first record and session is registered under the first
 * name.
 */
package app.text;

import java.util.Vector;

public class TokenParser {
   /**
    * RecordCoder objects from key sets of usage 1 or 3, in file order; cleared at the start of
    * each parse that has data.
    */
   public Vector entries = new Vector();
   /**
    * One cleaned name per key set of usage 1 or 3; the first one is used to register the session.
    */
   public Vector names = new Vector();
   public RootNode root;
   public KeyContainer session;
   /**
    * Set by parse and read by transform; while empty, encodeUtf16 gives no password bytes.
    */
   public String password;

   public TokenParser() {
      this.root = null;
      this.session = null;
      this.password = "";
   }

   public void parse(byte[] data, String pw) throws CodecException {
      // Null or empty data returns at once and leaves password, entries, names, root and session
      // as they were.
      if (data != null && data.length != 0) {
         password = pw;
         // Records and names are this call's alone.
         this.entries.clear();
         this.names.clear();
         EncodingBuffer outerDoc = new EncodingBuffer(data);
         outerDoc.open();
         // At least two children are required: child 0 holds the protected content and child 1
         // holds the MAC data; any further children are ignored.
         if (outerDoc.count() < 2) {
            throw new CodecException(447, IntJoiner.joinInts2(18202, 13, 90));
         } else {
            outerDoc.child(0).open();
            // Child 0 must have exactly two parts: algorithm parameters, then the nonceBytes that
            // are later decrypted.
            if (outerDoc.child(0).count() != 2) {
               throw new CodecException(447, IntJoiner.joinInts2(18215, 13, 66));
            } else {
               ParamHolder authParam = new ParamHolder();
               authParam.parse(outerDoc.child(0).child(0).content);
               // Every identifier checked in this parse is a hidden string, so a real key file stops here.
               if (!authParam.algorithm.oid.equals(IntJoiner.joinInts2(18228, 21, 2))) {
                  throw new CodecException(IntJoiner.joinInts2(18249, 53, 14));
               } else {
                  outerDoc.child(0).child(1).open();
                  byte[] nonceBytes = outerDoc.child(0).child(1).bytes();
                  outerDoc.child(1).open();
                  // Child 1 must have exactly three parts: MAC algorithm parameters,
                  // key-derivation parameters and the stored MAC value.
                  if (outerDoc.child(1).count() != 3) {
                     throw new CodecException(447, IntJoiner.joinInts2(18302, 13, 42));
                  } else {
                     ParamHolder encParam = new ParamHolder();
                     encParam.parse(outerDoc.child(1).child(0).content);
                     String hmacOid = encParam.algorithm.oid;
                     ParamHolder kdfParam = new ParamHolder();
                     kdfParam.parse(outerDoc.child(1).child(1).content);
                     outerDoc.child(1).child(2).open();
                     byte[] hmacOuter = outerDoc.child(1).child(2).bytes();
                     // The MAC covers the whole content of child 0, including its algorithm
                     // parameters, not only the encrypted bytes.
                     byte[] encData = outerDoc.child(0).content;
                     ParamHolder tokenParam = new ParamHolder();
                     if (!kdfParam.algorithm.oid.equals(IntJoiner.joinInts2(18668, 21, 62))) {
                        throw new CodecException(IntJoiner.joinInts2(18689, 38, 37));
                     } else {
                        EncodingBuffer kdfBuf = new EncodingBuffer(kdfParam.coder.getEncoded());
                        kdfBuf.readTag();
                        // The derivation parameters give the salt and iteration count. With three
                        // children the third holds the hash parameters and keyLen stays 0; with
                        // four, the third is a length and the fourth the hash. Any other count
                        // leaves tokenParam unparsed.
                        byte[] salt0 = kdfBuf.child(0).bytes();
                        int iters = kdfBuf.child(1).intValue();
                        int keyLen = 0;
                        if (kdfBuf.count() == 3) {
                           tokenParam.parse(kdfBuf.child(2).content);
                           keyLen = 0;
                        } else if (kdfBuf.count() == 4) {
                           keyLen = kdfBuf.child(2).intValue();
                           tokenParam.parse(kdfBuf.child(3).content);
                        }

                        byte[] macKey;
                        try {
                           // The MAC algorithm is checked before any key is derived; a mismatch
                           // fails with the identifier placed inside the message.
                           if (!hmacOid.equals(IntJoiner.joinInts2(18727, 19, 64))) {
                              throw new CodecException(IntJoiner.joinInts2(18746, 16, 77) + hmacOid + IntJoiner.joinInts2(18762, 19, 11));
                           }

                           CipherEngine hmac = CryptoUtil.getMacFunction(IntJoiner.joinInts2(18781, 10, 93));
                           // The MAC key is derived from the password and a fixed purpose string
                           // with salt0, iters and keyLen; macKey then holds the MAC computed over
                           // encData, not a key.
                           hmac.init(this.transform(IntJoiner.joinInts2(18791, 15, 120), salt0, iters, keyLen, tokenParam.algorithm.oid));
                           macKey = hmac.doFinal(encData);
                        } catch (CodecException e) {
                           throw e;
                        } catch (Exception e) {
                           // A MAC that can't be built or run is that error, not a mismatch.
                           throw new CodecException(e);
                        }

                        if (!ByteUtil.constantTimeEquals(hmacOuter, macKey)) {
                           throw new CodecException(IntJoiner.joinInts2(18315, 49, 48));
                        } else {
                           // The body is decrypted only after the MAC matches; decryptLayer
                           // returns null on any exception, including a failed tag check, and that
                           // null is reported here.
                           byte[] payload = this.decryptLayer(nonceBytes, IntJoiner.joinInts2(18364, 16, 106), authParam.coder);
                           if (payload == null) {
                              throw new CodecException(IntJoiner.joinInts2(18380, 17, 70));
                           } else {
                              EncodingBuffer keyFile = new EncodingBuffer(payload);
                              keyFile.open();
                              // Child 0 is read and ignored, children 2 and 3 are read and zeroed,
                              // and child 4 holds the key sets.
                              keyFile.child(0).intValue();
                              ByteUtil.zero(keyFile.child(2).bytes());
                              ByteUtil.zero(keyFile.child(3).bytes());
                              keyFile.child(4).open();

                              // Each key set has its usage in child 0 and its data in child 4, and
                              // may have a sixth child; children 1, 2, 3 and 5 are cleared or
                              // zeroed once read.
                              for(int i = 0; i < keyFile.child(4).count(); ++i) {
                                 keyFile.child(4).child(i).open();
                                 EncodingBuffer ks = keyFile.child(4).child(i);
                                 int keyUsage = ks.child(0).intValue();
                                 ByteUtil.clear(ks.child(1).bytes());
                                 ByteUtil.zero(ks.child(2).bytes());
                                 ByteUtil.zero(ks.child(3).bytes());
                                 byte[] ksb = ks.child(4).bytes();
                                 if (ks.count() == 6) {
                                    ByteUtil.clear(ks.child(5).bytes());
                                 }

                                 // Usages 1 and 3 carry a name and records; usages 2 and 4 carry
                                 // an encrypted pair of a string and bytes that is decrypted and
                                 // parsed; any other usage fails.
                                 if (keyUsage != 1 && keyUsage != 3) {
                                    if (keyUsage != 2 && keyUsage != 4) {
                                       throw new CodecException(IntJoiner.joinInts2(18402, 64, 87));
                                    }

                                    EncodingBuffer esb = new EncodingBuffer(ksb);
                                    esb.open();
                                    ParamHolder def2 = new ParamHolder();
                                    def2.parse(esb.child(0).content);
                                    if (!def2.algorithm.oid.equals(IntJoiner.joinInts2(18466, 21, 78))) {
                                       throw new CodecException(IntJoiner.joinInts2(18487, 53, 27));
                                    }

                                    // This layer uses its own purpose string, so the key differs
                                    // from the body's even with the same password and salt.
                                    byte[] payloadBytes = this.decryptLayer(esb.child(1).bytes(), IntJoiner.joinInts2(18540, 21, 88), def2.coder);
                                    EncodingBuffer parr = new EncodingBuffer(payloadBytes);
                                    parr.readTag();
                                    parr.child(0).stringValue();
                                    parr.child(1).bytes();
                                 } else {
                                    EncodingBuffer wrap = new EncodingBuffer(ksb);
                                    wrap.open();
                                    wrap.child(0).open();
                                    EncodingBuffer inner = wrap.child(0);
                                    ParamHolder mainParam = new ParamHolder();
                                    mainParam.parse(inner.child(0).content);
                                    if (!mainParam.algorithm.oid.equals(IntJoiner.joinInts2(18561, 21, 27))) {
                                       throw new CodecException(IntJoiner.joinInts2(18582, 53, 78));
                                    }

                                    // The decrypted entry supplies the set's name: its body is
                                    // decoded as text and cleaned, then added before any of the
                                    // set's records.
                                    byte[] entryData = this.decryptLayer(inner.child(1).bytes(), IntJoiner.joinInts2(18635, 22, 25), mainParam.coder);
                                    Header3 sek = new Header3();
                                    sek.parse(entryData);
                                    this.names.add(ByteUtil.cleanName(ByteUtil.decodeText(sek.body(), IntJoiner.joinInts2(18657, 11, 55))));
                                    wrap.child(1).open();

                                    // Each element of wrap's second child becomes a RecordCoder
                                    // loaded from its raw content and is appended in order.
                                    for(int j = 0; j < wrap.child(1).count(); ++j) {
                                       BlockCoder re = new RecordCoder();
                                       re.load(wrap.child(1).child(j).content);
                                       this.entries.add(re);
                                    }
                                 }
                              }

                              // Only the first record becomes the root, and a file with no records
                              // fails; names cannot be empty here, because every record is added
                              // after its set's name.
                              this.root = this.entries.size() == 0 ? null : new RootNode((RecordCoder)this.entries.get(0));
                              if (this.root == null) {
                                 throw new CodecException(IntJoiner.joinInts2(18397, 5, 14));
                              } else {
                                 this.session = new KeyContainer();
                                 Registry.register(this.session, (String)this.names.get(0));
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   // Derives the key from the algorithm parameters and decrypts data whose tag is stored at its end.
   public final byte[] decryptLayer(byte[] data, String parameter, BlockCoder algID) {
      ParamHolder kdf = new ParamHolder();
      // The coder's encoding has key-derivation settings in child 0 and cipher settings in child
      // 1.
      EncodingBuffer data1 = new EncodingBuffer(algID.getEncoded());
      data1.readTag();
      byte[] col3;
      int prc;
      int keyLen;
      // Only a matching derivation identifier supplies the salt, the iteration count and an
      // optional length and hash. Three entries give length 32 plus the hash, and four give a
      // stored length and then the hash. Without a match, salt is null, count is 0, length is 32
      // and kdf stays unparsed.
      if (data1.child(0).child(0).stringValue().equals(IntJoiner.joinInts2(18806, 21, 75))) {
         col3 = data1.child(0).child(1).child(0).bytes();
         prc = data1.child(0).child(1).child(1).intValue();
         if (data1.child(0).child(1).count() == 3) {
            kdf.parse(data1.child(0).child(1).child(2).content);
            keyLen = 32;
         } else if (data1.child(0).child(1).count() == 4) {
            keyLen = data1.child(0).child(1).child(2).intValue();
            kdf.parse(data1.child(0).child(1).child(3).content);
         } else {
            keyLen = 32;
         }
      } else {
         col3 = null;
         prc = 0;
         keyLen = 32;
      }

      // The tag length defaults to 12 bytes; a matching cipher identifier replaces it with the
      // stored value and supplies col2.
      int ice2 = 12;
      byte[] col2 = null;
      if (data1.child(1).child(0).stringValue().equals(IntJoiner.joinInts2(18827, 23, 48))) {
         col2 = data1.child(1).child(1).child(0).bytes();
         ice2 = data1.child(1).child(1).child(1).intValue();
      }

      byte[] col1 = this.transform(parameter, col3, prc, keyLen, kdf.algorithm.oid);

      try {
         MacEngine iceEncrypt = (MacEngine)CryptoUtil.parseCipher(IntJoiner.joinInts2(18850, 7, 25));
         // init takes the tag length in bits, so the default 12 bytes becomes 96.
         iceEncrypt.init(ice2 * 8);
         byte[] tag = new byte[ice2];
         // The last ice2 bytes of data are split off as the tag and the rest is processed; data
         // shorter than ice2 makes arraycopy throw, which ends in null.
         System.arraycopy(data, data.length - ice2, tag, 0, ice2);
         return iceEncrypt.doFinal(col1, col2, null, tag).update(data, 0, data.length - ice2);
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * At both call sites keyLen receives the iteration count and ivLen the derived length; they go
    * to pbkdf2Checked as its first and last arguments.
    */
   public final byte[] transform(String inputData, byte[] saltData, int keyLen, int ivLen, String hashID) {
      // The password bytes come first, then the purpose string, each with its own two-byte
      // terminator unless that string is empty.
      byte[] bsKey = encodeUtf16(this.password);
      byte[] bsInput = encodeUtf16(inputData);
      byte[] bsCombined = new byte[bsKey.length + bsInput.length];
      System.arraycopy(bsKey, 0, bsCombined, 0, bsKey.length);
      System.arraycopy(bsInput, 0, bsCombined, bsKey.length, bsInput.length);
      // Only two hash identifiers are accepted, each mapped to its own function name; any other
      // identifier, or any exception during derivation, gives null.
      if (hashID.equals(IntJoiner.joinInts2(18857, 19, 65))) {
         try {
            return CryptoUtil.pbkdf2Checked(keyLen, IntJoiner.joinInts2(18876, 10, 31), bsCombined, saltData, ivLen);
         } catch (Exception e) {
            return null;
         }
      } else if (hashID.equals(IntJoiner.joinInts2(18886, 23, 13))) {
         try {
            return CryptoUtil.pbkdf2Checked(keyLen, IntJoiner.joinInts2(18909, 12, 78), bsCombined, saltData, ivLen);
         } catch (Exception e) {
            return null;
         }
      } else {
         return null;
      }
   }

   // Big-endian UTF-16 with a trailing two-byte null terminator; empty input gives an empty array.
   public static byte[] encodeUtf16(String inputData) {
      byte[] bsUTF16;
      if (inputData.length() > 0) {
         // The terminator is the array's two last zero bytes, left as allocated; for "ab" the
         // result is 6 bytes: 00 61 00 62 00 00.
         bsUTF16 = new byte[(inputData.length() + 1) * 2];

         // Each char is written as one 16-bit unit, so a character outside the basic plane takes
         // its two surrogate units, four bytes.
         for(int i = 0; i != inputData.length(); ++i) {
            bsUTF16[i * 2] = (byte)(inputData.charAt(i) >>> 8);
            bsUTF16[i * 2 + 1] = (byte)inputData.charAt(i);
         }
      } else {
         bsUTF16 = new byte[0];
      }

      return bsUTF16;
   }
}
