/*
 * Binds the dialog_loading layout, whose root is a ProgressBar. bind looks up a ProgressBar by id
 * and throws a NullPointerException if it is not found; otherwise it returns a binding holding
 * both the root and that bar.
 */
package ac.restaurants.databinding;

import ac.restaurants.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * View.findViewById matches the view it is called on as well as its children. So when the root
   * ProgressBar itself has this id, this field and getRoot() are the same object.
   */
  @NonNull
  public final ProgressBar dialogMyRewardsPb;

  private DialogLoadingBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar dialogMyRewardsPb) {
    this.rootView = rootView;
    this.dialogMyRewardsPb = dialogMyRewardsPb;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the ProgressBar root is returned; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Holds the field name of the pending lookup so the exception can say which view was absent.
    String missingId;
    missingId: {
      missingId = "dialogMyRewardsPb";
      ProgressBar dialogMyRewardsPb = rootView.findViewById(R.id.dialog_my_rewards_pb);
      if (dialogMyRewardsPb == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a ProgressBar and raises
      // ClassCastException otherwise.
      return new DialogLoadingBinding((ProgressBar) rootView, dialogMyRewardsPb);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
