/*
 * Parses JSON text into a flat map from each object key to its value's text. It also records the
 * path and text of the last scalar read. feed gathers pieces and retries the full text each time,
 * treating EndOfInput as "wait for more". Other syntax errors go through fail, which notifies the
 * owner and then throws. clearState runs before each parse, so results describe only the latest
 * document.
 */
package app.text;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads a JSON document for a JsonStream: every key it holds with its last value, the path of the
 * last value read (nameList) and that value's text. Input may arrive in pieces through feed.
 */
public class JsonCore {
    public JsonStream owner;
    public Object settings;
    public NameList nameList = new NameList();
    /**
     * Keys are stored without their path, so {"a":{"x":1},"b":{"x":2}} leaves only x → "2".
     */
    public Map<String, String> values = new HashMap<>();
    /**
     * Pieces that have not yet formed a complete document.
     */
    public StringBuilder input = new StringBuilder();
    public String text;
    public int pos;
    public String message = "";
    public String inputPath = "";
    public boolean hasLast;
    public String lastValueText = "";
    public Token lastToken;
    public boolean escapeControl;
    public boolean lenient;
    public int maxDepth;
    public int state;
    public boolean rootName;
    public boolean keyPrefix;
    public boolean keySeparator;
    public boolean openMark;
    public boolean closeMark;
    public boolean quoteChar;
    public int indentSize = 2;
    public String nullText = "";
    public String trueText = "";

    /** A value as it stood in the text. */
    public static class Token {
        public String text;

        public Token(String text) {
            this.text = text;
        }
    }

    /** The text ended before the document did. */
    public static class EndOfInput extends CodecException {
        public EndOfInput() {
            super(203, "unexpected end of JSON text");
        }
    }

    public JsonCore(JsonStream owner, Object settings) {
        this.owner = owner;
        this.settings = settings;
    }

