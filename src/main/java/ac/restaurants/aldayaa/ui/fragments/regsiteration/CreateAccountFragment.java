/*
 * Registers a mobile number and moves on to password entry, or skips sign-up. Send checks the
 * number's form, then registers it with the server under the admin token, showing a loading dialog
 * until a callback arrives. After any server response the number is saved with the user in
 * preferences and the password screen is usually opened. Skip clears the saved user and returns
 * home with the back stack cleared.
 */
package ac.restaurants.aldayaa.ui.fragments.regsiteration;

import ac.restaurants.R;
import ac.restaurants.Retrofit.ApiClient;
import ac.restaurants.Retrofit.ApiInterface;
import ac.restaurants.aldayaa.model.response.CreateAccount;
import ac.restaurants.aldayaa.model.response.UserRegisterResponse;
import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.ui.dialog.DialogLoading;
import ac.restaurants.aldayaa.ui.fragments.HomeFragment;
import ac.restaurants.aldayaa.utility.FragmentHelper;
import ac.restaurants.aldayaa.utility.MyApplication;
import ac.restaurants.aldayaa.utility.MyHelper;
import ac.restaurants.aldayaa.utility.PrefManager;
import ac.restaurants.aldayaa.utility.TextViewCustom;
import ac.restaurants.aldayaa.utility.Utility;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateAccountFragment extends Fragment implements View.OnClickListener {

    View mView;
    TextViewCustom mSendTV, mSkipTV;
    EditText mMobileET;
    MyApplication mMyApp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_create_account, container, false);
        // The application object is kept for the admin token that register needs.
        mMyApp = (MyApplication) getActivity().getApplicationContext();
        init();
        return mView;
    }

    private void init() {
        mMobileET = mView.findViewById(R.id.create_account_fragment_mobile_no);
        mSendTV = mView.findViewById(R.id.create_account_fragment_send);
        mSkipTV = mView.findViewById(R.id.create_account_fragment_skip);

        mSendTV.setOnClickListener(this);
        mSkipTV.setOnClickListener(this);

        // Tapping outside the input hides the keyboard.
        MyHelper.hideKeyboardOutsideClick(getActivity(), mView);
    }

    @Override
    public void onClick(View view) {
        // The number is registered only once it passes validateNumber.
        if (view.getId() == mSendTV.getId()) {
            if (validateNumber(mMobileET.getText().toString())) {
                register(mMobileET.getText().toString());
            }
        } else if (view.getId() == mSkipTV.getId()) {
            // A null user is saved before going home, and the back stack is cleared on the way.
            new PrefManager().setUser(getActivity(), null);
            new FragmentHelper().fragmentRemoveAllThenReplace(getActivity(), new HomeFragment(), "home_fragment");
        }
    }

    /**
     * A number passes only with exactly 10 characters and a 079, 077 or 078 prefix: "0791234567"
     * passes, while "0761234567" fails on the prefix.
     */
    private boolean validateNumber(String number) {
        boolean isOk = true;
        if (number.length() != 10) {
            isOk = false;
        }
        if (!number.startsWith("079") && !number.startsWith("077") && !number.startsWith("078")) {
            isOk = false;
        }
        // Both checks always run, and either failure gives the same mandatory-field error.
        if (!isOk)
            mMobileET.setError(getString(R.string.err_mandatory_field));
        return isOk;
    }


    void register(String number) {
        // Filled across the response: a server id on success and the phone in every case.
        CreateAccount user = new CreateAccount();
        DialogLoading dialogLoading = new DialogLoading(getActivity());
        dialogLoading.show();

        // The admin token is used because the user has none yet.
        ApiInterface api = ApiClient.createService(ApiInterface.class, mMyApp.getAdminToken());
        String languageToLoad = new PrefManager().getAppLanguage(getActivity());

        Call<ArrayList<UserRegisterResponse>> call = api.user_register(languageToLoad, number);
        call.enqueue(new Callback<ArrayList<UserRegisterResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<UserRegisterResponse>> call, Response<ArrayList<UserRegisterResponse>> response) {
                Log.d("The log", response.code() + "");
                if (response.code() == 200 || response.code() == 201) {
                    ArrayList<UserRegisterResponse> data = response.body();
                    // The id of the first element is kept, so the body must be non-null and
                    // non-empty here.
                    user.setId(data.get(0).getId());

                    new FragmentHelper().addFragment(getActivity(), new EnterPasswordFragment(), "enter_password_fragment");
                } else {
                    // Any other status still opens the password screen when the response has a
                    // message, with no id set on the user.
                    if (response.message() != null)
                        try {
                            new FragmentHelper().addFragment(getActivity(), new EnterPasswordFragment(), "enter_password_fragment");
                        } catch (Exception e) {
                            Log.e("ERROR", " exception e" + e.getMessage());
                        }
                }
                // Runs for every response status; EnterPasswordFragment later reads a phone
                // through PrefManager.getCreateAccount.
                user.setPhone(number);
                new PrefManager().setUser(getActivity(), user);
                dialogLoading.dismiss();

            }

            @Override
            public void onFailure(Call<ArrayList<UserRegisterResponse>> call, Throwable t) {
                Log.d("The log", "" + t.getMessage());
                dialogLoading.dismiss();
                // On a network failure the dialog closes, the message is shown, and no user is
                // saved.
                Utility.alertDialog(getActivity(), t.getMessage(), false);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null)
            (((MainActivity) getActivity())).setCurrentTopFragment("create_account_fragment");
    }
}
