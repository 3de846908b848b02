/*
 * Binds each billing-history order to a row showing its order number, formatted grand total,
 * status icon and label, earned reward points and creation time, and opens a past-order detail
 * screen when the row is tapped. onBindViewHolder reads the order at the holder's adapter position
 * and derives each shown value from it. The row's click listener packs the order, and the
 * coordinates of its first pickup location, into a Bundle for FragmentHelper. A static counter
 * shared by all instances lets a tap through only while it is zero.
 */
package ac.restaurants.aldayaa.ui.adapters;

import ac.restaurants.R;
import ac.restaurants.aldayaa.model.response.BillingHistory;
import ac.restaurants.aldayaa.ui.fragments.PastOrderDetailFragment;
import ac.restaurants.aldayaa.utility.Constants;
import ac.restaurants.aldayaa.utility.FragmentHelper;
import ac.restaurants.aldayaa.utility.MyHelper;
import ac.restaurants.aldayaa.utility.TextViewCustom;
import ac.restaurants.aldayaa.utility.TextViewCustomBold;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Adapter class to provide views for the Recyclerview
 */

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.OrderViewHolder> {

    /**
     * Shared by every instance: a row tap opens the detail screen only while this is zero, and
     * increments it first, so further taps open nothing while it stays above zero.
     */
    public static int pastorder_count = 0;
    /**
     * Source of string resources, the context for the price formatter, and the activity whose
     * fragments are replaced on tap.
     */
    AppCompatActivity mActivity;
    /**
     * Held by reference; getItemCount reads its current size, so changes to it show only after a
     * notify call.
     */
    private ArrayList<BillingHistory> orderList;

    public HistoryAdapter(AppCompatActivity mActivity, ArrayList<BillingHistory> orderList) {
        this.mActivity = mActivity;
        this.orderList = orderList;
    }



    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_billing_history, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        // Stays empty for an order with no items, because the total is formatted only inside the
        // item loop; each pass formats the same base grand total.
        String price = "";
        StringBuilder description = new StringBuilder();
        for (int i = 0; i < orderList.get(holder.getAdapterPosition()).getItems().size(); i++) {
            // Quantity arrives as decimal text and is truncated to a whole number, e.g. "2.0000"
            // becomes "2", giving the line "2 x Name"; non-numeric text throws
            // NumberFormatException.
            description.append(String.valueOf((int) Double.parseDouble(orderList.get(holder.getAdapterPosition()).getItems().get(i).getQtyOrdered())));
            description.append(" x ");
            description.append(orderList.get(holder.getAdapterPosition()).getItems().get(i).getName());
            description.append("\n");
            price = MyHelper.PriceFormatter(String.valueOf(orderList.get(holder.getAdapterPosition()).getBaseGrandTotal()), mActivity);
    }
        // The status is lowercased before it is compared with the constants; a status that matches
        // none of the five leaves the icon and label unchanged.
        if (orderList.get(holder.getAdapterPosition()).getStatus().toLowerCase().equals(Constants.APPROVED)) {
            holder.imgStatus.setImageResource(R.drawable.approved);
            holder.txtStatus.setText(mActivity.getString(R.string.approved));
        } else if (orderList.get(holder.getAdapterPosition()).getStatus().toLowerCase().equals(Constants.PENDING)) {
            holder.imgStatus.setImageResource(R.drawable.pending);
            holder.txtStatus.setText(mActivity.getString(R.string.pending));
        } else if (orderList.get(holder.getAdapterPosition()).getStatus().toLowerCase().equals(Constants.OUT_FOR_DELIVERY)) {
            holder.imgStatus.setImageResource(R.drawable.out_delivery);
            holder.txtStatus.setText(mActivity.getString(R.string.out_for_deliverey));
        } else if (orderList.get(holder.getAdapterPosition()).getStatus().toLowerCase().equals(Constants.DELIVERED)) {
            holder.imgStatus.setImageResource(R.drawable.delivered);
            holder.txtStatus.setText(mActivity.getString(R.string.delivered));
        } else if (orderList.get(holder.getAdapterPosition()).getStatus().toLowerCase().equals(Constants.CANCELED)) {
            holder.imgStatus.setImageResource(R.drawable.cancelled);
            holder.txtStatus.setText(mActivity.getString(R.string.cancelled));
        }
        // Reward points show only for an order that is not pending, when the reward flag equals
        // "1" ignoring case, and when the earned value rounds to a nonzero whole number. Every
        // other path hides both views, so a rebound row does not keep them visible.
        if (!orderList.get(holder.getAdapterPosition()).getStatus().toLowerCase().equals(Constants.PENDING)) {
            if (Constants.REWARD_POINT_ENABLE.equalsIgnoreCase("1")) {
                // Rounding is done by %.0f: "0.4" gives "0" and is hidden, and "12.6" gives "13",
                // shown as "13" plus the points label.
                if (orderList.get(holder.getAdapterPosition()).getMp_reward_earn() != null && !String.format(new Locale(""), "%.0f", Float.parseFloat(orderList.get(holder.getAdapterPosition()).getMp_reward_earn())).equalsIgnoreCase("0")) {
                    holder.txtpointrewarded.setVisibility(View.VISIBLE);
                    holder.txtpointrewardedVal.setVisibility(View.VISIBLE);
                    holder.txtpointrewardedVal.setText(String.format(new Locale(""), "%.0f", Float.parseFloat(orderList.get(holder.getAdapterPosition()).getMp_reward_earn())).concat(" ").concat(mActivity.getString(R.string.points)));
                } else {
                    holder.txtpointrewarded.setVisibility(View.GONE);
                    holder.txtpointrewardedVal.setVisibility(View.GONE);
                }
            } else {
                holder.txtpointrewarded.setVisibility(View.GONE);
                holder.txtpointrewardedVal.setVisibility(View.GONE);
            }
        } else {
            holder.txtpointrewarded.setVisibility(View.GONE);
            holder.txtpointrewardedVal.setVisibility(View.GONE);
        }
        holder.name.setText(mActivity.getString(R.string.order_no) + " " + orderList.get(holder.getAdapterPosition()).getIncrementId());
        holder.total.setText(price);
        try {
            // created-at is read in yyyy-MM-dd HH:mm:ss form as UTC and shown in the device's zone
            // as HH:mm-dd/MM/yyyy. Unparseable text throws DateTimeParseException, a
            // DateTimeException, and the catch then shows the raw updated-at text.
            DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            OffsetDateTime odt = LocalDateTime.parse(orderList.get(holder.getAdapterPosition()).getCreatedAt(), f).atOffset(ZoneOffset.UTC);

            //convert to zoned date time with same instant
            holder.date.setText(odt.atZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm-dd/MM/yyyy")));
        } catch (DateTimeException e) {
            Log.e("ERROR", " exception e" + e.getMessage());
            holder.date.setText(orderList.get(holder.getAdapterPosition()).getUpdatedAt());
        }
        // The listener uses the position captured at bind time, not the holder's current adapter
        // position.
        holder.itemView.setOnClickListener(v -> {
            if (pastorder_count == 0) {
                pastorder_count++;
                Bundle bundle = new Bundle();
                if(orderList!=null&&!orderList.isEmpty()&&position>=0) {
                    bundle.putSerializable("PAST_ORDER_ITEM", orderList.get(position));

                    // Coordinates come only from the first pickup location, and only when one
                    // exists; otherwise the bundle has no Latitude or Longitude keys.
                    if(orderList.get(position).getPickupLocation()!=null&&orderList.get(position).getPickupLocation().size()>0) {
                        bundle.putSerializable("Latitude", orderList.get(position).getPickupLocation().get(0).getLatitude());
                        bundle.putSerializable("Longitude", orderList.get(position).getPickupLocation().get(0).getLongitude());
                    }

                    new FragmentHelper().fragmentReplacerWithBundle(mActivity, new PastOrderDetailFragment(),
                            bundle, Constants.PAST_ORDER_DETAIL_FRAGMENT);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the same
     * position; item ids likewise equal positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Holds the row's child views, looked up once per inflated row.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {

        TextViewCustomBold name;
        TextViewCustomBold qty;
        TextViewCustomBold txtpointrewarded;
        TextViewCustomBold txtpointrewardedVal;
        TextViewCustomBold date;
        TextViewCustom txtStatus;
        TextViewCustomBold total;
        AppCompatImageView imgStatus;
        View view;

        OrderViewHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.list_item_billing_history_name);
            this.txtpointrewarded = view.findViewById(R.id.txtpointrewarded);
            this.txtpointrewardedVal = view.findViewById(R.id.txtpointrewardedVal);
            this.date = view.findViewById(R.id.list_item_billing_history_date);
            this.txtStatus = view.findViewById(R.id.txtStatus);
            this.imgStatus = view.findViewById(R.id.imgStatus);
            this.total = view.findViewById(R.id.list_item_billing_history_total);
            this.view = view.findViewById(R.id.list_item_billing_layout);
        }
    }
}
