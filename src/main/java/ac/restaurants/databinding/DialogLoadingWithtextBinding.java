/*
 * Wraps the dialog_loading_withtext layout so callers reach its progress bar and warning text
 * through typed fields instead of repeated lookups. Either inflate overload funnels into bind,
 * which finds each required child under the root. bind builds the binding only when both children
 * are present, and otherwise throws naming the first one missing.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.TextViewCustom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogLoadingWithtextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are final and set once by the private constructor, which only bind calls, after
   * both lookups return non-null.
   */
  @NonNull
  public final ProgressBar dialogMyRewardsPb;

  @NonNull
  public final TextViewCustom txtWarning;

  private DialogLoadingWithtextBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar dialogMyRewardsPb, @NonNull TextViewCustom txtWarning) {
    this.rootView = rootView;
    this.dialogMyRewardsPb = dialogMyRewardsPb;
    this.txtWarning = txtWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingWithtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingWithtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching is
    // left to the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading_withtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingWithtextBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is not found.
    String missingId;
    missingId: {
      missingId = "dialogMyRewardsPb";
      ProgressBar dialogMyRewardsPb = rootView.findViewById(R.id.dialog_my_rewards_pb);
      if (dialogMyRewardsPb == null) {
        break missingId;
      }

      missingId = "txtWarning";
      TextViewCustom txtWarning = rootView.findViewById(R.id.txt_warning);
      if (txtWarning == null) {
        break missingId;
      }

      return new DialogLoadingWithtextBinding((LinearLayout) rootView, dialogMyRewardsPb,
          txtWarning);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
