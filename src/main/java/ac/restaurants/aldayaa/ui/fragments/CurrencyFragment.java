/*
 * Shows a dialog that can't be cancelled, with a spinner of currencies, and stores the chosen
 * exchange rate. On creation it uses the currency list cached in preferences. Without one, it
 * fetches and caches the list when the network is up, or shows a no-internet alert. The OK button
 * writes the exchange rate at the spinner's position to preferences and closes the dialog.
 */
package ac.restaurants.aldayaa.ui.fragments;

import ac.restaurants.R;
import ac.restaurants.Retrofitoneshot.RetrofitClient;
import ac.restaurants.aldayaa.model.CurrencyResponse;
import ac.restaurants.aldayaa.model.OneShop.OneShotModel;
import ac.restaurants.aldayaa.ui.adapters.CurrencyAdapter;
import ac.restaurants.aldayaa.utility.Constants;
import ac.restaurants.aldayaa.utility.MyApplication;
import ac.restaurants.aldayaa.utility.PrefManager;
import ac.restaurants.aldayaa.utility.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for Select the Currency
 */
public class CurrencyFragment extends Dialog implements
        View.OnClickListener {

    private MyApplication myApplication;
    private Spinner spinnerCurrency;
    private TextView txtOK;
    /**
     * Starts as an empty response so onClick can test it before any list loads; it is replaced by
     * the cached or fetched list.
     */
    private CurrencyResponse currencyResponses = new CurrencyResponse();
    CurrencyAdapter currencyAdapter;
    /**
     * The activity the dialog was built with, used for preferences, the adapters and the
     * application object.
     */
    private Activity activity;

    public CurrencyFragment(Activity activity) {
        super(activity);
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtOK:
                PrefManager prefManager = new PrefManager();
                // With no currency list loaded (offline, or the request failed) OK only closes.
                if (currencyResponses.getExchangeRates() != null && spinnerCurrency.getSelectedItemPosition() >= 0)
                    prefManager.setCurrencyExchangeRate(activity, currencyResponses.getExchangeRates().get(spinnerCurrency.getSelectedItemPosition()));
                dismiss();
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, and initView must run after
        // it so findViewById finds the views.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myApplication = (MyApplication) activity.getApplicationContext();
        setContentView(R.layout.fragment_currency);
        setCanceledOnTouchOutside(false);
        // Neither back nor a touch outside closes the dialog; only OK does.
        setCancelable(false);
        initView();
        // A cached list takes priority over the network, so once the list is fetched this dialog
        // does not request it again.
        if (new PrefManager().getCurrency(activity) != null) {
            currencyResponses = new PrefManager().getCurrency(activity);
            currencyAdapter = new CurrencyAdapter(activity, currencyResponses);
            spinnerCurrency.setAdapter(currencyAdapter);
        } else if (Utility.isNetworkAvailable(activity)) {
            callget_oneshotapi();
        } else {
            Utility.nointernetAlertDialog(activity, activity.getString(R.string.no_internet), false, () -> {
            });
        }
    }

    private void callget_oneshotapi() {
        Log.d("okhttp", "oneshot: oneshot api calling");
        // The request carries today's date as a two-digit day and month and a four-digit year in
        // English digits, plus the app language.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        String date = dateFormatter.format(new Date());
        Call<OneShotModel> call = RetrofitClient.getInstance("https://oneshot-api.example/")
                .getMyApi().callget_oneshotapi(Constants.APP_JSON, "Bearer YOUR_API_TOKEN", new PrefManager().getAppLanguage(activity), date);
        call.request().url();
        call.enqueue(new Callback<OneShotModel>() {
            @Override
            public void onResponse(@NonNull Call<OneShotModel> call, @NonNull Response<OneShotModel> response) {
                Log.d("onResponse", response.code() + " " + response.body());
                Log.d("onResponseoneshot", "onResponseoneshot" + response);
                Log.d("okhttp", "oneshot: response" + response.body());
                // Only a 200 reply with a currency section changes anything: the list is cached,
                // bound to the spinner, and the progress indicator is cancelled. Other replies and
                // failures are only logged, leaving the spinner empty so OK just closes.
                if (response.code() == 200 && response.body() != null && response.body().getCurrency_information() != null) {
                    if (response.code() == 200) {
                        new PrefManager().setCurrency(activity, response.body().getCurrency_information());
                        currencyResponses = response.body().getCurrency_information();
                        currencyAdapter = new CurrencyAdapter(activity, currencyResponses);
                        spinnerCurrency.setAdapter(currencyAdapter);
                        Toast.makeText(myApplication, "success", Toast.LENGTH_SHORT).show();
                    }
                    Utility.cancelProgress();
                }

            }

            @Override
            public void onFailure(@NonNull Call<OneShotModel> call, @NonNull Throwable t) {
                Log.d("onResponseoneshot", "onResponseoneshotfail");
            }
        });
    }

    /**
     * Binds the spinner and the OK button; must run after setContentView.
     */
    public void initView() {
        spinnerCurrency = (Spinner) findViewById(R.id.spinnerCurrency);
        txtOK = (TextView) findViewById(R.id.txtOK);
        txtOK.setOnClickListener(this);
    }
}