    public static String escape(String value, boolean nonAscii, boolean control) {
        StringBuilder out = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c == '\n' && control) out.append("\\n");
            else if (c == '\r' && control) out.append("\\r");
            else if (c == '\t' && control) out.append("\\t");
            else if ((c < 0x20 && control) || (c > 0x7e && nonAscii)) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.toString();
    }

    /** @return the number without surrounding space; anything else is refused. */
    public static String normalize(String number) {
        String n = number.trim();
        // Refuses forms such as "01", "+1", ".5" and "1.", following JSON's number grammar.
        if (!n.matches("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?")) throw new CodecException(10232, "not a JSON number: " + number);
        return n;
    }

    public void emit(String text) {
        owner.emit(text);
    }

    public void resetState() {
        input.setLength(0);
        clearState();
    }

    public void clearState() {
        nameList = new NameList();
        values.clear();
        message = "";
        hasLast = false;
        lastValueText = "";
        lastToken = null;
    }

    /** Adds text and reads the document once it is complete. */
    public void feed(char[] chars, int offset, int length) {
        // A document that ends early throws EndOfInput, which is swallowed. The text stays
        // buffered so the next piece retries the whole input. Other errors propagate and also
        // leave the buffer in place.
        input.append(chars, offset, length);
        try {
            parse(input.toString());
            input.setLength(0);
        } catch (EndOfInput e) {
        }
    }

    public void finish() {
        // Parses whatever is left. An incomplete document now surfaces as EndOfInput instead of
        // being held.
        if (input.length() > 0) parse(input.toString());
    }

    public void parseText(String json) {
        clearState();
        parse(json);
    }

    public void parse(String json) {
        clearState();
        text = json;
        pos = 0;
        NameList path = new NameList();
        readValue(path, 0);
        skipSpace();
        // Anything other than whitespace after the top-level value is an error.
        if (pos < text.length()) fail("unexpected text after the document");
    }

    public void readValue(NameList path, int depth) {
        // A maxDepth of 0 means no limit. The document itself is depth 0, so with maxDepth 2,
        // {"a":{"b":1}} passes but one more level of nesting fails.
        if (maxDepth > 0 && depth > maxDepth) fail("document nested too deep");
        char c = peek();
        if (c == '{') {
            pos++;
            // next skips whitespace and consumes a character. If that character is not the closing
            // brace, stepping back one position lets the loop read the first key from it.
            if (next() == '}') return;
            pos--;
            do {
                skipSpace();
                if (peek() != '"') fail("key expected");
                String key = readString();
                if (next() != ':') fail("':' expected");
                NameList inner = copy(path);
                inner.add(key, 0);
                int before = pos;
                readValue(inner, depth + 1);
                // The value's raw text is stored for numbers, literals and containers, so
                // {"a":[1,2]} stores "[1,2]". Strings store their unescaped text instead, so
                // "x\"y" is stored as x"y.
                String raw = text.substring(before, pos).trim();
                values.put(key, raw.startsWith("\"") ? lastValueText : raw);
            } while (separator('}'));
        } else if (c == '[') {
            pos++;
            if (next() == ']') return;
            pos--;
            int index = 0;
            do {
                NameList inner = copy(path);
                // Array steps use an empty name and the element's index.
                inner.add("", index++);
                readValue(inner, depth + 1);
            } while (separator(']'));
        } else {
            String value;
            if (c == '"') value = readString();
            else {
                int start = pos;
                while (pos < text.length() && ",}] \t\r\n".indexOf(text.charAt(pos)) < 0) pos++;
                // Inside a container, reaching the end means the text is incomplete. At top level
                // a bare "12" is already a whole document.
                if (pos == text.length() && depth > 0) throw new EndOfInput();
                value = text.substring(start, pos);
                // Only true, false and null pass unchecked. Every other bare token must be a JSON
                // number.
                if (!value.equals("true") && !value.equals("false") && !value.equals("null")) normalize(value);
            }
            // Only scalars update the last path and value; an empty {} or [] leaves the previous
            // ones.
            nameList = path;
            hasLast = true;
            lastValueText = value;
            lastToken = new Token(value);
        }
    }

    /** @return true after a comma, false at the closing mark. */
    public boolean separator(char close) {
        char c = next();
        if (c == ',') return true;
        if (c != close) fail("',' or '" + close + "' expected");
        return false;
    }

    public String readString() {
        StringBuilder out = new StringBuilder();
        pos++;
        while (true) {
            if (pos >= text.length()) throw new EndOfInput();
            char c = text.charAt(pos++);
            if (c == '"') return out.toString();
            if (c != '\\') {
                out.append(c);
                continue;
            }
            if (pos >= text.length()) throw new EndOfInput();
            char e = text.charAt(pos++);
            if (e == 'u') {
                if (pos + 4 > text.length()) throw new EndOfInput();
                // Takes exactly four hex digits as one char. Non-hex digits raise
                // NumberFormatException from Integer.parseInt.
                out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                pos += 4;
            } else {
                // The escape letter's index picks the same position in the output table, so 'n' at
                // index 5 gives a newline.
                int i = "\"\\/bfnrt".indexOf(e);
                if (i < 0) fail("bad escape");
                out.append("\"\\/\b\f\n\r\t".charAt(i));
            }
        }
    }

    public char peek() {
        skipSpace();
        // Running out of text is reported as EndOfInput so that feed can wait for more.
        if (pos >= text.length()) throw new EndOfInput();
        return text.charAt(pos);
    }

    public char next() {
        char c = peek();
        pos++;
        return c;
    }

    public void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }

    public static NameList copy(NameList path) {
        NameList out = new NameList();
        // Each nested value gets its own copy, so sibling paths never share arrays.
        for (int i = 0; i < path.count; i++) out.add(path.items[i], path.indices[i]);
        return out;
    }

    public void fail(String why) {
        // The owner is told before the exception leaves the parser.
        owner.notifyError(203, why);
        throw new CodecException(203, why + " at " + pos);
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    /** A document holding key is an error report: its value becomes the message. */
    public boolean hasError(String key) {
        // A present key also stores its value as the message returned by getMessage.
        if (!values.containsKey(key)) return false;
        message = values.get(key);
        return true;
    }

    public String getMessage() {
        return message;
    }

    public int getDepth() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMaxDepth(int maxDepth) {
        this.maxDepth = maxDepth;
    }
}
