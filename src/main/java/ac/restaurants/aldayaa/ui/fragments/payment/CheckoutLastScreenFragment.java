/*
 * Shows the order held in preferences and in the application object, then places it. showOrder
 * fills the address from the saved shipping info, the item lines from the saved cart, and the
 * prices from MyApplication's cached totals. On Place, a checked Visa button opens the card web
 * view for a result, and the order is sent with the cybersource method only if the returned text
 * contains "receipt"; otherwise a cash-on-delivery order is sent at once. A placed order clears
 * the cached totals, resets the back stack to home and shows the returned order id.
 */
package ac.restaurants.aldayaa.ui.fragments.payment;

import ac.restaurants.R;
import ac.restaurants.Retrofit.ApiClient;
import ac.restaurants.Retrofit.ApiInterface;
import ac.restaurants.aldayaa.model.request.ReqAddress;
import ac.restaurants.aldayaa.model.request.ReqPlaceOrder;
import ac.restaurants.aldayaa.model.request.ShippingInformationRequest;
import ac.restaurants.aldayaa.model.response.Cart;
import ac.restaurants.aldayaa.ui.dialog.DialogWarning;
import ac.restaurants.aldayaa.ui.fragments.CyberSourceWebViewActivity;
import ac.restaurants.aldayaa.ui.fragments.DeliveryFragmentTwo;
import ac.restaurants.aldayaa.ui.fragments.HomeFragment;
import ac.restaurants.aldayaa.utility.Constants;
import ac.restaurants.aldayaa.utility.EditTextCustom;
import ac.restaurants.aldayaa.utility.FragmentHelper;
import ac.restaurants.aldayaa.utility.MyApplication;
import ac.restaurants.aldayaa.utility.MyHelper;
import ac.restaurants.aldayaa.utility.PrefManager;
import ac.restaurants.aldayaa.utility.TextViewCustom;
import ac.restaurants.aldayaa.utility.Utility;
import ac.restaurants.Rewardpoints.GetTotalsResponse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Final checkout screen. It binds the address, order details, time, totals, request and code
 * fields, and the Visa and cash-on-delivery radio buttons. Place pays cash on delivery through the
 * shop, or by card on the card-payment page first.
 */
