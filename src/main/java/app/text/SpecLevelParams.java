package app.text;

import java.io.Serializable;
import java.security.spec.AlgorithmParameterSpec;

/**
 * Accepts only tag lengths 3 through 6; any other value throws.
 */
public class SpecLevelParams implements AlgorithmParameterSpec, Serializable {

public int tagLength;

public SpecLevelParams(int i) {
if (i == 3 || i == 4 || i == 5 || i == 6) {
this.tagLength = i;
} else {
throw new CodecException(280, IntJoiner.joinInts2(19751, 24, 83));
}
}
}
