package app.text;

/** Settings and property access shared by the stream classes. */
public class SessionLogger {
    public Options options = new Options();
    public Object baseSettings;

    /** The text encoding; apply sets it, an empty one means Globals.charset. */
    public static class Options {
        public String encoding = "";

        public void apply(String encoding) {
            this.encoding = encoding;
        }

        public String getEncoding() {
            return encoding == null || encoding.length() == 0 ? Globals.charset.name() : encoding;
        }
    }

    public SessionLogger(Object baseSettings) {
        this.baseSettings = baseSettings;
    }

    /** An unknown property is refused. */
    public String accessProperty(PropertyRequest req) throws CodecException {
        throw new CodecException(201, req.name);
    }

    public void onStateChange(boolean added) {
    }

    public void notifyError(int number, String message) {
    }
}
