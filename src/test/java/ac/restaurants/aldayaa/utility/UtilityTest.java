/*
 * Checks PrefManager and Utility against a Robolectric context: stored values come back through
 * their getters, prices are formatted with the chosen or else the default currency, and the time,
 * date and base64 helpers give the expected strings. Each test starts from unset preferences,
 * which the first assertions rely on.
 */
package ac.restaurants.aldayaa.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ac.restaurants.AppRun;
import ac.restaurants.aldayaa.model.CurrencyResponse;
import ac.restaurants.aldayaa.model.ExchangeRate;
import ac.restaurants.aldayaa.model.request.ReqCustomerToken;
import ac.restaurants.aldayaa.model.response.ProfileInfo;
import ac.restaurants.aldayaa.model.request.ReqAddress;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {
    /**
     * JUnit creates a fresh instance per test method, so each test gets its own PrefManager.
     */
    private final Context context = AppRun.context();
    private final PrefManager prefs = new PrefManager();

    /**
     * ExchangeRate takes its rate as text, such as "1.41".
     */
    private static ExchangeRate rate(String to, String value, String symbol) {
        ExchangeRate rate = new ExchangeRate();
        rate.setCurrencyTo(to);
        rate.setRate(value);
        rate.setSymbol(symbol);
        return rate;
    }

    @Test
    public void theLanguageAndObjectsStoredComeBackAndNothingStoredIsNull() {
        assertEquals(Constants.EN, prefs.getAppLanguage(context));
        prefs.setAppLanguage(context, Constants.AR);
        assertEquals(Constants.AR, prefs.getAppLanguage(context));

        assertNull(prefs.getProfileInfo(context));
        assertNull(prefs.getCountryAbreviationResponse(context));
        // The slider getter takes an Activity, and one built but not started is enough for it.
        assertNull(prefs.getSliderResponse(Robolectric.buildActivity(Activity.class).get()));
        assertNull(prefs.getTotalsData(context));
        ProfileInfo profile = new ProfileInfo();
        ReqAddress address = new ReqAddress();
        address.setCity("Amman");
        // The round trip keeps nested objects: the city of the first address survives storing and
        // loading.
        profile.setAddresses(new ArrayList<>(Arrays.asList(address)));
        prefs.setProfileInfo(context, profile);
        assertEquals("Amman", prefs.getProfileInfo(context).getAddresses().get(0).getCity());

        ReqCustomerToken credentials = new ReqCustomerToken();
        credentials.setCustomer(AppRun.PHONE);
        credentials.setPassword(AppRun.PASSWORD);
        prefs.setUsernameAndPasswordLOGIN(context, credentials);
        assertEquals(AppRun.PASSWORD, prefs.getUsernameAndPasswordLOGIN(context).getPassword());
        // The getter returns the password, yet no value in the default preferences contains it as
        // given.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getAll().toString().contains(AppRun.PASSWORD));
    }

    @Test
    public void pricesFollowTheChosenRateOrElseTheDefaultCurrency() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        CurrencyResponse currencies = new CurrencyResponse();
        // JOD is the default display currency, with rate 1 and no symbol; USD converts at 1.41
        // with the symbol "$".
        currencies.setDefaultDisplayCurrencyCode("JOD");
        currencies.setExchangeRates(Arrays.asList(rate("JOD", "1", null), rate("USD", "1.41", "$")));
        prefs.setCurrency(activity, currencies);

        // No rate has been chosen, so the price takes the default currency's code: 10 becomes
        // "10.00 JOD".
        assertEquals("10.00 JOD", Utility.setPrice("10", activity));
        assertEquals("JOD", prefs.getCurrencyExchangeRate(activity).getCurrencyTo());
        prefs.setCurrencyExchangeRate(activity, rate("USD", "1.41", "$"));
        // With USD chosen, 10 × 1.41 = 14.1, printed with two decimals and the symbol.
        assertEquals("14.10 $", Utility.setPrice("10", activity));
        // An empty string comes back for 0.004 at this rate, for an empty price, and for text that
        // is not a number.
        assertEquals("", Utility.setPrice("0.004", activity));
        assertEquals("", Utility.setPrice("", activity));
        assertEquals("", Utility.setPriceCurrencyWise(activity, "ten"));
    }

    @Test
    public void timeWindowsDatesAndBase64() {
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        // The minute format drops the seconds, so the formatted start lies 10:00 to 10:59 minutes
        // back.
        String tenMinutesAgo = minute.format(new Date(System.currentTimeMillis() - 10 * 60_000));
        String inAnHour = minute.format(new Date(System.currentTimeMillis() + 60 * 60_000));
        // A 45-minute window that began ten minutes ago holds now; one starting in an hour does
        // not.
        assertTrue(Utility.ifExistInCurrentTime(tenMinutesAgo, "00.45 Minutes"));
        assertFalse(Utility.ifExistInCurrentTime(inAnHour, "00.45 Minutes"));
        String left = Utility.Timeleft(tenMinutesAgo, "02.00", context);
        // A two-hour window that began about ten minutes ago leaves 1 hour and 49 or 50 minutes,
        // depending on the seconds cut off when formatting.
        assertTrue(left, left.matches("1hour (49|50)minutes"));
        assertEquals("0", Utility.Timeleft(inAnHour, "00.59", context));

        // The end bound counts as inside: 3000 against an end of 3000 passes, while 3001 fails.
        assertTrue(Utility.ifExistInCurrentDateDelivery(new Date(1000), new Date(3000), new Date(3000)));
        assertFalse(Utility.ifExistInCurrentDateDelivery(new Date(1000), new Date(3000), new Date(3001)));
        assertEquals("02:30 pm", Utility.changeDateFormat("14:30", "HH:mm", "hh:mm a"));
        assertEquals("Ahlan", Utility.decryptbase64(Utility.encodebase64("Ahlan")));
    }
}
