/*
 * Checks the order history list and the past-order screen under Robolectric against the stub
 * servers' five orders. Setup fixes the zone at GMT+03:00 so order times render the same on every
 * machine, opens the history from the navigation bar and waits for five rows; @After restores the
 * zone. row scrolls a position into view before returning its item view, since RecyclerView only
 * has holders for laid-out rows.
 */
package ac.restaurants.aldayaa.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ac.restaurants.AppRun;
import ac.restaurants.R;
import ac.restaurants.aldayaa.ui.activities.MainActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {
    /**
     * Read when the instance is built, before history() changes the default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private MainActivity main;
    private RecyclerView orders;

    @Before
    public void history() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"));
        AppRun.servers();
        AppRun.signedIn();
        main = AppRun.start();
        main.findViewById(R.id.nav_my_previous_order).performClick();
        AppRun.idle();
        orders = main.findViewById(R.id.fragment_billing_history_recycler_view);
        AppRun.waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 5);
    }

    @After
    public void zone() {
        TimeZone.setDefault(zone);
    }

    private View row(int position) throws InterruptedException {
        orders.scrollToPosition(position);
        AppRun.waitFor(() -> orders.findViewHolderForAdapterPosition(position) != null);
        return orders.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachOrderShowsItsNumberStatusPointsAndLocalDate() throws Exception {
        // Parallel arrays indexed by row: each order's icon, label and rewarded points, where null
        // means the points view is hidden.
        int[] icons = {R.drawable.delivered, R.drawable.approved, R.drawable.pending, R.drawable.out_delivery, R.drawable.cancelled};
        int[] labels = {R.string.delivered, R.string.approved, R.string.pending, R.string.out_for_deliverey, R.string.cancelled};
        String[] points = {"17 points", null, null, "13 points", null};
        for (int i = 0; i < 5; i++) {
            View row = row(i);
            assertEquals(main.getString(labels[i]), text(row, R.id.txtStatus));
            // getCreatedFromResId compares the drawable resource the status image was set from.
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.imgStatus)).getDrawable()).getCreatedFromResId());
            assertEquals(points[i] != null, row.findViewById(R.id.txtpointrewardedVal).getVisibility() == View.VISIBLE);
            if (points[i] != null) {
                assertEquals(points[i], text(row, R.id.txtpointrewardedVal));
            }
        }
        View first = row(0);
        assertEquals("Order no. 000000101", text(first, R.id.list_item_billing_history_name));
        assertEquals("17.50 JOD", text(first, R.id.list_item_billing_history_total));
        // Dates show as hour:minute-day/month/year in the fixed GMT+03:00 zone.
        assertEquals("21:30-01/12/2026", text(first, R.id.list_item_billing_history_date));
        assertEquals("01:30-21/11/2026", text(row(1), R.id.list_item_billing_history_date));
    }

    @Test
    public void aTapOpensTheOrderAndItsItemsOpenTheirProduct() throws Exception {
        row(0).performClick();
        AppRun.idle();
        assertTrue(AppRun.top(main) instanceof PastOrderDetailFragment);
        View detail = AppRun.top(main).getView();
        // The past order shows its location as latitude and longitude with four decimals.
        assertEquals("31.9539, 35.9106", text(detail, R.id.past_order_location));
        assertEquals("1 x Sushi box", text(detail, R.id.txtItemName));
        RecyclerView reorder = detail.findViewById(R.id.past_order_reorder);
        AppRun.waitFor(() -> reorder.findViewHolderForAdapterPosition(0) != null);
        reorder.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_history_view).performClick();
        AppRun.idle();
        assertTrue(AppRun.top(main) instanceof ProductDetailsFragment);
        assertEquals("Sushi box", text(AppRun.top(main).getView(), R.id.txtProductName));

        // Two backs leave the product and the order detail; the history view is rebuilt, so its
        // list is looked up again.
        main.onBackPressed();
        main.onBackPressed();
        AppRun.idle();
        orders = main.findViewById(R.id.fragment_billing_history_recycler_view);
        AppRun.waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 5);
        row(1).performClick();
        AppRun.idle();
        assertTrue(AppRun.top(main) instanceof PastOrderDetailFragment);
        // An order of two items lists both, each once.
        RecyclerView items = AppRun.top(main).getView().findViewById(R.id.past_order_reorder);
        // Waiting for position 1 makes sure both item rows are laid out before they are read.
        AppRun.waitFor(() -> items.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("Tuna nigiri", text(items.findViewHolderForAdapterPosition(0).itemView, R.id.list_item_history_name));
        assertEquals("Salmon maki", text(items.findViewHolderForAdapterPosition(1).itemView, R.id.list_item_history_name));
    }
}
