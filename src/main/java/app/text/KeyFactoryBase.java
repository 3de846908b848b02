package app.text;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Base class for key factory wrappers.  Holds a key pair and creates
 * key factories, from the configured provider where one is set.
 *
 */
public abstract class KeyFactoryBase {

  public PrivateKey privateKey = null;

  public PublicKey publicKey = null;

  public int keyType = 0;

  public static KeyFactory createKeyFactory (String algo,String provider) throws Exception {
    // In client mode the configured provider always overrides the argument.
    if (RuntimeFlags.clientMode) {
      provider = ProviderSettings.PROVIDER;
    }
    // A null or empty provider falls back to the default provider lookup.
    if (provider!=null && provider.length()>0) {
      return KeyFactory.getInstance(algo,provider);
    }
    else {
      return KeyFactory.getInstance(algo);
    }
  }

  public abstract int getKeyType ();

}
