/*
 * Shows the order history for the user token held by MyApplication as a vertical list.
 * onCreateView inflates the binding, asks the API for the history in the stored app language, and
 * hands the reply to a HistoryAdapter, showing the no-data panel when the list is empty. The reply
 * arrives later, so the callback checks the binding field, which onDestroyView clears, before it
 * touches any view. onResume resets a static counter on HistoryAdapter and reports this screen's
 * tag to MainActivity.
 */
package ac.restaurants.aldayaa.ui.fragments;

import ac.restaurants.Retrofit.ApiClient;
import ac.restaurants.Retrofit.ApiInterface;
import ac.restaurants.aldayaa.model.response.BillingHistory;
import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.ui.adapters.HistoryAdapter;
import ac.restaurants.aldayaa.utility.MyApplication;
import ac.restaurants.aldayaa.utility.PrefManager;
import ac.restaurants.aldayaa.utility.Utility;
import ac.restaurants.databinding.FragmentBillingHistoryBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The customer's previous orders; a tap opens one.
 */
public class BillingHistoryFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; null means the view is gone, and the
     * response callback checks for that.
     */
    private FragmentBillingHistoryBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBillingHistoryBinding.inflate(inflater, container, false);
        // The cast requires the host to be MainActivity; requireActivity throws if the fragment is
        // not attached.
        MainActivity activity = (MainActivity) requireActivity();
        binding.fragmentBillingHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        MyApplication myApp = (MyApplication) activity.getApplicationContext();
        // Both onResponse and onFailure call Utility.cancelProgress, so every outcome of the call
        // ends what is started here.
        Utility.showProgress(activity);
        ApiClient.createService(ApiInterface.class, myApp.getUserToken())
                .GetHistory(new PrefManager().getAppLanguage(activity))
                .enqueue(new Callback<ArrayList<BillingHistory>>() {
                    @Override
                    public void onResponse(@NonNull Call<ArrayList<BillingHistory>> call, @NonNull Response<ArrayList<BillingHistory>> response) {
                        // Cancelled before the binding check, so a reply that lands after the view
                        // is destroyed still ends the progress.
                        Utility.cancelProgress();
                        if (binding == null) {
                            return;
                        }
                        // A missing body, as Retrofit gives for a non-2xx status, is treated as an
                        // empty list, so the no-data panel shows.
                        ArrayList<BillingHistory> orders = response.body() == null ? new ArrayList<>() : response.body();
                        binding.relNoData.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                        binding.fragmentBillingHistoryRecyclerView.setAdapter(new HistoryAdapter(activity, orders));
                    }

                    @Override
                    public void onFailure(@NonNull Call<ArrayList<BillingHistory>> call, @NonNull Throwable t) {
                        Utility.cancelProgress();
                        // Only the captured activity is used here, not the binding, so no null
                        // check is made.
                        Utility.alertDialog(activity, t.getMessage(), false);
                    }
                });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset to 0 each time this screen comes back to the front.
        HistoryAdapter.pastorder_count = 0;
        ((MainActivity) requireActivity()).setCurrentTopFragment("billing_history_fragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the pending callback see that the view no longer exists.
        binding = null;
    }
}
