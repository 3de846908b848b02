package ac.restaurants;

import static org.robolectric.Shadows.shadowOf;

import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.ui.activities.SplashActivity;
import ac.restaurants.aldayaa.utility.PrefManager;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
/**
 * The app as a user starts it here: the stand-in servers up, SplashActivity launched, and the
 * main looper run while the app waits for its servers.
 */
public final class AppRun {
    public static final String PHONE = "0791234567";
    public static final String PASSWORD = "secret1";

    private AppRun() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Waits for the app's admin token from the stand-in (TestMyApplication starts it), and names
     * this device as the push service knows it.
     */
    public static void servers() throws Exception {
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        waitFor(() -> ((ac.restaurants.aldayaa.utility.MyApplication) context()).getAdminToken() != null);
    }

    /**
     * Signs in as sign-in leaves the app: the customer token and the signed-in state stored.
     */
    public static void signedIn() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "https://shop.example/demo_storeen/rest/demo_storeen/V1/integration/customer/token").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        JsonObject credentials = new JsonObject();
        credentials.addProperty("username", PHONE);
        credentials.addProperty("password", PASSWORD);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(credentials.toString().getBytes(StandardCharsets.UTF_8));
        }
        String token = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8).replace("\"", "");
        new PrefManager().setToken(context(), token);
        new PrefManager().setIsLogedin(context(), true);
    }

    /**
     * Starts at SplashActivity and follows it to MainActivity.
     */
    public static MainActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the app did not get there in time");
    }

    /**
     * Lets the calls still on their way land, as a user's pause would.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    public static Fragment top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
