/*
 * RecyclerView adapter that shows each Notifications entry as a row of title, message and creation
 * time. It keeps the very list it was given, so later changes to that list appear only after the
 * owner notifies the adapter. The public static count_notification is one value shared by the
 * whole class and is never read or written here.
 */
package ac.restaurants.aldayaa.ui.adapters;

import ac.restaurants.aldayaa.model.Notifications;
import ac.restaurants.databinding.ListItemNotificationListBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The inbox rows: title, message and date of each notification.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {
    /**
     * Unread notifications since the inbox was last opened.
     */
    public static int count_notification;
    /**
     * Used only to get the layout inflater when new rows are created.
     */
    private final AppCompatActivity activity;
    /**
     * The same list object the caller passed, which may be null; getItemCount turns null into zero
     * rows.
     */
    private final ArrayList<Notifications> notifications;

    public NotificationsAdapter(AppCompatActivity activity, ArrayList<Notifications> notifications) {
        this.activity = activity;
        this.notifications = notifications;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemNotificationListBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position always lies within 0 to size minus 1, because getItemCount bounds what
        // RecyclerView asks for.
        Notifications notification = notifications.get(position);
        holder.row.listItemNotificationsListTitle.setText(notification.getTitle());
        holder.row.listItemNotificationsListMessage.setText(notification.getMessage());
        // Shows the raw created_at string with no date parsing or formatting.
        holder.row.listItemNotificationsListDate.setText(notification.getCreated_at());
    }

    @Override
    public int getItemCount() {
        return notifications == null ? 0 : notifications.size();
    }

    /**
     * Holds the row's view binding so rebinding a recycled row needs no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemNotificationListBinding row;

        ViewHolder(ListItemNotificationListBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
