/*
 * Shows the checkout summary where the user picks a delivery location and time and confirms the
 * order. onCreateView stores the passed price, wires the views, starts a once-a-second poll that
 * refreshes the place-order label from the stored grand price and appends the shipping charge, and
 * fetches the city list for the location screen. Location and time come back through
 * setLocationText and setText; the title, image and button fields are static, so calls on any
 * instance, such as the one ChooseDeliveryTimeFragment creates, write to the views of the checkout
 * screen last built. Placing an order requires both titles to have moved off their prompt text and
 * then asks for confirmation.
 */
package ac.restaurants.aldayaa.ui.fragments;

import ac.restaurants.R;
import ac.restaurants.Retrofit.ApiClient;
import ac.restaurants.Retrofit.ApiInterface;
import ac.restaurants.aldayaa.Interface.UpdateDeliveryTimeCallBack;
import ac.restaurants.aldayaa.Interface.UpdateLocationCallBack;
import ac.restaurants.aldayaa.model.response.City;
import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.ui.dialog.DialogWarning;
import ac.restaurants.aldayaa.ui.dialog.DialogYesNo;
import ac.restaurants.aldayaa.utility.Constants;
import ac.restaurants.aldayaa.utility.FragmentHelper;
import ac.restaurants.aldayaa.utility.MyApplication;
import ac.restaurants.aldayaa.utility.MyHelper;
import ac.restaurants.aldayaa.utility.PrefManager;
import ac.restaurants.aldayaa.utility.TextViewCustom;
import ac.restaurants.aldayaa.utility.animations.ShakeAnimations;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutFragment extends Fragment implements View.OnClickListener, UpdateDeliveryTimeCallBack, UpdateLocationCallBack {

    LinearLayout mLayoutLocation, mLayoutTime;
    /**
     * Static, so every instance shares the view set by the latest initControls.
     */
    static TextViewCustom mPlaceOrder;
    static TextViewCustom mLocationTitle;
    static TextViewCustom mTimeTitle;
    private View mView;
    MyApplication myApp;
    /**
     * Only used for the first label text, before the poll reads the stored grand price.
     */
    String price = "0";
    static ImageView mLocImage, mTimeImage;
    private City mCityObj;
    boolean isCalculatedTheShipping = true;
    private Handler handler = new Handler();
    /**
     * Refreshes shipping and the total every second while attached; once the activity is gone it
     * writes shipping one last time and removes itself instead of rescheduling.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            if (getActivity() != null) {
                writeTheShipping();
                mPlaceOrder.setText(getString(R.string.place_order_with_value,
                        MyHelper.PriceFormatter(new PrefManager().getGrandPrice(CheckoutFragment.this.getActivity()),
                                Objects.requireNonNull(CheckoutFragment.this.getActivity()))));
                handler.postDelayed(this, 1000);
            } else {
                writeTheShipping();
                handler.removeCallbacks(runnable);
            }
        }
    };

    public CheckoutFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_check_out, container, false);
        // Must come before initControls, since writeTheShipping reads from the application.
        myApp = (MyApplication) Objects.requireNonNull(getActivity()).getApplicationContext();
        getArgs();
        initControls();
        getSpinnerCity();

        return mView;
    }

    /**
     * Reads a "price" argument into preferences as the grand price; the poll then shows that
     * value, so a missing argument leaves whatever grand price was stored before.
     */
    private void getArgs() {
        if (getArguments() != null && getArguments().getSerializable("price") != null) {
            new PrefManager().setGrandPrice(getActivity(), getArguments().getString("price"));
        }

    }

    private void initControls() {
        mLayoutLocation = mView.findViewById(R.id.check_out_add_location);
        mLayoutTime = mView.findViewById(R.id.check_out_add_time);
        mPlaceOrder = mView.findViewById(R.id.fragment_checkout_place_order);
        mLocationTitle = mView.findViewById(R.id.check_out_add_location_text);
        mTimeTitle = mView.findViewById(R.id.check_out_add_time_text);
        mLocImage = mView.findViewById(R.id.check_out_add_location_img);
        mTimeImage = mView.findViewById(R.id.check_out_add_time_img);
        mLayoutLocation.setOnClickListener(this);
        mLayoutTime.setOnClickListener(this);
        mPlaceOrder.setOnClickListener(this);
        mPlaceOrder.setText(getString(R.string.place_order_with_value, MyHelper.PriceFormatter(price, Objects.requireNonNull(getActivity()))));

        writeTheShipping();
        // The first poll runs one second after the view is built.
        handler.postDelayed(runnable, 1000);

    }

    /**
     * Loads the city list for country code "JO" and keeps it only on a 200 reply; until then, or
     * on failure, mCityObj stays null and is passed on as such.
     */
    private void getSpinnerCity() {
        ApiInterface apiInterface = ApiClient.createService(ApiInterface.class, myApp.getUserToken());
        Call<City> getCallCity = apiInterface.GetCityListByCountryId(new PrefManager().getAppLanguage(getActivity()), "JO");
        getCallCity.enqueue(new Callback<City>() {
            @Override
            public void onResponse(Call<City> call, retrofit2.Response<City> response) {
                Log.d("city_list", "" + response.code());
                if (response.code() == 200)
                    mCityObj = response.body();
            }

            @Override
            public void onFailure(Call<City> call, Throwable t) {
                Log.d("city_list", "" + t.getMessage());
            }
        });
    }

    /**
     * Appends the shipping amount to the location title only when the totals carry one, and only
     * when the location title holds neither delivery-charge wording and the time title holds
     * neither date prompt, each checked in English and in Arabic.
     */
    void writeTheShipping() {
        if (myApp.getAddressAndPrices() != null && myApp.getAddressAndPrices().getTotals() != null
                && myApp.getAddressAndPrices().getTotals().getShippingAmount() != null
                && isCalculatedTheShipping
                && !mLocationTitle.getText().toString().contains("Delivery Charges")
                && !mLocationTitle.getText().toString().contains("قيمة التوصيل")
                && !mTimeTitle.getText().toString().contains("Choose the delivery date and time")
                && !mTimeTitle.getText().toString().contains("اختر تاريخ")) {
            mLocationTitle.append("\n" + getString(R.string.delivery_with_value, myApp.getAddressAndPrices().getTotals().getShippingAmount()));
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.check_out_add_location:
                Bundle bundle = new Bundle();
                // Hands the place-order view and the fetched city list (null if the request has
                // not returned) to the location screen.
                bundle.putSerializable(Constants.PLACE_ORDER_VIEW, mPlaceOrder);
                bundle.putSerializable(Constants.mCityObj, mCityObj);
                new FragmentHelper().fragmentAdderWithBundle(this.requireActivity(), new ChooseLocationFragment(), bundle, "choose_location_fragment");
                break;
            case R.id.check_out_add_time:
                // The time screen reports back through its own CheckoutFragment instance, which
                // reaches these static views.
                new FragmentHelper().addFragment(getActivity(), new ChooseDeliveryTimeFragment(), "choose_delivery_time_fragment");
                break;
            case R.id.fragment_checkout_place_order:

                if (validate()) {
                    placeOrder();
                }
                break;
        }

    }

    /**
     * The time is checked before the location, so with both unset only the time warning shows.
     * Each check compares the title with the prompt string resource; any other text counts as
     * chosen.
     */
    private boolean validate() {
        if (mTimeTitle.getText().toString().equals(getString(R.string.please_select_time))) {
            ShakeAnimations.create()
                    .with(mLayoutTime)
                    .setDuration(700)
                    .setRepeatMode(1)
                    .setRepeatCount(0)
                    .start();

            DialogWarning dialogWarning = new DialogWarning((AppCompatActivity) getActivity(), getString(R.string.please_select_time));
            dialogWarning.show();
            return false;
        } else if (mLocationTitle.getText().toString().equals(getString(R.string.please_select_location))) {
            ShakeAnimations.create()
                    .with(mLayoutLocation)
                    .setDuration(700)
                    .setRepeatMode(1)
                    .setRepeatCount(0)
                    .start();

            DialogWarning dialogWarning = new DialogWarning((AppCompatActivity) getActivity(), getString(R.string.please_select_location));
            dialogWarning.show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only asks for confirmation; the dialog carries CODE_PLACE_ORDER and nothing is sent from
     * here.
     */
    void placeOrder() {
        DialogYesNo dialogYesNo = new DialogYesNo((AppCompatActivity) getActivity(), getString(R.string.sure)
                , DialogYesNo.CODE_PLACE_ORDER);
        dialogYesNo.show();
    }

    /**
     * Called by the time screen with the chosen slot or the prompt; any text other than the
     * English prompt literal turns the title black and shows the checked calendar icon.
     */
    @Override
    public void setText(String text) {
        mTimeTitle.setText(text);
        if (!text.equals("Choose the delivery date and time")) {
            mTimeTitle.setTextColor(Color.BLACK);
            mTimeImage.setImageResource(R.mipmap.calendar_check_out_on);
        }else if (text.contains("اختر تاريخ")) {
            mTimeTitle.setTextColor(Color.BLACK);
            mTimeImage.setImageResource(R.mipmap.calendar_check_out_on);
        }
    }

    @Override
    public void setLocationText(String text) {
        writeThLoc(text);
    }

    /**
     * Replaces the title with the address, then appends the shipping line; if the application has
     * no totals yet the exception is caught and the title keeps only the address. Either way the
     * title turns black and the location icon switches on.
     */
    private void writeThLoc(String text) {
        mLocationTitle.setText(text);
        try {
            myApp = (MyApplication) Objects.requireNonNull(getActivity()).getApplicationContext();
            mLocationTitle.append("\n" + getString(R.string.delivery_with_value, myApp.getAddressAndPrices().getTotals().getShippingAmount()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLocationTitle.setTextColor(Color.BLACK);
        mLocImage.setImageResource(R.mipmap.location_check_out_on);
    }

    /**
     * The poll lives as long as the view it writes to; a view made again starts it again.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Tells MainActivity this screen is on top, under the tag "checkout_fragment".
        super.onResume();
        if (getActivity() != null)
            ((MainActivity) getActivity()).setCurrentTopFragment("checkout_fragment");

    }
}
