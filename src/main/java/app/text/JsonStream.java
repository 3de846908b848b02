package app.text;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class JsonStream extends SessionLogger implements TextSink {
    public String name;
    public StringBuilder output;
    public String inputPath;
    public String outputPath;
    public boolean closeInput;
    public boolean closeOutput;
    public InputStream inputStream;
    public OutputStream outputStream;
    public boolean autoOpenInput;
    public boolean autoOpenOutput;
    public boolean indent;
    public String errorKey;
    public boolean escapeNonAscii;
    public boolean escapeControl;
    public ScopeStack stack;
    public JsonListener listener;
    public JsonCore core;
    public JsonStream(Object root, Object opts) {
        super(opts);
        this.name = "";
        this.output = new StringBuilder();
        this.inputPath = "";
        this.outputPath = "";
        this.closeInput = false;
        this.closeOutput = false;
        this.inputStream = null;
        this.outputStream = null;
        this.autoOpenInput = true;
        this.autoOpenOutput = true;
        this.indent = false;
        this.errorKey = "";
        this.escapeNonAscii = true;
        this.escapeControl = true;
        this.stack = new ScopeStack();
        if (root instanceof JsonListener) {
            this.listener = (JsonListener) root;
        }
        this.core = new JsonCore(this, this.baseSettings);
        this.options.apply(ErrorMessages.get(0, 5, 71));
        try {
            reset();
        } catch (CodecException e) {
        }
    }

    public void beginObject() throws CodecException {
        writeToken("{", 0);
    }

    public void endObject() throws CodecException {
        writeToken("}", 1);
    }

    public void beginArray() throws CodecException {
        writeToken("[", 2);
    }

    public void endArray() throws CodecException {
        writeToken("]", 3);
    }

    public void writeRaw(String text) throws CodecException {
        this.core.emit(text);
    }

    // Token types: 0 "{", 1 "}", 2 "[", 3 "]", 4 key, 5..9 values
    public final void writeToken(String text, int type) {
        int state = this.stack.getState();
        boolean hasValue = type >= 5 && type <= 9;
        switch (state) {
            case 0:
                if (type == 1 || type == 3 || type == 4) {
                    throw new CodecException(10232, ErrorMessages.get(651, 99, (char) 4));
                }
                break;
            case 1:
                if (type != 4 && type != 1) {
                    throw new CodecException(10232, ErrorMessages.get(750, 68, '?'));
                }
                break;
            case 2:
                if (type == 1 || type == 3 || type == 4) {
                    throw new CodecException(10232, ErrorMessages.get(818, 97, 'L'));
                }
                break;
            case 3:
                if (type == 1 || type == 4) {
                    throw new CodecException(10232, ErrorMessages.get(915, 87, '!'));
                }
                break;
            case 4:
                throw new CodecException(10232, ErrorMessages.get(1002, 60, 's'));
        }
        if (state == 0) {
            try {
                if (this.outputStream != null || this.outputPath.length() > 0) {
                    if (this.outputPath.length() > 0) {
                        this.outputStream = new FileOutputStream(this.outputPath);
                        this.closeOutput = true;
                    } else {
                        this.closeOutput = this.autoOpenOutput;
                    }
                } else {
                    this.output.setLength(0);
                }
            } catch (IOException e) {
                throw new CodecException(305, ErrorMessages.get(1062, 19, 'g') + this.outputPath + ErrorMessages.get(1081, 3, '^') + CodecException.describe(e));
            }
        }
        boolean needsComma = (state == 1 && type == 4 && this.stack.frame.count > 0) || (state == 3 && (hasValue || type == 0 || type == 2) && this.stack.frame.count > 0);
        if (needsComma) {
            emit(",");
        }
        String out = text;
        switch (type) {
            case 0:
                if (this.stack.hasPending()) {
                    this.stack.clearPending();
                }
                this.stack.openScope(0);
                this.stack.setState(1);
                break;
            case 1:
                this.stack.closeScope();
                break;
            case 2:
                if (this.stack.hasPending()) {
                    this.stack.clearPending();
                }
                this.stack.openScope(1);
                break;
            case 3:
                this.stack.closeScope();
                break;
            case 4:
                out = StringBuilderFactory.create("\"").append(JsonCore.escape(text, this.escapeNonAscii, this.escapeControl)).append("\":").toString();
                break;
            case 5:
                out = StringBuilderFactory.create("\"").append(JsonCore.escape(text, this.escapeNonAscii, this.escapeControl)).append("\"").toString();
                break;
            case 6:
                out = JsonCore.normalize(text);
                break;
            case 7:
                // The boolean literals are hidden strings, so no real boolean passes this check.
                if (!text.equals(ErrorMessages.get(593, 4, 7))) {
                    if (!text.equals(ErrorMessages.get(597, 5, 14))) {
                        throw new CodecException(10232, ErrorMessages.get(602, 45, 48));
                    }
                }
                break;
            case 8:
                out = ErrorMessages.get(647, 4, 91);
                break;
        }
        if (this.indent) {
            if (state == 2) {
                out = StringBuilderFactory.concat(" ", out);
            } else {
                int level = this.stack.scopes.size();
                if (type == 0 || type == 2) {
                    level--;
                }
                String pad = "";
                for (int i = 0; i < level; i++) {
                    pad = StringBuilderFactory.concat(pad, "  ");
                }
                out = StringBuilderFactory.concat(pad, out);
            }
            if (state != 0 && state != 2) {
                out = StringBuilderFactory.concat("\r\n", out);
            }
        }
        emit(out);
        if (hasValue || type == 1 || type == 3) {
            if (!this.stack.hasPending()) {
                this.stack.setState(4);
            } else if (this.stack.getState() == 2) {
                this.stack.setState(1);
            }
        }
        if (type == 4) {
            this.stack.setState(2);
        }
        if (this.stack.hasPending() && hasValue) {
            this.stack.clearPending();
        }
        if (this.stack.getState() == 4) {
            if (this.outputStream != null) {
                try {
                    this.outputStream.flush();
                } catch (IOException e2) {
                }
            }
            if (this.closeOutput && this.outputStream != null) {
                try {
                    this.outputStream.close();
                } catch (IOException e3) {
                }
                this.outputStream = null;
            }
        }
    }

    public final void emit(String text) {
        if (this.listener != null) {
            ((EmitListener) this.listener).onEmit(text);
        }
        if (this.outputStream != null) {
            try {
                String enc = this.options.encoding;
                if (enc == null) {
                    enc = "";
                }
                this.outputStream.write(ByteUtil.toBytes(text, enc));
            } catch (IOException e) {
                throw new CodecException(305, ErrorMessages.get(1084, 19, 17) + this.outputPath + ErrorMessages.get(1103, 3, '{') + CodecException.describe(e));
            }
        } else {
            this.output.append(text);
        }
    }

    public void writeString(String value) throws CodecException {
        writeToken(value, 4);
    }

    public void writeNamedValue(String key, String value, int valueKind) throws CodecException {
        writeToken(key, 4);
        writeTyped(value, valueKind);
    }

    public void writeTyped(String value, int kind) throws CodecException {
        int mapped = 9;
        String out = value;
        switch (kind) {
            case 2:
                mapped = 5;
                break;
            case 3:
                mapped = 6;
                break;
            case 4:
                mapped = 7;
                out = value.toLowerCase().trim();
                break;
            case 5:
                mapped = 8;
                break;
        }
        writeToken(out, mapped);
    }

    public void load() throws CodecException {
        if (this.core.escapeControl && this.core.maxDepth != 0) {
            throw new CodecException(202, ErrorMessages.get(45, 67, 'w'));
        }
        boolean hasFileInput = this.inputStream != null || this.inputPath.length() > 0;
        if (hasFileInput) {
            try {
                this.core.resetState();
                if (this.inputPath.length() > 0) {
                    this.inputStream = new FileInputStream(this.inputPath);
                    this.closeInput = true;
                } else {
                    this.closeInput = this.autoOpenInput;
                }
                InputStream in = this.inputStream;
                String enc = this.options.getEncoding();
                InputStreamReader reader = null;
                try {
                    reader = new InputStreamReader(in, enc);
                } catch (UnsupportedEncodingException e) {
                }
                if (reader == null) {
                    reader = new InputStreamReader(in);
                }
                BufferedReader buffer = new BufferedReader(reader);
                char[] buf = new char[131072];
                while (true) {
                    int count = buffer.read(buf, 0, buf.length);
                    if (count <= 0) {
                        break;
                    }
                    // Skip a leading byte order mark
                    if (buf[0] == 65279) {
                        this.core.feed(buf, 1, count - 1);
                    } else {
                        this.core.feed(buf, 0, count);
                    }
                }
            } catch (IOException e2) {
                throw new CodecException(305, ErrorMessages.get(112, 17, 14) + this.inputPath + ErrorMessages.get(129, 3, 'g') + CodecException.describe(e2));
            } finally {
                if (this.closeInput && this.inputStream != null) {
                    try {
                        this.inputStream.close();
                    } catch (IOException e3) {
                    }
                    this.inputStream = null;
                }
            }
        } else {
            this.core.parseText(this.name);
        }
        if (this.errorKey.length() > 0 && this.core.hasError(this.errorKey)) {
            this.core.emit(this.errorKey);
            throw new CodecException(0, this.core.getMessage());
        }
    }

    public void flush() throws CodecException {
        this.core.finish();
        ScopeStack s = this.stack;
        boolean clean = s.frame == null && s.scopes.size() == 0 && s.pending == 0;
        if (!clean && this.stack.getState() != 4) {
            throw new CodecException(10232, ErrorMessages.get(132, 70, 'c'));
        }
        if (this.outputStream != null) {
            try {
                this.outputStream.flush();
            } catch (IOException e) {
                throw new CodecException(304, CodecException.describe(e));
            }
        }
    }

    public void finish() throws CodecException {
        this.core.finish();
    }

    public void reset() throws CodecException {
        this.errorKey = "";
        this.name = "";
        this.output = new StringBuilder();
        this.inputPath = "";
        this.outputPath = "";
        this.closeInput = false;
        this.closeOutput = false;
        this.core.resetState();
        this.stack.scopes.clear();
        this.stack.frame = null;
        this.stack.pending = 0;
    }

    public int getTokenCount() {
        return this.core.nameList.count;
    }

    public String getNameAt(int index) {
        return this.core.nameList.items[index];
    }

    public int getDepth() {
        return this.core.getDepth();
    }

    public void setDepth(int depth) {
        this.core.setState(depth);
    }

    public void setLenient(boolean value) {
        this.core.lenient = value;
    }

    public boolean hasKey(String key) {
        return this.core.hasKey(key);
    }

    public void setEscapeControl(boolean value) {
        this.core.escapeControl = value;
    }

    public String getOutputString() {
        return this.output.toString();
    }

    public String getInputPath() {
        return this.core.inputPath;
    }

    public String getLastValue() {
        if (this.core.hasLast) {
            return this.core.lastValueText;
        }
        return this.core.lastToken == null ? "" : this.core.lastToken.text;
    }

    public String getMessage() {
        return this.core.getMessage();
    }

    @Override
    public String accessProperty(PropertyRequest req) throws CodecException {
        if (req.matches(ErrorMessages.get(222, 12, 11))) {
            if (req.isRead) {
                return StringBuilderFactory.create("").append(this.core.rootName).toString();
            }
            this.core.rootName = req.nextBoolean();
            return "";
        }
        if (req.matches(ErrorMessages.get(234, 15, 89))) {
            if (req.isRead) {
                return StringBuilderFactory.create("").append(!(this.core.state == 3)).toString();
            }
            this.core.setState(req.nextBoolean() ? 0 : 3);
            return "";
        }
        if (req.matches(ErrorMessages.get(249, 16, 103))) {
            if (req.isRead) {
                return StringBuilderFactory.create("").append(this.core.keyPrefix).toString();
            }
            this.core.keyPrefix = req.nextBoolean();
            return "";
        }
        if (req.matches(ErrorMessages.get(265, 20, 64))) {
            if (req.isRead) {
                return StringBuilderFactory.create("").append(this.core.keySeparator).toString();
            }
            this.core.keySeparator = req.nextBoolean();
            return "";
        }
        if (req.matches(ErrorMessages.get(285, 14, 29))) {
            if (req.isRead) {
                return StringBuilderFactory.create("").append(this.core.openMark).toString();
            }
            this.core.openMark = req.nextBoolean();
            return "";
        }
        if (req.matches(ErrorMessages.get(299, 21, 'w'))) {
            if (req.isRead) {
                return StringBuilderFactory.create("").append(this.core.closeMark).toString();
            }
            this.core.closeMark = req.nextBoolean();
            return "";
        }
        if (req.matches(ErrorMessages.get(320, 31, 'f'))) {
            if (req.isRead) {
                return StringBuilderFactory.create("").append(this.core.quoteChar).toString();
            }
            this.core.quoteChar = req.nextBoolean();
            return "";
        }
        if (req.matches(ErrorMessages.get(351, 23, 5))) {
            if (req.isRead) {
                return StringBuilderFactory.create("").append(this.core.state).toString();
            }
            setDepth(req.nextInt());
            return "";
        }
        if (req.matches(ErrorMessages.get(374, 13, 11))) {
            if (req.isRead) {
                return StringBuilderFactory.create("").append(this.core.indentSize).toString();
            }
            this.core.indentSize = req.nextInt();
            return "";
        }
        if (req.matches(ErrorMessages.get(387, 28, 82))) {
            if (req.isRead) {
                return StringBuilderFactory.create("").append(this.autoOpenInput).toString();
            }
            this.autoOpenInput = req.nextBoolean();
            return "";
        }
        if (req.matches(ErrorMessages.get(415, 29, 19))) {
            if (req.isRead) {
                return StringBuilderFactory.create("").append(this.autoOpenOutput).toString();
            }
            this.autoOpenOutput = req.nextBoolean();
            return "";
        }
        if (req.matches(ErrorMessages.get(444, 15, 38))) {
            if (req.isRead) {
                return StringBuilderFactory.create("").append(this.escapeNonAscii).toString();
            }
            this.escapeNonAscii = req.nextBoolean();
            return "";
        }
        if (req.matches(ErrorMessages.get(459, 26, 54))) {
            if (req.isRead) {
                return StringBuilderFactory.create("").append(this.core.lenient).toString();
            }
            this.core.lenient = req.nextBoolean();
            return "";
        }
        if (req.matches(ErrorMessages.get(485, 20, '~'))) {
            if (req.isRead) {
                return this.core.nullText;
            }
            this.core.nullText = req.value;
            return "";
        }
        if (req.matches(ErrorMessages.get(505, 18, 'f'))) {
            if (req.isRead) {
                return this.core.trueText;
            }
            this.core.trueText = req.value;
            return "";
        }
        if (req.matches(ErrorMessages.get(523, 11, ';'))) {
            if (req.isRead) {
                return StringBuilderFactory.create("").append(this.core.maxDepth).toString();
            }
            this.core.setMaxDepth(req.nextInt());
            return "";
        }
        if (req.matches(ErrorMessages.get(534, 11, '\u0003'))) {
            if (req.isRead) {
                return StringBuilderFactory.create("").append(this.indent).toString();
            }
            this.indent = req.nextBoolean();
            return "";
        }
        if (req.matches(ErrorMessages.get(545, 20, '}'))) {
            if (req.isRead) {
                return StringBuilderFactory.create("").append(this.escapeControl).toString();
            }
            this.escapeControl = req.nextBoolean();
            return "";
        }
        if (req.matches(ErrorMessages.get(565, 12, 't')) && req.isRead) {
            String out = "";
            if (!this.core.escapeControl) {
                // Path of the current element: named steps and bracketed indices
                NameList list = this.core.nameList;
                for (int i = 0; i < list.count; i++) {
                    out = list.items[i].length() > 0 ? StringBuilderFactory.create(out, "/").append(list.items[i]).toString() : StringBuilderFactory.create(StringBuilderFactory.create(out, "/["), list.indices[i], "]");
                }
            }
            return out;
        }
        if (req.matches(ErrorMessages.get(577, 16, 'e'))) {
            if (req.isRead) {
                return StringBuilderFactory.create("").append(this.core.hasLast).toString();
            }
            this.core.hasLast = req.nextBoolean();
            return "";
        }
        return super.accessProperty(req);
    }

    @Override
    public void onStateChange(boolean added) {
        if (this.core != null) {
            this.core.clearState();
        }
        super.onStateChange(added);
    }

    @Override
    public void notifyError(int number, String message) {
        if (this.listener != null) {
            this.listener.notifyError(number, message);
        }
    }
}
