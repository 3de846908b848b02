/*
 * Builds a shipping-information request from a street, a region name and a region object, and
 * sends it to the shop API with the customer's token and the app language. The request is saved in
 * preferences before sending. A reply carrying totals is kept in MyApplication and saved in
 * preferences three ways: the whole response, its totals, and the grand total as text. A reply
 * without totals shows an error dialog, while a network failure is only logged.
 */
package ac.restaurants.aldayaa.utility;

import ac.restaurants.Retrofit.ApiClient;
import ac.restaurants.Retrofit.ApiInterface;
import ac.restaurants.aldayaa.model.request.ReqAddress;
import ac.restaurants.aldayaa.model.request.ReqRegion;
import ac.restaurants.aldayaa.model.request.ShippingInformationRequest;
import ac.restaurants.aldayaa.model.response.ShippingInformationResponse;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts the chosen address as the cart's shipping address and keeps the totals the shop answers
 * with: in MyApplication (address and prices) and as the stored grand total.
 */
public class GetGrandPriceHandler {

    public void addShippingAddressToCartGetTotalGrandPrice(AppCompatActivity activity, String street, String region,
                                                           MyApplication myApp, ReqRegion reqRegion, Boolean isCurrentLocation) {
        ReqAddress address = new ReqAddress();
        // The street goes in as a one-element mutable list.
        address.setStreet(new ArrayList<>(Collections.singletonList(street)));
        // The region name is also sent as the address's city.
        address.setCity(region);
        address.setRegion_id(reqRegion.getRegion_id());
        address.setRegion(reqRegion);
        ShippingInformationRequest.AddressInformation information = new ShippingInformationRequest.AddressInformation();
        information.setShipping_address(address);
        // Flat-rate is the fixed carrier and method code, so every quote is for that shipping
        // method.
        information.setShipping_carrier_code("flatrate");
        information.setShipping_method_code("flatrate");
        ShippingInformationRequest request = new ShippingInformationRequest();
        request.setAddressInformation(information);

        PrefManager prefManager = new PrefManager();
        // The request is stored before the call, so it is saved even when the call later fails.
        prefManager.setShippingInfoRequest(activity, request);
        ApiClient.createService(ApiInterface.class, myApp.getUserToken())
                .callGetShippingInformation(request, prefManager.getAppLanguage(activity))
                .enqueue(new Callback<ShippingInformationResponse>() {
                    @Override
                    public void onResponse(Call<ShippingInformationResponse> call, Response<ShippingInformationResponse> response) {
                        ShippingInformationResponse body = response.body();
                        // Without a body or totals nothing is stored, so the earlier address and
                        // prices in MyApplication and preferences stay as they were.
                        if (body == null || body.getTotals() == null) {
                            Utility.alertDialogWithMessage(activity, Utility.getErrorMessage(activity, response), false);
                            return;
                        }
                        // The in-memory copy is set first; the preference copies below keep the
                        // same data across restarts of the process.
                        myApp.setAddressAndPrices(body);
                        prefManager.setShippingInfoResponse(activity, body);
                        prefManager.setTotalsData(activity, body.getTotals());
                        // The grand total is stored as its String.valueOf text, so readers must
                        // parse it back into a number.
                        prefManager.setGrandPrice(activity, String.valueOf(body.getTotals().getGrandTotal()));
                    }

                    @Override
                    public void onFailure(Call<ShippingInformationResponse> call, Throwable t) {
                        // Only logged: no dialog is shown, and the request saved above remains.
                        Log.e("GetGrandPriceHandler", "shipping information: " + t.getMessage());
                    }
                });
    }
}
