/*
 * Loads the cart from the API, stores it through PrefManager, sums quantity times price into a
 * two-decimal total and lists the items. The items list belongs to the fragment and is read by the
 * inner ItemsAdapter, so show refills it in place and then notifies the adapter. The total starts
 * as "0" and changes only when a reply with a body arrives. A confirm tapped before that sends "0"
 * to CheckoutFragment under "price".
 */
package ac.restaurants.aldayaa.ui.fragments;

import ac.restaurants.Retrofit.ApiClient;
import ac.restaurants.Retrofit.ApiInterface;
import ac.restaurants.aldayaa.model.response.Cart;
import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.utility.FragmentHelper;
import ac.restaurants.aldayaa.utility.MyApplication;
import ac.restaurants.aldayaa.utility.MyHelper;
import ac.restaurants.aldayaa.utility.PrefManager;
import ac.restaurants.aldayaa.utility.Utility;
import ac.restaurants.databinding.FragmentCartBinding;
import ac.restaurants.databinding.ListItemCartBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The customer's cart: its items and total; confirm goes on to checkout with that total.
 */
public class CartFragment extends Fragment {
    private FragmentCartBinding binding;
    /**
     * Shared with ItemsAdapter and never reassigned, so the adapter always reads the current
     * contents.
     */
    private final ArrayList<Cart> items = new ArrayList<>();
    /**
     * A plain two-decimal string with a dot, such as "10.50", passed to checkout without price
     * formatting.
     */
    private String total = "0";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCartBinding.inflate(inflater, container, false);
        MainActivity activity = (MainActivity) requireActivity();
        binding.cartRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.cartRecyclerView.setAdapter(new ItemsAdapter());
        // total is read when the button is tapped, not when the listener is made, so the latest
        // loaded total is sent.
        binding.cartTvConfirm.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("price", total);
            new FragmentHelper().fragmentAdderWithBundle(activity, new CheckoutFragment(), bundle, "checkout_fragment");
        });
        Utility.showProgress(activity);
        ApiClient.createService(ApiInterface.class, ((MyApplication) activity.getApplicationContext()).getUserToken())
                .GetNewCustomerCartItem(new PrefManager().getAppLanguage(activity))
                .enqueue(new Callback<ArrayList<Cart>>() {
                    @Override
                    public void onResponse(@NonNull Call<ArrayList<Cart>> call, @NonNull Response<ArrayList<Cart>> response) {
                        Utility.cancelProgress();
                        // A null body leaves the list and total as they were, and a reply that
                        // arrives after onDestroyView is dropped.
                        if (binding != null && response.body() != null) {
                            show(response.body());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ArrayList<Cart>> call, @NonNull Throwable t) {
                        Utility.cancelProgress();
                        Utility.alertDialog(activity, t.getMessage(), false);
                    }
                });
        return binding.getRoot();
    }

    /**
     * Precondition: binding is non-null, which the only caller checks first.
     */
    private void show(ArrayList<Cart> cart) {
        // The cart is saved before the views change.
        new PrefManager().setCartData(getActivity(), cart);
        items.clear();
        items.addAll(cart);
        double sum = 0;
        for (Cart item : cart) {
            // Each line adds quantity times unit price. For example, qty 2 at "3.25" and qty 1 at
            // "4" give 6.5 + 4 = 10.5. A price that does not parse as a number throws
            // NumberFormatException here.
            sum += item.getQty() * Double.parseDouble(item.getPrice());
        }
        // Locale.ENGLISH keeps a dot as the decimal mark whatever the device locale, so 10.5
        // becomes "10.50".
        total = String.format(Locale.ENGLISH, "%.2f", sum);
        binding.cartTvTotal.setText(MyHelper.PriceFormatter(total, requireActivity()));
        // An empty cart hides the cart panel and shows the empty-cart panel instead.
        binding.mainCart.setVisibility(cart.isEmpty() ? View.GONE : View.VISIBLE);
        binding.fragmentCartNoDate.setVisibility(cart.isEmpty() ? View.VISIBLE : View.GONE);
        // A full refresh, since the items list was replaced as a whole.
        binding.cartRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).setCurrentTopFragment("cart_fragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Binds rows straight from the outer items list, and the row count follows its size.
     */
    private class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.Row> {

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(ListItemCartBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row row, int position) {
            Cart item = items.get(position);
            row.binding.listItemCartTvCartName.setText(item.getName());
            row.binding.listItemCartTvCounter.setText(String.valueOf(item.getQty()));
            // Each row shows the unit price, not quantity times price.
            row.binding.listItemCartTvCartPrice.setText(MyHelper.PriceFormatter(item.getPrice(), requireActivity()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Row extends RecyclerView.ViewHolder {
            final ListItemCartBinding binding;

            Row(ListItemCartBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
