/*
 * Yes/no dialog on an AppCompatActivity. No only dismisses; yes dismisses and, only when the code
 * equals CODE_PLACE_ORDER, adds CheckoutLastScreenFragment through FragmentHelper. With any other
 * code, yes does nothing beyond closing, because there is no callback to the caller.
 */
package ac.restaurants.aldayaa.ui.dialog;

import ac.restaurants.R;
import ac.restaurants.aldayaa.ui.fragments.payment.CheckoutLastScreenFragment;
import ac.restaurants.aldayaa.utility.FragmentHelper;
import ac.restaurants.databinding.DialogYesNoBinding;

import android.app.Dialog;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A question with yes and no. Yes on code 956647 (place the order) opens the last checkout
 * screen.
 */
public class DialogYesNo extends Dialog {
    /**
     * A caller passes this as the code to make yes open the last checkout screen; it is only ever
     * compared for equality.
     */
    public static final int CODE_PLACE_ORDER = 956647;

    public DialogYesNo(AppCompatActivity activity, String message, int code) {
        super(activity);
        DialogYesNoBinding binding = DialogYesNoBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        binding.txtWarningYesNo.setText(message);
        binding.dialogYesNoBtnOk.setText(R.string.yes);
        binding.dialogYesNoBtnCancel.setText(R.string.no);
        binding.dialogYesNoBtnCancel.setOnClickListener(v -> dismiss());
        binding.dialogYesNoBtnOk.setOnClickListener(v -> {
            // Dismisses first so the dialog is gone before the next fragment is added over the
            // screen.
            dismiss();
            if (code == CODE_PLACE_ORDER) {
                new FragmentHelper().addFragment(activity, new CheckoutLastScreenFragment(), "checkout_last_screen_fragment");
            }
        });
    }
}
