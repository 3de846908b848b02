/*
 * Renders one past order passed in the arguments. It shows a title of order number and status, a
 * location line when present, and one inflated row per ordered item. Below them is a RecyclerView
 * running HistoryReOrderAdapter over a one-element list that holds the same order. The item rows
 * are added straight into a LinearLayout rather than through an adapter, so they are built once
 * per onCreateView.
 */
package ac.restaurants.aldayaa.ui.fragments;

import ac.restaurants.R;
import ac.restaurants.aldayaa.model.response.BillingHistory;
import ac.restaurants.aldayaa.model.response.BillingHistoryItem;
import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.ui.adapters.HistoryReOrderAdapter;
import ac.restaurants.aldayaa.utility.Constants;
import ac.restaurants.aldayaa.utility.MyHelper;
import ac.restaurants.databinding.ItemPastOrdersBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A past order ("PAST_ORDER_ITEM"): its number, status and pickup point, its items, and the
 * items again with a button to view each one.
 */
public class PastOrderDetailFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_past_order_detail, container, false);
        Bundle arguments = getArguments();
        // Precondition: the arguments hold PAST_ORDER_ITEM; without a Bundle or an order, reading
        // it throws.
        BillingHistory order = (BillingHistory) arguments.getSerializable("PAST_ORDER_ITEM");
        ((TextView) view.findViewById(R.id.past_order_title)).setText(
                getString(R.string.order_no) + " " + order.getIncrementId() + " - " + order.getStatus());
        // Only Latitude is tested. When it is present the line shows both values joined by a
        // comma; for example, 1.5 and 2.5 give "1.5, 2.5".
        if (arguments.getSerializable("Latitude") != null) {
            TextView location = view.findViewById(R.id.past_order_location);
            location.setText(arguments.getSerializable("Latitude") + ", " + arguments.getSerializable("Longitude"));
            location.setVisibility(View.VISIBLE);
        }
        LinearLayout items = view.findViewById(R.id.past_order_items);
        if (order.getItems() != null) {
            for (BillingHistoryItem item : order.getItems()) {
                // attachToParent is true, so each row is added to the layout at once, in list
                // order.
                ItemPastOrdersBinding row = ItemPastOrdersBinding.inflate(inflater, items, true);
                // Quantity before name; for example, 2 and Tea give "2 x Tea".
                row.txtItemName.setText(item.getQtyOrdered() + " x " + item.getName());
                // Shows the row total, not the unit price.
                row.txtItemPrice.setText(MyHelper.PriceFormatter(item.getBaseRowTotal(), requireActivity()));
            }
        }
        RecyclerView reorder = view.findViewById(R.id.past_order_reorder);
        reorder.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Wrapped in a new ArrayList because the adapter takes an ArrayList.
        reorder.setAdapter(new HistoryReOrderAdapter((AppCompatActivity) requireActivity(), new ArrayList<>(Collections.singletonList(order))));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).setCurrentTopFragment(Constants.PAST_ORDER_DETAIL_FRAGMENT);
    }
}
