/*
 * Loads the notification inbox from the server and pages through it as the user scrolls down.
 * onCreateView inflates the layout, and initView starts the first request with the spinner shown
 * and the list hidden. A 200 or 201 response with a non-empty list leads to fitchOpenDay, which
 * builds the adapter and adds the scroll listener that fetches later pages. The page and
 * loadingPage fields are shared between the first callback and that listener, and the listener
 * exists only after a non-empty first page. onResume zeroes the adapter's unread counter and
 * reports this screen to MainActivity as the top fragment.
 */
package ac.restaurants.aldayaa.ui.fragments.notification;

import ac.restaurants.R;
import ac.restaurants.Retrofit.ApiInterface;
import ac.restaurants.Retrofit.ServiceGenerator;
import ac.restaurants.aldayaa.model.Notifications;
import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.ui.adapters.NotificationsAdapter;
import ac.restaurants.aldayaa.ui.dialog.DialogWarning;
import ac.restaurants.aldayaa.utility.Constants;
import ac.restaurants.aldayaa.utility.Utility;

import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxNotificationFragment extends Fragment {
    View v;
    RecyclerView recyclerView;
    RelativeLayout pb;
    NotificationsAdapter adapter;
    /**
     * Replaced by the first page's body, then grown or replaced by later pages; fitchOpenDay
     * builds the adapter from whatever it holds at that moment.
     */
    ArrayList<Notifications> notifications = new ArrayList<>();
    LinearLayoutManager mLayoutManager;
    /**
     * Scratch values the scroll listener refills from the layout manager on each downward scroll,
     * to decide whether the end of the list is on screen.
     */
    int visibleItemCount, totalItemCount, pastVisibleItems;
    /**
     * Page number the scroll listener asks for next; the first response sets it to 2.
     */
    int page = 1;
    /**
     * True while a next-page request is on its way, so that scrolling asks for each page once.
     */
    boolean loadingPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        v = inflater.inflate(R.layout.fragment_inbox_notification, container, false);
        initView();
        return v;
    }

    private void initView() {
        recyclerView = v.findViewById(R.id.inbox_notification_recycler_view);
        pb = v.findViewById(R.id.inbox_notification_progress_bar);
        getNotificationsAPI(page);
    }

    private void getNotificationsAPI(int pageNumber) {
        // Both callbacks hide the spinner again, but only a successful response shows the list.
        pb.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        ApiInterface api = ServiceGenerator.createService(ApiInterface.class);
        // Asks for page 1 and sends the device's ANDROID_ID with the key, app id and platform id
        // constants.
        Call<ArrayList<Notifications>> call =
                api.getNotifications(1,
                        Settings.Secure.getString(getActivity().getContentResolver(),
                                Settings.Secure.ANDROID_ID),
                        Constants.AX_API_key, Constants.APP_ID, Constants.PLATFORM_ID);

        call.enqueue(new Callback<ArrayList<Notifications>>() {
            @Override
            public void onResponse(Call<ArrayList<Notifications>> call, Response<ArrayList<Notifications>> response) {
                // An inbox already left shows nothing.
                if (!isAdded()) return;
                // Set before the status check, so later scrolling continues from the second page.
                page = 2;
                if (response.code() == 200 || response.code() == 201) {
                    notifications = response.body();
                    // A null or empty body never reaches fitchOpenDay, so no adapter or scroll
                    // listener is set and no further pages are requested.
                    if (notifications != null && notifications.size() > 0)
                        fitchOpenDay();
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    // Any status other than 200 or 201 shows the no-notification warning instead
                    // of a list.
                    new DialogWarning((AppCompatActivity) getActivity(), getString(R.string.no_notification), 0).show();
                }
                pb.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ArrayList<Notifications>> call, Throwable t) {
                if (!isAdded()) return;
                Log.e("ERROR", " exception response" + t.getMessage());
                Log.d("printloggggggg", "printlogggggggfailerrrrrrrrr" + t.getMessage());
                pb.setVisibility(View.GONE);
                // The throwable's message is shown in a dialog, and the list stays hidden.
                Utility.alertDialog(getActivity(), t.getMessage(), false);
                recyclerView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Runs after a non-empty first page: it sets up the layout manager and adapter, then adds the
     * listener that loads later pages.
     */
    private void fitchOpenDay() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new NotificationsAdapter((AppCompatActivity) getActivity(), notifications);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Upward or sideways scrolls (dy zero or negative) never start a load.
                if (dy > 0) //check for scroll down
                {
                    // For example, 8 rows on screen starting at position 12 with 20 items gives 8
                    // + 12 >= 20, so the next page is requested.
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();
                    //For pagination Api
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount && !loadingPage) {
                        loadingPage = true;
                        pb.setVisibility(View.VISIBLE);
                        ApiInterface api = ServiceGenerator.createService(ApiInterface.class);
                        Call<ArrayList<Notifications>> call =
                                api.getNotifications(page,
                                        Settings.Secure.getString(getActivity().getContentResolver(),
                                                Settings.Secure.ANDROID_ID),
                                        Constants.AX_API_key, Constants.APP_ID, Constants.PLATFORM_ID);
                        Log.d("fewnpf", "" + page);

                        call.enqueue(new Callback<ArrayList<Notifications>>() {
                            @Override
                            public void onResponse(Call<ArrayList<Notifications>> call, Response<ArrayList<Notifications>> response) {
                                // Cleared first, so the next scroll can ask again whatever this
                                // response holds.
                                loadingPage = false;
                                if (notifications != null) {
                                    // With fewer than 20 items held, the body replaces the list
                                    // and the layout manager is set up anew; with 20 or more, a
                                    // non-null body is appended and the adapter is told to redraw.
                                    if (notifications.size() < 20) {
                                        notifications = response.body();
                                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                                        mLayoutManager = new LinearLayoutManager(getActivity());
                                        recyclerView.setLayoutManager(mLayoutManager);
                                        recyclerView.setAdapter(adapter);
                                    } else {
                                        if (response.body() != null) {
                                            notifications.addAll(response.body());
                                            recyclerView.invalidate();
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                                // Advanced once a page has come; a failed one is asked for again.
                                if (response.body() != null) page++;
                                pb.setVisibility(View.GONE);
                            }

                            @Override
                            public void onFailure(Call<ArrayList<Notifications>> call, Throwable t) {
                                // Clearing the flag without moving page lets a further scroll ask
                                // for the same page again.
                                loadingPage = false;
                                Log.e("ERROR", " exception response" + t.getMessage());
                                Utility.alertDialog(getActivity(), t.getMessage(), false);
                                pb.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Opening the inbox resets the adapter's static unread count.
        NotificationsAdapter.count_notification = 0;
        // getActivity can be null while the fragment is detached; otherwise the activity is cast
        // to MainActivity and given this screen's tag.
        if (getActivity() != null)
            (((MainActivity) getActivity())).setCurrentTopFragment("inbox_notification_fragment");
    }
}
