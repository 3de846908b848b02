/*
 * Collects the login code, either typed or taken from an incoming SMS, and signs in with it. While
 * its view exists, the fragment is bound to SmsReceiver as a listener. A received message fills
 * the field and runs the same login as the register button. login requires more than three
 * characters and passes the saved phone and the code to MyHelper.getUserToken.
 */
package ac.restaurants.aldayaa.ui.fragments.regsiteration;

import ac.restaurants.R;
import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.ui.dialog.DialogLoading;
import ac.restaurants.aldayaa.utility.MyApplication;
import ac.restaurants.aldayaa.utility.MyHelper;
import ac.restaurants.aldayaa.utility.PrefManager;
import ac.restaurants.aldayaa.utility.SmsListener;
import ac.restaurants.aldayaa.utility.SmsReceiver;
import ac.restaurants.aldayaa.utility.TextViewCustom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import retrofit2.Call;

public class EnterPasswordFragment extends Fragment implements SmsListener {
    View mView;
    TextViewCustom mTextViewRegister;
    EditText mEditTextCode1;
    MyApplication myApp;
    DialogLoading dialogLoading;
    Call<String> callLogin;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_enter_password, container, false);
        myApp = (MyApplication) getActivity().getApplicationContext();
        dialogLoading = new DialogLoading(getActivity());
        // Bound here and unbound in onDestroyView, so messages reach this screen only while its
        // view exists.
        SmsReceiver.bindListener(this);
        init();
        return mView;
    }

    private void init() {
        mEditTextCode1 = mView.findViewById(R.id.validation_fragment_code1);
        mTextViewRegister = mView.findViewById(R.id.validation_fragment_register);
        mTextViewRegister.setOnClickListener(view -> login(mEditTextCode1.getText().toString()));
        MyHelper.hideKeyboardOutsideClick(getActivity(), mView);
    }
    private void login(String password) {
        // "1234" has 4 characters and is sent; "123" only sets the password error on the field.
        if (password.length() > 3) {
            // getCreateAccount must return a saved account, or getPhone cannot be called.
            MyHelper.getUserToken(getActivity(), new PrefManager().getCreateAccount(getActivity()).getPhone(), password, myApp, false);
        } else
            mEditTextCode1.setError(getString(R.string.lbl_error_password));
    }


    @Override
    public void messageReceived(String messageText) {
        // The whole message text is used as the code.
        mEditTextCode1.setText(messageText);
        login(messageText);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SmsReceiver.unbindListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null)
            (((MainActivity) getActivity())).setCurrentTopFragment("enter_password_fragment");
    }
}
