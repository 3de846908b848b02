/*
 * Static helpers shared by screens: price formatting via Utility, a process-wide delivery time,
 * hiding the keyboard on outside touches, and customer sign-in. Sign-in shows a progress
 * indicator, requests a token, and cancels the indicator in both the response and failure
 * callbacks. On success it saves the token, the credentials, the social flag and the signed-in
 * state in preferences, then resets navigation to the home screen; on failure it shows a warning
 * dialog or an alert.
 */
package ac.restaurants.aldayaa.utility;

import ac.restaurants.Retrofit.ApiClient;
import ac.restaurants.Retrofit.ApiInterface;
import ac.restaurants.aldayaa.model.request.ReqCustomerToken;
import ac.restaurants.aldayaa.ui.dialog.DialogWarning;
import ac.restaurants.aldayaa.ui.fragments.HomeFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyHelper {
    /**
     * Static, so one value is shared by all screens; it is null until set and is lost when the
     * process dies.
     */
    private static String deliveryTime;

    /**
     * The price in the chosen currency with its symbol, "" for no price.
     */
    public static String PriceFormatter(String price, Activity activity) {
        return Utility.setPrice(price, activity);
    }

    public static void setDeliveryTime(String time) {
        deliveryTime = time;
    }

    public static String getDeliveryTime() {
        return deliveryTime;
    }

    /**
     * A touch anywhere on view, outside a text field, hides the keyboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void hideKeyboardOutsideClick(FragmentActivity activity, View view) {
        // A text field gets no listener, so touching it focuses it as usual.
        if (!(view instanceof EditText)) {
            // Only touches that reach this view itself fire the listener; a child that consumes
            // the touch does not hide the keyboard.
            view.setOnTouchListener((v, event) -> {
                Utility.hideKeyboard(activity);
                // Returning false lets the touch go on to normal click and scroll handling.
                return false;
            });
        }
    }

    /**
     * Signs the customer in: on success stores the token, the credentials and the signed-in
     * state, and shows the home screen; otherwise shows the server's message.
     */
    public static void getUserToken(FragmentActivity activity, String user, String password, MyApplication myApp, boolean isSocial) {
        ReqCustomerToken credentials = new ReqCustomerToken();
        credentials.setCustomer(user);
        credentials.setPassword(password);
        Utility.showProgress(activity);
        ApiClient.createService(ApiInterface.class, (String) null)
                .CustomerToken(new PrefManager().getAppLanguage(myApp), credentials, Constants.APP_JSON)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Utility.cancelProgress();
                        // A successful status with an empty body counts as a failure and shows the
                        // warning.
                        if (response.isSuccessful() && response.body() != null) {
                            PrefManager prefManager = new PrefManager();
                            prefManager.setToken(myApp, response.body());
                            // The credentials are stored along with the token and the social flag,
                            // all in preferences.
                            prefManager.setUsernameAndPasswordLOGIN(myApp, credentials);
                            prefManager.setIsFromSocial(myApp, isSocial);
                            prefManager.setIsLogedin(myApp, true);
                            // The back stack is cleared so home becomes the root and Back cannot
                            // return to the sign-in screen.
                            new FragmentHelper().fragmentRemoveAllThenReplace(activity, new HomeFragment(), "home_fragment");
                        } else {
                            // The cast requires the activity to be an AppCompatActivity, otherwise
                            // it throws ClassCastException.
                            new DialogWarning((AppCompatActivity) activity, Utility.getErrorMessage(activity, response)).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Utility.cancelProgress();
                        // A network failure shows the exception's message in an alert instead of
                        // the server's message.
                        Utility.alertDialog(activity, t.getMessage(), false);
                    }
                });
    }
}
