/*
 * Application class that starts an asynchronous admin-token request when the process is created,
 * using the fixed credentials from Constants. The token is kept in memory once a successful
 * response arrives. The customer token is not held here but read from preferences on each call,
 * while the cart's shipping address and prices are kept in memory.
 */
package ac.restaurants.aldayaa.utility;

import ac.restaurants.Retrofit.ApiClient;
import ac.restaurants.Retrofit.ApiInterface;
import ac.restaurants.aldayaa.model.request.ReqCustomerToken;
import ac.restaurants.aldayaa.model.response.ShippingInformationResponse;

import android.app.Application;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app: holds the admin token, fetched at start with the app's credentials, the signed-in
 * customer's token, and the cart's shipping address and prices once they are posted.
 */
public class MyApplication extends Application {
    /**
     * Stays null until a successful response arrives, and for good if the request fails.
     */
    private String adminToken;
    /**
     * Memory only, so it is lost when the process dies; GetGrandPriceHandler also saves the same
     * response in preferences.
     */
    private ShippingInformationResponse addressAndPrices;

    @Override
    public void onCreate() {
        super.onCreate();
        // The call is asynchronous, so code running soon after start can still see a null admin
        // token.
        fetchAdminToken();
    }

    private void fetchAdminToken() {
        ReqCustomerToken credentials = new ReqCustomerToken();
        credentials.setCustomer(Constants.USERNAME);
        credentials.setPassword(Constants.PASSWORD);
        // A null token gives a client without the customer's authorization, since none exists yet.
        ApiClient.createService(ApiInterface.class, (String) null)
                .AdminToken(new PrefManager().getAppLanguage(this), credentials, Constants.APP_JSON)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            // A successful response with an empty body also leaves the token null.
                            adminToken = response.body();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Log.e("MyApplication", "admin token: " + t.getMessage());
                    }
                });
    }

    public String getAdminToken() {
        return adminToken;
    }

    public String getUserToken() {
        // Read from preferences on every call, so it reflects the latest token
        // MyHelper.getUserToken stored.
        return new PrefManager().getToken(this);
    }

    public ShippingInformationResponse getAddressAndPrices() {
        return addressAndPrices;
    }

    public void setAddressAndPrices(ShippingInformationResponse addressAndPrices) {
        this.addressAndPrices = addressAndPrices;
    }
}
