package app.text;

import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The package's log and the charset of its text.
 */
public class Globals {
    public static final Logger logger = new Logger();
    public static Charset charset = StandardCharsets.UTF_8;

    public static class Logger {

        public void log(String message) {
            Log.d("app.text", message);
        }
    }
}
