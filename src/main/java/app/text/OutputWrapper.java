package app.text;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The stream that compressed output goes to; a write of null bytes writes nothing.
 */
public class OutputWrapper {
    public OutputStream target;
    public boolean closeTarget = true;

    public OutputWrapper(OutputStream target) {
        this.target = target;
    }

    public void write(byte[] bytes, int offset, int length) throws IOException {
        if (bytes != null && length > 0) {
            target.write(bytes, offset, length);
        }
    }

    public void flush() throws IOException {
        target.flush();
    }
}
