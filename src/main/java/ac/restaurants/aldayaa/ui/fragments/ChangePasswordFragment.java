/*
 * Collects the current password and a new one typed twice, checks them locally, then sends a
 * change request and reports the server's answer in dialogs. A click on save runs valid(), then a
 * network check, then changePassword(), which posts the request with the user's token and app
 * language and handles the reply asynchronously. On success the new password is also written to
 * preferences through the application context, so the stored copy updates even if the screen is
 * gone by then.
 */
package ac.restaurants.aldayaa.ui.fragments;

import ac.restaurants.R;
import ac.restaurants.Retrofit.ApiClient;
import ac.restaurants.Retrofit.ApiInterface;
import ac.restaurants.aldayaa.model.request.ReqChangePassword;
import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.ui.dialog.DialogLoading;
import ac.restaurants.aldayaa.ui.dialog.DialogWarning;
import ac.restaurants.aldayaa.utility.MyApplication;
import ac.restaurants.aldayaa.utility.PrefManager;
import ac.restaurants.aldayaa.utility.TextViewCustom;
import ac.restaurants.aldayaa.utility.Utility;
import ac.restaurants.aldayaa.utility.animations.ShakeAnimations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordFragment extends Fragment implements View.OnClickListener {

    /**
     * Root view inflated in onCreateView; initControls looks up every field through it, so it must
     * be set first.
     */
    View mView;
    TextViewCustom mSaveButton;
    EditText mCurPass;
    EditText mNewPass;
    EditText mConfirmPass;
    DialogLoading dialogLoading;
    MyApplication myApp;


    public ChangePasswordFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_change_password, container, false);
        initControls();

        return mView;
    }

    /**
     * Needs the activity attached, since both the loading dialog and the application cast come
     * from getActivity().
     */
    private void initControls() {
        dialogLoading = new DialogLoading(getActivity());
        myApp = (MyApplication) getActivity().getApplicationContext();
        mCurPass = mView.findViewById(R.id.change_pass_fragment_cur_pass);
        mNewPass = mView.findViewById(R.id.change_pass_fragment_new_pass);
        mConfirmPass = mView.findViewById(R.id.change_pass_fragment_renew_pass);
        mSaveButton = mView.findViewById(R.id.change_pass_fragment_save);
        mSaveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Only the save button registers this listener, so only its id is handled.
        switch (view.getId()) {
            case R.id.change_pass_fragment_save:
                if (valid()) {
                    if (Utility.isNetworkAvailable(getActivity())) {
                        // The confirm field is sent as the new password; valid() has already
                        // required it to equal the new field, so either text gives the same value.
                        changePassword(mCurPass.getText().toString(), mConfirmPass.getText().toString());
                    } else {
                        // Offline, nothing is sent and the alert's action does nothing.
                        Utility.nointernetAlertDialog(getActivity(), getActivity().getString(R.string.no_internet), false,
                                () -> {
                                });
                    }
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty current, empty new, new under six
     * characters, empty confirm, then mismatch. Empty fields shake in place, while the length and
     * mismatch cases open a warning dialog.
     */
    private boolean valid() {
        if (Utility.isStringNull(mCurPass.getText().toString())) {
            ShakeAnimations.create()
                    .with(mCurPass)
                    .setDuration(700)
                    .setRepeatMode(1)
                    .setRepeatCount(0)
                    .start();
            return false;
        }
        if (Utility.isStringNull(mNewPass.getText().toString())) {
            ShakeAnimations.create()
                    .with(mNewPass)
                    .setDuration(700)
                    .setRepeatMode(1)
                    .setRepeatCount(0)
                    .start();
            return false;
        }
        // Length is counted after trimming, so "ab    " (six characters) trims to two and is
        // rejected, while the mismatch check below compares untrimmed text.
        if (mNewPass.getText().toString().trim().length() < 6) {
            DialogWarning dialogWarning = new DialogWarning((AppCompatActivity) getActivity(), getActivity().getString(R.string.please_enter_atleast_six_digit_password));
            dialogWarning.show();
            return false;
        }
        if (Utility.isStringNull(mConfirmPass.getText().toString())) {
            ShakeAnimations.create()
                    .with(mConfirmPass)
                    .setDuration(700)
                    .setRepeatMode(1)
                    .setRepeatCount(0)
                    .start();
            return false;
        }
        // Exact comparison, including case and surrounding spaces.
        if (!(mNewPass.getText().toString()).equals(mConfirmPass.getText().toString())) {
            new DialogWarning((AppCompatActivity) getActivity(), getString(R.string.lbl_error_password_not_match)).show();
            return false;
        }
        return true;
    }


    /**
     * The progress indicator shown first is cancelled in both callbacks, whatever the outcome.
     */
    private void changePassword(String oldPassword, String newPassword) {
        Utility.showProgress(getContext());
        ApiInterface mApiInterface = ApiClient.createService(ApiInterface.class, myApp.getUserToken());

        ReqChangePassword mPostParams = new ReqChangePassword();
        mPostParams.setCurrentPassword(oldPassword);
        mPostParams.setNewPassword(newPassword);

        Call<String> saveUserObjCall = mApiInterface.ChangePassword(mPostParams, new PrefManager().getAppLanguage(getActivity()));
        saveUserObjCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Any status other than 401, 400 or 200 only dismisses the progress indicator.
                Utility.cancelProgress();
                // A screen already left shows nothing; a changed password is still stored.
                if (response.code() == 401 && isAdded()) {
                    // A 401 reply gets the invalid-password message and a 400 reply the
                    // short-password one.
                    DialogWarning dialogWarning = new DialogWarning((AppCompatActivity) getActivity(), getString(R.string.lbl_error_password_invalid), 6);
                    dialogWarning.show();
                } else if (response.code() == 400 && isAdded()) {
                    DialogWarning dialogWarning = new DialogWarning((AppCompatActivity) getActivity(), getString(R.string.lbl_error_password_short_pass));
                    dialogWarning.show();
                } else if (response.code() == 200) {
                    new PrefManager().setpassword(myApp, newPassword);

                    if (isAdded()) {
                        DialogWarning dialogWarning = new DialogWarning((AppCompatActivity) getActivity(), getString(R.string.lbl_error_password_changed), DialogWarning.CODE_PASSWORD_CHANGED);
                        dialogWarning.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // With no HTTP reply at all, a general warning and then a second alert carrying
                // the throwable's own message appear, both only while attached.
                Utility.cancelProgress();
                if (!isAdded()) return;
                new DialogWarning((AppCompatActivity) getActivity(), getString(R.string.general_error)).show();
                Utility.alertDialog(getActivity(), t.getMessage(), false);
            }
        });
    }

    @Override
    public void onResume() {
        // Tells MainActivity this screen is on top, under the tag "change_password_fragment".
        super.onResume();
        if (getActivity() != null)
            ((MainActivity) getActivity()).setCurrentTopFragment("change_password_fragment");

    }
}
