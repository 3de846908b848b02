package app.text;

import java.security.spec.KeySpec;

/** Key specification that keeps none of its arguments. */
public class KeyMaterialSpec implements KeySpec {

  /**
   * Arguments are neither checked nor kept, so null is accepted.
   */
  public KeyMaterialSpec (byte[] keyData,SpecLevelParams config) {
  }

}
