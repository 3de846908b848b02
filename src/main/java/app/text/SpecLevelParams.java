/*
 * An algorithm parameter spec holding a tag length that the constructor accepts only from 3 to 6,
 * throwing CodecException for any other value.
 */
package app.text;

import java.io.Serializable;
import java.security.spec.AlgorithmParameterSpec;

public class SpecLevelParams implements AlgorithmParameterSpec, Serializable {

public int tagLength;

public SpecLevelParams(int tagLength) {
if (tagLength == 3 || tagLength == 4 || tagLength == 5 || tagLength == 6) {
this.tagLength = tagLength;
} else {
throw new CodecException(280, IntJoiner.joinInts2(19751, 24, 83));
}
}
}
