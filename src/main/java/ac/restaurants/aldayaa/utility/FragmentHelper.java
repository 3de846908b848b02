/*
 * Swaps fragments in and out of the main container through the support FragmentManager. One entry
 * point empties the back stack and makes a fragment the new root, while the others stack a
 * fragment on top by adding it (hiding the current one) or replacing it, optionally with arguments
 * attached first. Every transaction is committed with commitAllowingStateLoss, so calls made after
 * the activity has saved its state do not throw.
 */
package ac.restaurants.aldayaa.utility;

import ac.restaurants.R;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows fragments in MainActivity's container. Added and replaced fragments go on the back stack
 * under their tag; an added fragment hides the one below it until it is popped.
 */
public class FragmentHelper {

    public void fragmentRemoveAllThenReplace(FragmentActivity activity, Fragment fragment, String tag) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears every entry, so the
        // fragment set next is the root and Back leaves it rather than returning to earlier
        // screens.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Not added to the back stack, so this replacement cannot be undone by Back; if the
        // activity's state is already saved, the commit can be lost on restore.
        manager.beginTransaction().replace(R.id.main_container, fragment, tag).commitAllowingStateLoss();
    }

    public void addFragment(FragmentActivity activity, Fragment fragment, String tag) {
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment current = manager.findFragmentById(R.id.main_container);
        // On an empty container there is nothing to hide, so the new fragment is just added.
        if (current != null) {
            // Hiding instead of removing keeps the lower fragment and its views alive; popping
            // this entry reverses the hide and shows it again.
            transaction.hide(current);
        }
        transaction.add(R.id.main_container, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    public void fragmentAdderWithBundle(FragmentActivity activity, Fragment fragment, Bundle bundle, String tag) {
        // Arguments are set before the add, while the fragment is still unattached, so it can read
        // them when it is created.
        fragment.setArguments(bundle);
        addFragment(activity, fragment, tag);
    }

    public void fragmentReplacerWithBundle(FragmentActivity activity, Fragment fragment, Bundle bundle, String tag) {
        fragment.setArguments(bundle);
        // Unlike addFragment, replace removes the current fragment's view; popping this entry
        // brings that fragment back.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }
}
