/*
 * Lists every item of every past order as its own row, with the item's name, its formatted row
 * total and the date of its order, and opens product details for an item when its view button is
 * tapped. The constructor flattens the orders into two parallel lists of equal length, so a row
 * position indexes both the item and the order it belongs to. A tap passes the item to
 * ProductDetailsFragment unless that fragment is already on top.
 */
package ac.restaurants.aldayaa.ui.adapters;

import ac.restaurants.R;
import ac.restaurants.aldayaa.model.response.BillingHistory;
import ac.restaurants.aldayaa.model.response.BillingHistoryItem;
import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.ui.fragments.ProductDetailsFragment;
import ac.restaurants.aldayaa.utility.FragmentHelper;
import ac.restaurants.aldayaa.utility.MyHelper;
import ac.restaurants.aldayaa.utility.TextViewCustomBold;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Adapter class to provide views for the Recyclerview
 */

public class HistoryReOrderAdapter extends RecyclerView.Adapter<HistoryReOrderAdapter.ItemViewHolder> {

    AppCompatActivity mActivity;
    private ArrayList<BillingHistory> orderList;
    /**
     * Items of every order, flattened in order sequence, one row each, beside the order each came
     * from. Both are built once here, so later changes to orderList do not reach them.
     */
    private ArrayList<BillingHistoryItem> orderListItem = new ArrayList<>();
    private ArrayList<BillingHistory> itemOrder = new ArrayList<>();

    public HistoryReOrderAdapter(AppCompatActivity mActivity, ArrayList<BillingHistory> orderList) {
        this.orderList = orderList;
        this.mActivity = mActivity;
        // Example: order A with two items and order B with one give items [a1, a2, b1] and orders
        // [A, A, B], so row 2 binds b1 with B's date.
        for (int i = 0; i < this.orderList.size(); i++) {
            orderListItem.addAll(this.orderList.get(i).getItems());
            // nCopies repeats the same order reference once per item, which keeps the two lists
            // aligned index for index.
            itemOrder.addAll(Collections.nCopies(this.orderList.get(i).getItems().size(), this.orderList.get(i)));
        }
    }



    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_history_reorder, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // One row an item: its name and total, and the date of its own order.
        holder.name.setText(orderListItem.get(position).getName());
        // Uses the item's own base row total, not the order's grand total.
        holder.total.setText(MyHelper.PriceFormatter(String.valueOf(orderListItem.get(position).getBaseRowTotal()), mActivity));
        // Only the text before the first space is shown, such as the date part of a date-time;
        // with no space, the date view is not set.
        if (itemOrder.get(position).getUpdatedAt().contains(" ")) {
            String[] temp = itemOrder.get(position).getUpdatedAt().split(" ");
            holder.date.setText(temp[0]);
        }
        holder.view_btn.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The holder's adapter position is read at tap time, so the item sent matches the row
            // even after rows have moved.
            bundle.putSerializable("product_details", orderListItem.get(holder.getAdapterPosition()));
            // The hosting activity must be MainActivity, or the cast throws; the tag check stops a
            // second details fragment from being pushed over one that is already open.
            if (!((MainActivity) mActivity).getCurrentTopFragment().equalsIgnoreCase("product_details_fragment")) {
                new FragmentHelper().fragmentReplacerWithBundle(mActivity, new ProductDetailsFragment(), bundle,
                        "product_details_fragment");
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderListItem.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is reused only for its own row.
        return position;
    }


    /**
     * Child views of one reorder row, found once when the row is inflated.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextViewCustomBold name;
        TextViewCustomBold date;
        TextViewCustomBold total;
        TextViewCustomBold view_btn;
        ImageView clear_img;

        ItemViewHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.list_item_history_name);
            this.date = view.findViewById(R.id.list_item_history_date_time);
            this.clear_img = view.findViewById(R.id.list_item_history_clear);
            this.total = view.findViewById(R.id.list_item_history_total);
            this.view_btn = view.findViewById(R.id.list_item_history_view);
        }
    }
}
