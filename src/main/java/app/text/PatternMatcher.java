/*
 * Wraps a regex Matcher and runs its whole-input match once, at construction, so matched and group
 * read that one result.
 */
package app.text;

import java.util.regex.Matcher;

/** The result of matching a whole specification. */
public class PatternMatcher {
    public String text;
    public Matcher matcher;
    public boolean matched;

    public PatternMatcher(String text, Matcher matcher) {
        this.text = text;
        this.matcher = matcher;
        this.matched = matcher.matches();
    }

    public String group(int i) {
        return matcher.group(i);
    }
}
