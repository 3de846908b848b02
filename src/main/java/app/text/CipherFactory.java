package app.text;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/** Compiles an algorithm-specification pattern; text that is no valid pattern matches itself. */
public class CipherFactory {
    public Pattern pattern;

    public CipherFactory(String regex, int flags) {
        try {
            pattern = Pattern.compile(regex, flags);
        } catch (PatternSyntaxException e) {
            pattern = Pattern.compile(Pattern.quote(regex), flags);
        }
    }
}
