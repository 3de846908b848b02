/*
 * Checks the app's stream codecs, date helpers and 3-D Secure web pieces under Robolectric. Text
 * is written through CompressedOutputStream as raw deflate, read back by the JDK Inflater, then
 * wrapped in a zlib header and Adler-32 trailer and read again through ZlibInputStream. Bad
 * trailers, bad headers and writes after close must throw. The remaining tests check that
 * DateParser parses and formats with given patterns, that the challenge client answers requests
 * with empty responses and does not call its listener, and that the error event passes on its
 * cause's code and message.
 */
package app.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import com.nsoftware.ipworks3ds.sdk.core.ClientWebChallengeListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.zip.Adler32;
import java.util.zip.Inflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextStreamsTest {
    /**
     * 65 ASCII bytes, so the byte count and the character count are the same.
     */
    private static final byte[] TEXT = "Shawarma, falafel and hummus; shawarma, falafel and hummus again.".getBytes(StandardCharsets.UTF_8);

    /**
     * Writes the first 20 bytes and then the other 45; with flushHalfway a flush falls between
     * them, and the test requires that the result still inflates to the whole text as one stream.
     */
    private static byte[] deflate(boolean flushHalfway) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        CompressedOutputStream out = new CompressedOutputStream(raw);
        out.write(TEXT, 0, 20);
        if (flushHalfway) {
            out.flush();
        }
        out.write(TEXT, 20, TEXT.length - 20);
        out.close();
        return raw.toByteArray();
    }

    /**
     * The raw stream wrapped as zlib: header, data, Adler-32 of the text.
     */
    private static byte[] zlib(byte[] raw, long adler) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 0x78 means deflate with a 32K window, and 0x9C makes the two-byte header a multiple of
        // 31 (0x789C = 30876 = 31 * 996), as zlib requires.
        out.write(0x78);
        out.write(0x9C);
        out.write(raw, 0, raw.length);
        // Puts the Adler-32 in big-endian order, shifts 24, 16, 8, 0; write(int) keeps only the
        // low 8 bits of each shifted value.
        for (int shift = 24; shift >= 0; shift -= 8) {
            out.write((int) (adler >> shift));
        }
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each call asks for at most 7 bytes, so the 65-byte text takes at least 10 reads and
        // crosses many chunk boundaries.
        byte[] buffer = new byte[7];
        for (int n; (n = in.read(buffer, 0, buffer.length)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void whatTheDeflaterWritesTheZlibReaderReadsBack() throws Exception {
        Adler32 adler = new Adler32();
        adler.update(TEXT);
        for (boolean flush : new boolean[]{false, true}) {
            byte[] raw = deflate(flush);
            // nowrap mode reads bare deflate data, so this passes only if the writer adds no
            // header or trailer of its own.
            Inflater plain = new Inflater(true);
            plain.setInput(raw);
            byte[] inflated = new byte[TEXT.length];
            assertEquals(TEXT.length, plain.inflate(inflated));
            assertArrayEquals(TEXT, inflated);
            assertArrayEquals(TEXT, readAll(new ZlibInputStream(new ByteArrayInputStream(zlib(raw, adler.getValue())), true)));
        }
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        // Even with nothing written, close must emit bytes, because a deflate stream needs at
        // least one final block.
        new CompressedOutputStream(sink).close();
        assertTrue(sink.size() > 0);
    }

    @Test
    public void aCorruptTrailerOrHeaderIsRefused() throws Exception {
        byte[] raw = deflate(false);
        try {
            // 12345 is not the text's checksum, so the reader must throw CodecException with code
            // 127 while readAll drains it.
            readAll(new ZlibInputStream(new ByteArrayInputStream(zlib(raw, 12345)), true));
            fail();
        } catch (CodecException e) {
            assertEquals(127, e.code);
        }
        // 0x7802 leaves 1 over when divided by 31, 0x79 gives compression method 9 instead of 8,
        // and a lone byte is a truncated header; the constructor itself must throw.
        for (byte[] header : new byte[][]{{0x78, 0x02}, {0x79, (byte) 0x9C}, {0x78}}) {
            try {
                new ZlibInputStream(new ByteArrayInputStream(header), true);
                fail();
            } catch (IOException expected) {
                // refused
            }
        }
        CompressedOutputStream closed = new CompressedOutputStream(new ByteArrayOutputStream());
        closed.close();
        try {
            closed.write(1);
            fail();
        } catch (IOException expected) {
            // refused
        }
    }

    @Test
    public void datesFormatAndParseInTheirOwnFormats() {
        // Changes the JVM-wide default zone and does not restore it, so later tests in the same
        // JVM also run in UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // The text does not match the first pattern, so only the second one can give the date.
        Date date = DateParser.parseWithFormats("2026-12-18 10:30", new String[]{"dd/MM/yyyy", "yyyy-MM-dd HH:mm"});
        // The parsed pattern has no seconds, so they format as 00.
        assertEquals("18/12/2026 10:30:00", DateParser.formatDate(date, "dd/MM/yyyy HH:mm:ss"));
        assertEquals("2026-12-18", new DateParser(date.getTime()).formatWithPattern("yyyy-MM-dd"));
        try {
            DateParser.parseWithFormats("tomorrow", new String[]{"yyyy-MM-dd"});
            fail();
        } catch (CodecException e) {
            assertEquals(202, e.code);
        }
        try {
            // An unusable pattern gives the same code, 202, as text that matches no pattern.
            DateParser.formatDate(date, "bad pattern q");
            fail();
        } catch (CodecException e) {
            assertEquals(202, e.code);
        }
    }

    /**
     * Whether a request is the challenge hinges on hidden names, so these requests are not:
     * each is answered, empty, and none reaches the listener.
     */
    @Test
    public void theWebChallengeClientAnswersEveryRequestItIntercepts() throws Exception {
        List<String> heard = new ArrayList<>();
        ChallengeWebViewClient client = new ChallengeWebViewClient(heard::add);
        // The interceptor must return an empty body (read gives -1) declared as UTF-8, not null.
        WebResourceResponse response = client.interceptRequest(Uri.parse("https://acs.example/challenge?creq=abc"));
        assertEquals(-1, response.getData().read());
        assertEquals("UTF-8", response.getEncoding());
        // A null URL gets no response at all.
        assertNull(client.shouldInterceptRequest(null, (String) null));
        assertTrue(client.shouldOverrideUrlLoading(null, "https://acs.example/challenge?creq=abc"));
        // An empty URL is still overridden, that is, kept out of the WebView.
        assertTrue(client.shouldOverrideUrlLoading(null, ""));
        assertTrue(client.isRootPath(Uri.parse("about:blank")));
        assertTrue(heard.isEmpty());
    }

    @Test
    public void theErrorEventCarriesTheCodeAndMessage() {
        // The integer code comes back from the event as the string "1002".
        ErrorEventInfo event = new ErrorEventInfo(new CauseException(1002, "Challenge timed out"));
        assertEquals("1002", event.getErrorCode());
        assertEquals("Challenge timed out", event.getErrorMessage());
    }
}
