/*
 * Full-screen overlay dialog that the user cannot close with back or an outside tap, so the code
 * that shows it must dismiss it when the work ends.
 */
package ac.restaurants.aldayaa.ui.dialog;

import ac.restaurants.databinding.DialogLoadingBinding;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

/**
 * A spinner over the screen while a call runs.
 */
public class DialogLoading extends Dialog {

    public DialogLoading(Activity activity) {
        super(activity);
        setContentView(DialogLoadingBinding.inflate(LayoutInflater.from(activity)).getRoot());
        setCancelable(false);
        // getWindow can return null, and the transparent background leaves only the inflated
        // layout visible.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
