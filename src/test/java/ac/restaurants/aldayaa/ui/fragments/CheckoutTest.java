/*
 * Drives the checkout flow of the running app under Robolectric against the stub servers that
 * AppRun starts, from the cart through delivery time, address and payment method to the placed
 * order and the order history. Each test starts signed in with the device's local hour set to noon
 * by switching the default time zone, which the @After method puts back. Small helpers read views
 * of the fragment on top, tap and let the looper idle, and catch the next warning dialog.
 * untilAnswered watches the stub server's log file to stop the app in the middle of a request.
 * toTheLastScreen and payByCard chain these steps so the order tests share one path to the final
 * screen.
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
import ac.restaurants.aldayaa.ui.dialog.DialogWarning;
import ac.restaurants.aldayaa.ui.dialog.DialogYesNo;
import ac.restaurants.aldayaa.ui.fragments.payment.CheckoutLastScreenFragment;

import ac.restaurants.aldayaa.utility.MyApplication;
import ac.restaurants.aldayaa.utility.PrefManager;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonArray;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /**
     * Read when the test instance is built, before signedIn changes the default zone, so zone()
     * can restore the zone the run began with.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private MainActivity main;

    @Before
    public void signedIn() throws Exception {
        // Set before the servers and the app start, so every test begins at local noon.
        localHour(12);
        AppRun.servers();
        AppRun.signedIn();
        main = AppRun.start();
    }

    @After
    public void zone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Puts the device in a time zone where the local hour is now the given one.
     */
    private static void localHour(int hour) {
        // Shifts by the difference between the wanted and the current UTC hour; adding 36 keeps
        // the sum positive, so the modulo gives 0..23 and the offset lands in -12..+11. For hour
        // 12 at 05 UTC: (12 - 5 + 36) % 24 - 12 = 7, so GMT+07:00 and local 12:00; for hour 22 it
        // gives 5 - 12 = -7, so GMT-07:00 and local 22:00 of the day before.
        int offset = ((hour - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 36) % 24) - 12;
        // %+03d always writes a sign and at least two digits, as in GMT+07:00 or GMT-07:00;
        // Locale.ENGLISH keeps the digits ASCII.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ENGLISH, "GMT%+03d:00", offset)));
    }

    private View screen() {
        // Looked up afresh on each call because the top fragment, and with it the view, changes
        // with every navigation.
        return AppRun.top(main).getView();
    }

    private String text(int id) {
        return ((TextView) screen().findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        // Idling after the click lets the navigation or dialog it starts run before the next
        // lookup.
        screen().findViewById(id).performClick();
        AppRun.idle();
    }

    private String warningAfter(Runnable action) throws InterruptedException {
        // Remembered so a warning already showing is not taken for the new one; the wait needs a
        // different dialog that is also a DialogWarning.
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof DialogWarning);
        Dialog warning = ShadowDialog.getLatestDialog();
        String message = ((TextView) warning.findViewById(R.id.txt_warning)).getText().toString();
        // Dismissed with OK so later steps see the screen beneath it.
        warning.findViewById(R.id.btnok).performClick();
        AppRun.idle();
        return message;
    }

    private static String log() {
        try {
            // The stub server's request log, which untilAnswered and the location test search for
            // paths and replies; a read failure fails the test.
            return Files.readString(Paths.get("target/stub-server.log"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper a task at a time until the stand-in has answered one more request for
     * path, and leaves its answer for later, as when a user moves on before it comes.
     */
    private static void untilAnswered(String path) throws InterruptedException {
        // split with limit -1 keeps trailing empty pieces, so the length is always one more than
        // the number of occurrences, even when the path ends the log.
        int before = log().split(path, -1).length;
        // One task per step, so the loop stops as soon as the log grows and later tasks stay
        // queued; 2000 steps of at least 5 ms bound the wait to ten seconds or more.
        for (int i = 0; i < 2000 && log().split(path, -1).length == before; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(5);
        }
        // Fails if no new answer was logged within those steps.
        assertTrue(log().split(path, -1).length > before);
    }

    private Spinner timeSlots(int dateIndex) throws InterruptedException {
        tap(R.id.check_out_add_time);
        assertTrue(AppRun.top(main) instanceof ChooseDeliveryTimeFragment);
        Spinner dates = screen().findViewById(R.id.fragment_delivery_date_spinner);
        // The date spinner always offers seven days, today at index 0.
        assertEquals(7, dates.getAdapter().getCount());
        Spinner slots = screen().findViewById(R.id.fragment_delivery_time_spinner);
        // Today's slots are filled after the screen opens, hence the wait for an adapter.
        AppRun.waitFor(() -> slots.getAdapter() != null);
        if (dateIndex > 0) {
            // Choosing another date replaces the adapter, so the wait compares by identity with
            // today's one.
            Object today = slots.getAdapter();
            dates.setSelection(dateIndex);
            AppRun.waitFor(() -> slots.getAdapter() != today);
        }
        AppRun.settle();
        return slots;
    }

    @Test
    public void todaysSlotsFollowTheOpeningHoursAndTheHourNow() throws Exception {
        checkout();
        Spinner slots = timeSlots(0);
        // At local noon today's first slot is 13:00 and the last 23:00; eleven entries across that
        // span are one per hour.
        assertEquals("13:00", slots.getAdapter().getItem(0));
        assertEquals("23:00", slots.getAdapter().getItem(slots.getAdapter().getCount() - 1));
        assertEquals(11, slots.getAdapter().getCount());
        main.onBackPressed();
        AppRun.idle();

        // At 22:00 no slot is left today, so opening the time screen shows the store-closed
        // warning and an empty list.
        localHour(22);
        assertEquals(main.getString(R.string.store_closed), warningAfter(() -> {
            try {
                assertEquals(0, timeSlots(0).getAdapter().getCount());
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }));

        // Hours that come after the screen is left, or a shop with none, fill nothing.
        main.onBackPressed();
        AppRun.idle();
        // Clicks without idling, then commits only the fragment transaction, so the opening-hours
        // request is still being answered when the screen is left.
        screen().findViewById(R.id.check_out_add_time).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        untilAnswered("opining_hours");
        // Leaving before the answer's callback runs means settle delivers it to a fragment that is
        // no longer shown.
        main.onBackPressed();
        AppRun.settle();
        assertTrue(AppRun.top(main) instanceof CheckoutFragment);
        // An empty opening-hours list from the server leaves the time spinner without any adapter.
        StubServer.setOpeningHours(new JsonArray());
        tap(R.id.check_out_add_time);
        untilAnswered("opining_hours");
        AppRun.settle();
        assertNull(((Spinner) screen().findViewById(R.id.fragment_delivery_time_spinner)).getAdapter());
    }

    private void checkout() throws InterruptedException {
        // Opens the cart from the navigation bar; the signed-in account's cart holds two items
        // worth 15.00 JOD together.
        main.findViewById(R.id.nav_my_cart).performClick();
        AppRun.idle();
        RecyclerView items = main.findViewById(R.id.cart_recycler_view);
        AppRun.waitFor(() -> items.getAdapter().getItemCount() == 2);
        assertEquals("15.00 JOD", text(R.id.cart_tv_total));
        tap(R.id.cart_tv_confirm);
        assertTrue(AppRun.top(main) instanceof CheckoutFragment);
        // The place-order label carries the total and is filled after the screen opens, so it is
        // waited for.
        AppRun.waitFor(() -> text(R.id.fragment_checkout_place_order).equals("Place order 15.00 JOD"));
    }

    /**
     * Cart, checkout, tomorrow's first slot, the saved address, then yes to the last screen.
     */
    private void toTheLastScreen() throws InterruptedException {
        checkout();
        // Index 1 is tomorrow, whose slots start at 10:30 whatever the hour now.
        Spinner slots = timeSlots(1);
        assertEquals("10:30", slots.getAdapter().getItem(0));
        assertEquals("23:00", slots.getAdapter().getItem(slots.getAdapter().getCount() - 1));
        // mTimeTitle is static on CheckoutFragment and already ends with the first slot before the
        // choice is saved.
        AppRun.waitFor(() -> CheckoutFragment.mTimeTitle.getText().toString().endsWith("@ 10:30"));
        tap(R.id.fragment_delivery_save_date);
        assertTrue(AppRun.top(main) instanceof CheckoutFragment);

        // With a time but no address, placing the order is refused first.
        assertEquals(main.getString(R.string.please_select_location), warningAfter(() -> tap(R.id.fragment_checkout_place_order)));
        tap(R.id.check_out_add_location);
        RecyclerView addresses = screen().findViewById(R.id.choose_location_rv);
        AppRun.waitFor(() -> addresses.findViewHolderForAdapterPosition(0) != null);
        // Choosing the first saved address and going back adds its delivery charge: 15.00 + 2.5 =
        // 17.50 JOD.
        addresses.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.idle();
        main.onBackPressed();
        AppRun.idle();
        AppRun.waitFor(() -> text(R.id.fragment_checkout_place_order).equals("Place order 17.50 JOD"));
        AppRun.waitFor(() -> text(R.id.check_out_add_location_text).equals("Location: Amman Rainbow Street 12\nDelivery Charges: 2.5"));

        // With time and address set, placing the order asks a yes/no question whose yes leads to
        // the summary screen.
        tap(R.id.fragment_checkout_place_order);
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question instanceof DialogYesNo);
        question.findViewById(R.id.dialog_yes_no_btn_ok).performClick();
        AppRun.idle();
        assertTrue(AppRun.top(main) instanceof CheckoutLastScreenFragment);
        assertEquals("Location: Amman Rainbow Street 12", text(R.id.fragment_checkout_last_address));
        assertTrue(text(R.id.fragment_checkout_last_time).endsWith("@ 10:30"));
        // The summary writes subtotal, fee and total with two decimals, while the checkout label
        // showed the fee as 2.5.
        assertEquals("Subtotal: 15.00 JOD", text(R.id.fragment_checkout_last_sub_total));
        assertEquals("Delivery Charges: 2.50 JOD", text(R.id.fragment_checkout_last_delivery_fee));
        assertEquals("Total: 17.50 JOD", text(R.id.fragment_checkout_last_total_amount));
    }

    /** Whether the checkout screen still polls the price for its view. */
    private static boolean polling(CheckoutFragment checkout) throws ReflectiveOperationException {
        // Both fields are private, so reflection reads the handler and the polling runnable;
        // hasCallbacks reports whether that runnable is still queued.
        Field handler = CheckoutFragment.class.getDeclaredField("handler");
        Field poll = CheckoutFragment.class.getDeclaredField("runnable");
        handler.setAccessible(true);
        poll.setAccessible(true);
        return ((Handler) handler.get(checkout)).hasCallbacks((Runnable) poll.get(checkout));
    }

    /**
     * The device's geocoder, which knows the one place where the device is.
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static so a test can change the answer between taps; null makes getFromLocation return a
         * list holding one null.
         */
        static Address place;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Every lookup, whatever the coordinates or maxResults, gets this same single entry.
            return Collections.singletonList(place);
        }
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void theLocationComesFromTheDeviceOrANewAddress() throws Exception {
        checkout();
        CheckoutFragment checkout = (CheckoutFragment) AppRun.top(main);
        // The country's directory answer must have arrived before the location screens are used.
        AppRun.waitFor(() -> log().contains("/directory/countries/JO -> 200"));
        AppRun.settle();
        // Adding an address before the customer's have loaded does nothing, and leaving then is fine.
        screen().findViewById(R.id.check_out_add_location).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        screen().findViewById(R.id.choose_loc_fragment_add_loc).performClick();
        assertTrue(AppRun.top(main) instanceof ChooseLocationFragment);
        main.onBackPressed();
        AppRun.settle();
        assertTrue(AppRun.top(main) instanceof CheckoutFragment);
        // Without the location permission the device's place is unknown.
        tap(R.id.check_out_add_location);
        // With no permission granted yet and no geocoder place, sharing the current location ends
        // in the not-found warning.
        DeviceGeocoder.place = null;
        ((CheckBox) screen().findViewById(R.id.choose_location_share_cur_loc)).setChecked(true);
        assertEquals(main.getString(R.string.location_not_found), warningAfter(() -> tap(R.id.choose_loc_fragment_add_new_loc)));
        main.onBackPressed();
        AppRun.idle();

        // Granting fine location and simulating a GPS fix lets the app read a device position,
        // which the shadow geocoder turns into the address built below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.95);
        here.setLongitude(35.91);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Address address = new Address(Locale.ENGLISH);
        address.setFeatureName("Rainbow Street");
        address.setSubLocality("Amman");
        address.setAdminArea("Amman Governorate");
        address.setAddressLine(0, "Rainbow Street, Amman");
        DeviceGeocoder.place = address;

        tap(R.id.check_out_add_location);
        RecyclerView addresses = screen().findViewById(R.id.choose_location_rv);
        // The chooser lists the one saved address before the device's place is added.
        AppRun.waitFor(() -> addresses.getAdapter() != null && addresses.getAdapter().getItemCount() == 1);
        ((CheckBox) screen().findViewById(R.id.choose_location_share_cur_loc)).setChecked(true);
        tap(R.id.choose_loc_fragment_add_new_loc);
        // Adding the device's place fetches its delivery price; the grand price 17.5 is the 15.00
        // subtotal plus 2.5.
        AppRun.waitFor(() -> ((MyApplication) main.getApplication()).getAddressAndPrices() != null);
        // The title joins the admin area and the feature name of the geocoded place.
        assertEquals("Location: Amman Governorate Rainbow Street", CheckoutFragment.mLocationTitle.getText().toString());
        assertEquals("17.5", new PrefManager().getGrandPrice(main));
        // A place without an area takes the name of the region it matched.
        address.setAdminArea(null);
        tap(R.id.choose_loc_fragment_add_new_loc);
        AppRun.settle();
        assertTrue(CheckoutFragment.mLocationTitle.getText().toString().startsWith("Location: Amman Rainbow Street"));

        RecyclerView saved = screen().findViewById(R.id.choose_location_rv);
        AppRun.waitFor(() -> saved.getAdapter() != null);
        tap(R.id.choose_loc_fragment_add_loc);
        assertTrue(AppRun.top(main) instanceof AddAddressFragment);
        // The new address screen takes the place of checkout's view, whose poll then stops.
        assertTrue(checkout.getActivity() != null && checkout.getView() == null);
        // Once the checkout view is gone its price poll is removed from the handler.
        assertFalse(polling(checkout));
        Spinner areas = screen().findViewById(R.id.fragment_add_address_area);
        // The area spinner lists three areas; index 2 is saved with the street typed below and
        // later shows as Zarqa.
        AppRun.waitFor(() -> areas.getAdapter() != null && areas.getAdapter().getCount() == 3);
        areas.setSelection(2);
        ((EditText) screen().findViewById(R.id.fragment_add_address_street)).setText("Army Street 3");
        tap(R.id.fragment_add_address_save);
        AppRun.waitFor(() -> AppRun.top(main) instanceof ChooseLocationFragment);
        RecyclerView more = screen().findViewById(R.id.choose_location_rv);
        // Saving returns to the chooser with two addresses; the new one is second, so it is
        // scrolled into view before its holder is read.
        AppRun.waitFor(() -> more.getAdapter() != null && more.getAdapter().getItemCount() == 2);
        more.scrollToPosition(1);
        AppRun.waitFor(() -> more.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Zarqa", ((TextView) more.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_list_location_mine)).getText().toString());
    }

    private void showsInTheHistory(int orders) throws InterruptedException {
        main.findViewById(R.id.nav_my_previous_order).performClick();
        AppRun.idle();
        RecyclerView history = main.findViewById(R.id.fragment_billing_history_recycler_view);
        // The history list fills after it opens, so its size is waited for.
        AppRun.waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == orders);
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderThatTheHistoryThenLists() throws Exception {
        checkout();
        // Without a time the order is refused with the select-time warning.
        assertEquals(main.getString(R.string.please_select_time), warningAfter(() -> tap(R.id.fragment_checkout_place_order)));
        // The two back presses leave checkout, so toTheLastScreen starts over from the cart.
        main.onBackPressed();
        main.onBackPressed();
        AppRun.idle();
        toTheLastScreen();
        // With the card option not chosen, tapping place orders at once and reports the new order
        // number in a warning.
        assertEquals("Your order 000000102 has been placed", warningAfter(() -> tap(R.id.fragment_checkout_last_place)));
        assertTrue(AppRun.top(main) instanceof HomeFragment);
        // Six orders: one more than the five listed after a declined card payment.
        showsInTheHistory(6);
    }

    /**
     * Stands in for the browser engine, which Robolectric's WebView lacks: loads the card-payment
     * page and hands the page it redirects to to the activity's WebViewClient.
     */
    private void payByCard() throws Exception {
        // Choosing the card option makes place start the payment activity for a result instead of
        // ordering.
        screen().findViewById(R.id.fragment_checkout_rb_visa).performClick();
        tap(R.id.fragment_checkout_last_place);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CyberSourceWebViewActivity.class.getName(), started.intent.getComponent().getClassName());
        // That activity is built and run here with the same intent, apart from main.
        ActivityController<CyberSourceWebViewActivity> payment = Robolectric.buildActivity(CyberSourceWebViewActivity.class, started.intent).setup();
        WebView web = payment.get().findViewById(R.id.webView1);
        String page = shadowOf(web).getLastLoadedUrl();
        // A page whose certificate fails is not loaded, whatever the user taps.
        boolean[] proceeded = {false};
        // Calls the client's SSL-error hook directly; proceed only records that it was called.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, new SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0] = true;
            }

            @Override
            public void cancel() {
            }
        }, new SslError(SslError.SSL_UNTRUSTED, (android.net.http.SslCertificate) null, page));
        assertEquals(payment.get().getString(R.string.lbl_popup_ssl), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_warning)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnok).performClick();
        // After OK on the warning, proceed must still not have been called.
        assertFalse(proceeded[0]);
        // The page is fetched without following redirects, so its Location header names the page
        // it sends the browser to.
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        connection.setInstanceFollowRedirects(false);
        String next = connection.getHeaderField("Location");
        // That URL decides the outcome; the activity finishes with a result, which receiveResult
        // hands back to main.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next);
        assertTrue(payment.get().isFinishing());
        Intent result = shadowOf(payment.get()).getResultIntent();
        shadowOf(main).receiveResult(started.intent, shadowOf(payment.get()).getResultCode(), result);
        AppRun.idle();
    }

    @Test
    public void aCardPaymentIsDeclinedAndNothingIsOrdered() throws Exception {
        toTheLastScreen();
        // Remembered so the declined message must come from a new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        payByCard();
        assertTrue(ShadowDialog.getLatestDialog() != before);
        assertEquals("The card payment ended: declined", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_warning)).getText().toString());
        AppRun.signedIn();
        // Still five orders, so the declined payment placed none.
        showsInTheHistory(5);
    }

    @Test
    public void aPaidCardPaymentPlacesTheOrder() throws Exception {
        // The stub server now reports card payments as paid, so the result leads to the home
        // screen and a sixth order.
        StubServer.setCardPaymentsPaid(true);
        toTheLastScreen();
        payByCard();
        AppRun.waitFor(() -> AppRun.top(main) instanceof HomeFragment);
        showsInTheHistory(6);
    }
}
