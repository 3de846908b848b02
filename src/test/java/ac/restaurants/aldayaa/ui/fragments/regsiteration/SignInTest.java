/*
 * Drives the sign-in screens of a running MainActivity under Robolectric: each test types into
 * fields and clicks buttons on the fragment that AppRun.top reports, then waits for the fragment
 * or dialog the flow should reach. The code sent for a number is read back from the server log by
 * codeSentTo. sendNumber's wait for EnterPasswordFragment comes before any read of that log.
 * Sign-in state is checked through PrefManager, and one test delivers the code as an incoming SMS
 * broadcast whose raw PDU deliverPdu builds.
 */
package ac.restaurants.aldayaa.ui.fragments.regsiteration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ac.restaurants.AppRun;
import ac.restaurants.R;
import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.ui.fragments.HomeFragment;
import ac.restaurants.aldayaa.utility.PrefManager;

import android.content.Intent;
import android.provider.Telephony;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Ten digits beginning 078; the validation test uses a nine-digit number and one beginning
     * 076, both of which the screen refuses.
     */
    private static final String NUMBER = "0781112222";
    private MainActivity main;

    @Before
    public void signedOut() throws Exception {
        // AppRun.servers() runs before AppRun.start() for every test, and main then holds the
        // activity in which all helpers below look up the top fragment.
        AppRun.servers();
        main = AppRun.start();
    }

    /**
     * The view is cast, so the id has to belong to an EditText on the fragment currently on top.
     */
    private void type(int id, String text) {
        ((EditText) AppRun.top(main).getView().findViewById(id)).setText(text);
    }

    private void tap(int id) {
        AppRun.top(main).getView().findViewById(id).performClick();
        // Each click is followed by AppRun.idle(), so checks made right after tap see the screen
        // as it stands once that call returns.
        AppRun.idle();
    }

    /**
     * The code the stand-in sent to the number, as its log shows it.
     */
    private static String codeSentTo(String number) throws Exception {
        // The whole log is read on each call, relative to the working directory.
        List<String> log = Files.readAllLines(Paths.get("target/stub-server.log"), StandardCharsets.UTF_8);
        // Only whole lines match, and each match overwrites code, so the last SMS to the number
        // wins; null comes back when no line matched.
        Pattern sms = Pattern.compile("SMS to " + number + ": (\\d+)");
        String code = null;
        for (String line : log) {
            Matcher matcher = sms.matcher(line);
            if (matcher.matches()) {
                code = matcher.group(1);
            }
        }
        return code;
    }

    private void sendNumber() throws Exception {
        type(R.id.create_account_fragment_mobile_no, NUMBER);
        tap(R.id.create_account_fragment_send);
        AppRun.waitFor(() -> AppRun.top(main) instanceof EnterPasswordFragment);
    }

    @Test
    public void aNumberOutsideTheRulesShowsTheFieldError() {
        for (String number : new String[]{"079123456", "0761234567"}) {
            type(R.id.create_account_fragment_mobile_no, number);
            tap(R.id.create_account_fragment_send);
            EditText field = AppRun.top(main).getView().findViewById(R.id.create_account_fragment_mobile_no);
            // The field must show the mandatory-field error, and the fragment must still be
            // CreateAccountFragment, so the click did not move on.
            assertEquals(main.getString(R.string.err_mandatory_field), field.getError().toString());
            assertTrue(AppRun.top(main) instanceof CreateAccountFragment);
        }
    }

    @Test
    public void theNumberThenTheCodeFromTheLogSignsIn() throws Exception {
        sendNumber();
        assertEquals(NUMBER, new PrefManager().getCreateAccount(main).getPhone());
        // The whole code from the log goes into the first code field.
        type(R.id.validation_fragment_code1, codeSentTo(NUMBER));
        tap(R.id.validation_fragment_register);
        AppRun.waitFor(() -> AppRun.top(main) instanceof HomeFragment);
        assertTrue(new PrefManager().getIsLogedin(main));
        assertFalse(new PrefManager().getToken(main).isEmpty());
    }

    @Test
    public void aWrongCodeSignsNobodyIn() throws Exception {
        sendNumber();
        // Picks a code certain to differ from the real one: 9999, or 8888 when the real code is
        // 9999.
        String wrong = codeSentTo(NUMBER).equals("9999") ? "8888" : "9999";
        type(R.id.validation_fragment_code1, wrong);
        tap(R.id.validation_fragment_register);
        // The wrong code must bring up a showing dialog before the test checks that the screen has
        // not moved and no login flag is set.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppRun.top(main) instanceof EnterPasswordFragment);
        assertFalse(new PrefManager().getIsLogedin(main));
    }

    @Test
    public void anSmsCarryingTheCodeSignsInAndALaterSmsIsIgnored() throws Exception {
        sendNumber();
        // The intent carries what the SMS-received broadcast carries: a "pdus" array of raw PDUs
        // and the "3gpp" format.
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        sms.putExtra("pdus", new Object[]{deliverPdu(codeSentTo(NUMBER))});
        sms.putExtra("format", "3gpp");
        main.sendBroadcast(sms);
        AppRun.waitFor(() -> AppRun.top(main) instanceof HomeFragment);
        assertTrue(new PrefManager().getIsLogedin(main));

        // putExtra replaces the earlier "pdus", so the same intent now carries a text with no
        // code.
        sms.putExtra("pdus", new Object[]{deliverPdu("See you at 8")});
        main.sendBroadcast(sms);
        AppRun.settle();
        assertTrue(AppRun.top(main) instanceof HomeFragment);
    }

    @Test
    public void skipOpensHomeAsAGuest() {
        tap(R.id.create_account_fragment_skip);
        assertTrue(AppRun.top(main) instanceof HomeFragment);
        assertNull(new PrefManager().getCreateAccount(main));
        assertFalse(new PrefManager().getIsLogedin(main));
    }

    /**
     * An SMS-DELIVER PDU (3GPP TS 23.040) from the number 12345 with text in the 7-bit alphabet,
     * as the radio hands it to the device.
     */
    private static byte[] deliverPdu(String text) {
        // codeSentTo returns null when no log line matched; this turns that into an assertion
        // failure rather than a NullPointerException on text.length().
        assertNotNull(text);
        byte[] head = {0x00, 0x04, 0x05, (byte) 0x81, 0x21, 0x43, (byte) 0xF5, 0x00, 0x00, 0x62, 0x21, (byte) 0x81, 0x01, 0x00, 0x00, 0x00};
        // Seven bits per character, rounded up to whole bytes: 4 characters take (28 + 7) / 8 = 4
        // bytes, and the 12 of "See you at 8" take (84 + 7) / 8 = 11.
        byte[] packed = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0; i < text.length(); i++) {
            int bit = i * 7;
            // Each character is taken by its low seven bits, with no table lookup.
            int septet = text.charAt(i) & 0x7F;
            packed[bit / 8] |= (byte) (septet << (bit % 8));
            // A septet starting at bit offset 2 or more overruns its byte, so its high bits spill
            // into the next: for i = 1, bit 7, one bit sits at the top of byte 0 and septet >> 1
            // goes into byte 1. The bound check keeps the last septet inside the array.
            if (bit % 8 > 1 && bit / 8 + 1 < packed.length) {
                packed[bit / 8 + 1] |= (byte) (septet >> (8 - bit % 8));
            }
        }
        byte[] pdu = new byte[head.length + 1 + packed.length];
        System.arraycopy(head, 0, pdu, 0, head.length);
        // The length byte counts characters, not packed bytes.
        pdu[head.length] = (byte) text.length();
        System.arraycopy(packed, 0, pdu, head.length + 1, packed.length);
        return pdu;
    }
}
