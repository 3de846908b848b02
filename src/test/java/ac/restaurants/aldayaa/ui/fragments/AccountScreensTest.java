/*
 * Drives the signed-in app through its drawer and checks the account screens: password change,
 * currency, language, inbox and logout. Outcomes are read from the main container's top fragment,
 * the latest DialogWarning's text, stored preferences, or the server log at
 * target/stub-server.log.
 */
package ac.restaurants.aldayaa.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ac.restaurants.AppRun;
import ac.restaurants.R;
import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.ui.activities.SplashActivity;
import ac.restaurants.aldayaa.ui.dialog.DialogWarning;
import ac.restaurants.aldayaa.ui.fragments.notification.InboxNotificationFragment;
import ac.restaurants.aldayaa.ui.fragments.regsiteration.CreateAccountFragment;
import ac.restaurants.aldayaa.utility.Constants;
import ac.restaurants.aldayaa.utility.MyHelper;
import ac.restaurants.aldayaa.utility.PrefManager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private MainActivity main;

    /**
     * Runs before each test, so each one begins on a freshly started, signed-in MainActivity.
     */
    @Before
    public void signedIn() throws Exception {
        AppRun.servers();
        AppRun.signedIn();
        main = AppRun.start();
    }

    /**
     * Drains the main looper after the click, so the fragment transaction has run before the
     * caller checks the top fragment.
     */
    private void drawer(int item) {
        main.findViewById(item).performClick();
        AppRun.idle();
    }

    private void type(int id, String text) {
        ((EditText) AppRun.top(main).getView().findViewById(id)).setText(text);
    }

    /**
     * Remembers the latest dialog, runs the action, then polls until a different DialogWarning is
     * showing, and returns its warning text. The comparison keeps a warning left over from an
     * earlier step from passing as the answer.
     */
    private String dialogAfter(Runnable action) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof DialogWarning
                && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_warning)).getText().toString();
    }

    private String changePassword(String current, String wanted, String again) throws InterruptedException {
        type(R.id.change_pass_fragment_cur_pass, current);
        type(R.id.change_pass_fragment_new_pass, wanted);
        type(R.id.change_pass_fragment_renew_pass, again);
        return dialogAfter(() -> AppRun.top(main).getView().findViewById(R.id.change_pass_fragment_save).performClick());
    }

    @Test
    public void changePasswordChecksTheFieldsThenTheShop() throws Exception {
        drawer(R.id.nav_change_password);
        assertTrue(AppRun.top(main) instanceof ChangePasswordFragment);

        // With every field empty, Save must open no dialog, so the latest dialog stays the earlier
        // one.
        Dialog before = ShadowDialog.getLatestDialog();
        AppRun.top(main).getView().findViewById(R.id.change_pass_fragment_save).performClick();
        AppRun.idle();
        assertEquals(before, ShadowDialog.getLatestDialog());

        // Each case breaks one rule in turn: fewer than six characters, new values that differ, a
        // wrong current password, and reuse of the current password. Only the last call changes
        // the password.
        assertEquals(main.getString(R.string.please_enter_atleast_six_digit_password), changePassword(AppRun.PASSWORD, "abc", "abc"));
        assertEquals(main.getString(R.string.lbl_error_password_not_match), changePassword(AppRun.PASSWORD, "abcdef1", "abcdef2"));
        assertEquals(main.getString(R.string.lbl_error_password_invalid), changePassword("wrong1", "abcdef1", "abcdef1"));
        assertEquals(main.getString(R.string.lbl_error_password_short_pass), changePassword(AppRun.PASSWORD, AppRun.PASSWORD, AppRun.PASSWORD));
        assertEquals(main.getString(R.string.lbl_error_password_changed), changePassword(AppRun.PASSWORD, "abcdef1", "abcdef1"));
        assertEquals("abcdef1", new PrefManager().getpassword(main));
        // The new password must be in PrefManager but must not appear among the default shared
        // preferences' values.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getAll().toString().contains("abcdef1"));

        ShadowDialog.getLatestDialog().findViewById(R.id.btnok).performClick();
        AppRun.idle();
        assertTrue(AppRun.top(main) instanceof HomeFragment);

        // Leaving before the shop answers: the new password is still stored, and nothing shows.
        drawer(R.id.nav_change_password);
        type(R.id.change_pass_fragment_cur_pass, "abcdef1");
        type(R.id.change_pass_fragment_new_pass, "ghijkl2");
        type(R.id.change_pass_fragment_renew_pass, "ghijkl2");
        // Back is pressed right after Save, while the request is still outstanding, and waitFor
        // then polls until the stored password becomes the new one.
        AppRun.top(main).getView().findViewById(R.id.change_pass_fragment_save).performClick();
        main.onBackPressed();
        AppRun.waitFor(() -> "ghijkl2".equals(new PrefManager().getpassword(main)));
        assertTrue(AppRun.top(main) instanceof HomeFragment);
    }

    @Test
    public void theChosenCurrencyPricesWhatTheAppShows() throws Exception {
        // Offline with no currencies stored, OK only closes the list.
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // Clearing the active network makes the app offline, and the saved NetworkInfo is restored
        // afterwards.
        shadowOf(network).setActiveNetworkInfo(null);
        drawer(R.id.nav_currency);
        // The currency screen is a Dialog, so it is found among the shown dialogs by type, not as
        // the top fragment.
        Dialog offline = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CurrencyFragment).findFirst().get();
        offline.findViewById(R.id.txtOK).performClick();
        assertFalse(offline.isShowing());
        shadowOf(network).setActiveNetworkInfo(online);

        drawer(R.id.nav_currency);
        Dialog currency = ShadowDialog.getLatestDialog();
        Spinner spinner = currency.findViewById(R.id.spinnerCurrency);
        // Waits for two currencies to fill the spinner before choosing the second.
        AppRun.waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 2);
        spinner.setSelection(1);
        currency.findViewById(R.id.txtOK).performClick();
        assertEquals("USD", new PrefManager().getCurrencyExchangeRate(main).getCurrencyTo());
        // A price of "10" must come out converted, with two decimals and the sign after the
        // amount.
        assertEquals("14.10 $", MyHelper.PriceFormatter("10", main));
    }

    @Test
    public void theLanguageSwitchRestartsInArabicAndBackAndTheShopPathsCarryIt() throws Exception {
        // Switching language stores Arabic, starts SplashActivity again and finishes this
        // activity.
        drawer(R.id.nav_lang);
        assertEquals(Constants.AR, new PrefManager().getAppLanguage(main));
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(main.isFinishing());

        // A fresh start must request categories under the Arabic store path and show the Arabic
        // home label.
        MainActivity again = AppRun.start();
        AppRun.waitFor(() -> log().contains("/demo_storear/rest/demo_storear/V1/ac/allcategoriestree"));
        assertEquals("الرئيسية", ((TextView) again.findViewById(R.id.nav_home)).getText().toString());

        again.findViewById(R.id.nav_lang).performClick();
        AppRun.idle();
        assertEquals(Constants.EN, new PrefManager().getAppLanguage(main));
        MainActivity english = AppRun.start();
        assertEquals("Home", ((TextView) english.findViewById(R.id.nav_home)).getText().toString());
    }

    /**
     * An IOException while reading the log becomes a test failure.
     */
    private static String log() {
        try {
            return Files.readString(Paths.get("target/stub-server.log"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theInboxListsTheFirstPageThenTheNextOnScrolling() throws Exception {
        drawer(R.id.nav_notifications);
        assertTrue(AppRun.top(main) instanceof InboxNotificationFragment);
        RecyclerView list = main.findViewById(R.id.inbox_notification_recycler_view);
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        // Scrolling far down and then a small step up and back is expected to load the next page,
        // so 25 items means it added five.
        list.scrollBy(0, 100000);
        list.scrollBy(0, -50);
        list.scrollBy(0, 50);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 25);
        // settle lets any further loads land, so a count that stays at 25 shows no extra page
        // came.
        AppRun.settle();
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void anUnknownDeviceGetsTheNoNotificationWarning() throws Exception {
        // A changed ANDROID_ID makes the app ask about a device the notification service does not
        // know.
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "unknown-device");
        assertEquals(main.getString(R.string.no_notification), dialogAfter(() -> drawer(R.id.nav_notifications)));
        main.onBackPressed();
        AppRun.idle();

        // An inbox left before the service answers shows nothing.
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.nav_notifications).performClick();
        // Commits the inbox at once, so back leaves it before its request returns.
        main.getSupportFragmentManager().executePendingTransactions();
        main.onBackPressed();
        // Two requests carrying the id give the log two occurrences, and split with limit -1 turns
        // two occurrences into three pieces.
        AppRun.waitFor(() -> log().split("unknown-device", -1).length == 3);
        AppRun.settle();
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void logoutSignsOutToTheSignInScreen() {
        // Logout must empty the token, clear the signed-in flag and show the sign-in screen.
        drawer(R.id.nav_logout);
        assertTrue(AppRun.top(main) instanceof CreateAccountFragment);
        assertEquals("", new PrefManager().getToken(main));
        assertFalse(new PrefManager().getIsLogedin(main));
    }
}