public class CheckoutLastScreenFragment extends Fragment implements View.OnClickListener {
    private static final String CARD_PAYMENT_PAGE = "https://shop.example/payment/pay";
    /**
     * Request code that ties onActivityResult to the card-payment activity; results with other
     * codes are ignored.
     */
    private static final int CARD_PAYMENT = 4401;
    View mView;
    TextViewCustom mAddress,
            mOrderDetails,
            mTime,
            mSubTotal,
            mTotal,
            mDiscount,
            mDeliveryFee,
            mPlace;
    EditTextCustom mGeneralReq,
            mGeneralCode;
    ImageView mGeneral_active;
    RadioButton mRadioVisa, mRadioCOD;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_checkout_last_screen, container, false);
        setHasOptionsMenu(true);
        initObject();
        return mView;
    }

    private void initObject() {
        mAddress = mView.findViewById(R.id.fragment_checkout_last_address);
        mOrderDetails = mView.findViewById(R.id.fragment_checkout_last_order_detials);
        mTime = mView.findViewById(R.id.fragment_checkout_last_time);
        mGeneralReq = mView.findViewById(R.id.fragment_checkout_last_general_req);
        mGeneral_active = mView.findViewById(R.id.fragment_checkout_last_general_active);
        mGeneralCode = mView.findViewById(R.id.fragment_checkout_last_general_code);
        mRadioVisa = mView.findViewById(R.id.fragment_checkout_rb_visa);
        mRadioCOD = mView.findViewById(R.id.fragment_checkout_rb_cod);
        mSubTotal = mView.findViewById(R.id.fragment_checkout_last_sub_total);
        mTotal = mView.findViewById(R.id.fragment_checkout_last_total_amount);
        mDiscount = mView.findViewById(R.id.fragment_checkout_last_discount);
        mDeliveryFee = mView.findViewById(R.id.fragment_checkout_last_delivery_fee);
        mPlace = mView.findViewById(R.id.fragment_checkout_last_place);

        // Only the Place view gets this listener, so onClick handles a single id.
        mPlace.setOnClickListener(this);
        showOrder();
    }

    private void showOrder() {
        PrefManager prefManager = new PrefManager();
        // Shipping info can be null before an address is chosen; the address field then keeps its
        // layout text.
        ShippingInformationRequest shipping = prefManager.getShippingInfoRequest(getActivity());
        if (shipping != null && shipping.getAddressInformation() != null) {
            ReqAddress address = shipping.getAddressInformation().getShipping_address();
            // Shows the city and the first street line, so getStreet() must hold at least one
            // entry.
            mAddress.setText(getString(R.string.location_with_value, address.getCity() + " " + address.getStreet().get(0)));
        }
        mTime.setText(MyHelper.getDeliveryTime());
        // Each cart item becomes a line "qty x name": 2 Burgers and 1 Tea give "2 x Burger\n1 x
        // Tea" once the trailing newline is trimmed.
        StringBuilder details = new StringBuilder();
        ArrayList<Cart> cart = prefManager.getCartData(getActivity());
        if (cart != null) {
            for (Cart item : cart) {
                details.append(item.getQty()).append(" x ").append(item.getName()).append("\n");
            }
        }
        mOrderDetails.setText(details.toString().trim());
        // Totals come from the application object; if none are cached, the four price fields keep
        // their layout text.
        MyApplication myApp = (MyApplication) requireActivity().getApplicationContext();
        if (myApp.getAddressAndPrices() != null && myApp.getAddressAndPrices().getTotals() != null) {
            GetTotalsResponse totals = myApp.getAddressAndPrices().getTotals();
            // Each number is turned into a string and formatted by MyHelper.PriceFormatter before
            // going into its labelled string resource.
            mSubTotal.setText(getString(R.string.sub_total_with_value, MyHelper.PriceFormatter(String.valueOf(totals.getSubtotal()), requireActivity())));
            mDiscount.setText(getString(R.string.discount_with_value, MyHelper.PriceFormatter(String.valueOf(totals.getDiscountAmount()), requireActivity())));
            mDeliveryFee.setText(getString(R.string.delivery_with_value, MyHelper.PriceFormatter(String.valueOf(totals.getShippingAmount()), requireActivity())));
            mTotal.setText(getString(R.string.total_with_value, MyHelper.PriceFormatter(String.valueOf(totals.getGrandTotal()), requireActivity())));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_checkout_last_place:
                // Any state other than Visa checked, including neither button checked, sends a
                // cash-on-delivery order.
                if (mRadioVisa.isChecked()) {
                    // The page address goes through this static field because the intent carries
                    // no extras.
                    DeliveryFragmentTwo.cyberSourceUrl = CARD_PAYMENT_PAGE;
                    startActivityForResult(new Intent(getActivity(), CyberSourceWebViewActivity.class), CARD_PAYMENT);
                } else {
                    placeOrder("cashondelivery");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or non-OK result, or one without data, leaves the order unplaced.
        if (requestCode != CARD_PAYMENT || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String result = data.getStringExtra(Constants.NAME);
        // Text containing "receipt" counts as a paid card order; any other returned text is shown
        // through the payment_result string and nothing is placed.
        if (result != null && result.contains("receipt")) {
            placeOrder("cybersource");
        } else {
            new DialogWarning((AppCompatActivity) requireActivity(), getString(R.string.payment_result, result)).show();
        }
    }

    /**
     * The request body carries only the payment method; the user token and app language go with
     * the call.
     */
    private void placeOrder(String method) {
        ReqPlaceOrder.PaymentMethod payment = new ReqPlaceOrder.PaymentMethod();
        payment.setMethod(method);
        ReqPlaceOrder order = new ReqPlaceOrder();
        order.setPaymentMethod(payment);
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        MyApplication myApp = (MyApplication) activity.getApplicationContext();
        // The progress shown here is cancelled first in both callbacks.
        Utility.showProgress(activity);
        ApiClient.createService(ApiInterface.class, myApp.getUserToken())
                .PlaceOrder(new PrefManager().getAppLanguage(activity), order)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        Utility.cancelProgress();
                        // A non-2xx status or a missing body shows the error text from
                        // Utility.getErrorMessage and keeps the user on this screen.
                        if (!response.isSuccessful() || response.body() == null) {
                            new DialogWarning(activity, Utility.getErrorMessage(activity, response)).show();
                            return;
                        }
                        String orderId;
                        try {
                            // The body is read as text with double quotes removed, so a body of
                            // "123" with its quotes becomes 123; an IOException leaves the id
                            // empty, but the order is still treated as placed.
                            orderId = response.body().string().replace("\"", "");
                        } catch (IOException e) {
                            orderId = "";
                        }
                        // Clearing the cached totals means a later checkout screen leaves its
                        // price fields unfilled until new totals are stored.
                        myApp.setAddressAndPrices(null);
                        // The back stack is cleared so Back cannot return to this checkout screen.
                        new FragmentHelper().fragmentRemoveAllThenReplace(activity, new HomeFragment(), "home_fragment");
                        new DialogWarning(activity, activity.getString(R.string.order_placed, orderId)).show();
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        Utility.cancelProgress();
                        Utility.alertDialog(activity, t.getMessage(), false);
                    }
                });
    }
}
