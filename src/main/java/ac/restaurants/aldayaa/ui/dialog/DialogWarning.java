package ac.restaurants.aldayaa.ui.dialog;

import ac.restaurants.R;
import ac.restaurants.databinding.DialogWarningBinding;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A message with OK. Codes 0 (nothing to show) and 7001 (password changed) also leave the screen
 * behind the dialog once OK is tapped; any other code only closes the dialog.
 */
public class DialogWarning extends Dialog {
    public static final int CODE_NOTHING_TO_SHOW = 0;
    public static final int CODE_PASSWORD_CHANGED = 7001;

    public DialogWarning(AppCompatActivity activity, String message) {
        this(activity, message, -1);
    }

    public DialogWarning(AppCompatActivity activity, String message, int code) {
        super(activity);
        DialogWarningBinding binding = DialogWarningBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        binding.txtWarning.setText(message);
        binding.btnok.setText(R.string.ok);
        binding.btncancel.setVisibility(View.GONE);
        binding.btnok.setOnClickListener(v -> {
            dismiss();
            if (code == CODE_NOTHING_TO_SHOW || code == CODE_PASSWORD_CHANGED) {
                activity.getSupportFragmentManager().popBackStack();
            }
        });
    }
}
