/*
 * Builds the home screen from two sources. The first is a horizontally paged RecyclerView of
 * slides from the one-shot API. The second is a ViewPager of slider images fetched in two steps:
 * first the slider id, then its images. A main-thread Handler moves the slides on every five
 * seconds, and each move, automatic or manual, reschedules the next, so one move at most is
 * pending. The category list given to the slide adapter comes from PrefManager and is refilled
 * when the ALL_CATEGORIES preference changes. Callbacks check view fields that onDestroyView
 * nulls, and onDestroyView also stops the timer and unregisters the listener.
 */
package ac.restaurants.aldayaa.ui.fragments;

import ac.restaurants.R;
import ac.restaurants.Retrofit.ApiClient;
import ac.restaurants.Retrofit.ApiInterface;
import ac.restaurants.Retrofitoneshot.RetrofitClient;
import ac.restaurants.aldayaa.model.OneShop.OneShotModel;
import ac.restaurants.aldayaa.model.response.CategoryList;
import ac.restaurants.aldayaa.model.response.ImagesSlider;
import ac.restaurants.aldayaa.model.response.SliderIdResponse;
import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.ui.adapters.ImageSliderAdapter;
import ac.restaurants.aldayaa.ui.adapters.ImageSliderHomeAdapter;
import ac.restaurants.aldayaa.utility.Constants;
import ac.restaurants.aldayaa.utility.MyApplication;
import ac.restaurants.aldayaa.utility.OnSwipeTouchListener;
import ac.restaurants.aldayaa.utility.PrefManager;
import ac.restaurants.databinding.ImageSliderLayoutBinding;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewpager.widget.ViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen: the one-shot API's slides, which move on by themselves, and the shop's slider
 * images below them.
 */
public class HomeFragment extends Fragment implements ImageSliderHomeAdapter.OnManuallySwipe {
    /**
     * Milliseconds between automatic slide moves.
     */
    private static final long SLIDE_DELAY = 5000;
    private ImageSliderLayoutBinding slider;
    private ViewPager pager;
    private LinearLayoutManager sliderLayout;
    private ImageSliderHomeAdapter homeAdapter;
    private final ArrayList<CategoryList> categoryList = new ArrayList<>();
    /**
     * Uses the main looper, so posted slide moves run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reads the adapter's count when it runs, so slides set after scheduling are counted. Without
     * an adapter it passes 0, which swipeRecyclerView ignores.
     */
    private final Runnable autoSlide = () -> swipeRecyclerView(true, homeAdapter == null ? 0 : homeAdapter.getItemCount());
    /**
     * Kept in a field because SharedPreferences holds listeners only weakly, and because the same
     * instance must be passed to unregister.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener categoriesListener = (prefs, key) -> {
        // Only this key triggers a reload; writes to other preferences are ignored.
        if ("ALL_CATEGORIES".equals(key)) {
            loadCategories();
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The slide list sits in an included layout, so it is bound on its own.
        slider = ImageSliderLayoutBinding.bind(view.findViewById(R.id.home_slider));
        pager = view.findViewById(R.id.home_pager);
        MainActivity activity = (MainActivity) requireActivity();

        sliderLayout = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        slider.rvSlider.setLayoutManager(sliderLayout);
        // Snaps each fling to one whole slide, so the first visible position is the current slide.
        new PagerSnapHelper().attachToRecyclerView(slider.rvSlider);
        // Starts with no slides; loadSlides fills them later. categoryList is passed by reference,
        // so loadCategories refills the list the adapter reads.
        homeAdapter = new ImageSliderHomeAdapter(activity, activity, new ArrayList<>(), this, this, categoryList);
        slider.rvSlider.setAdapter(homeAdapter);
        slider.rvSlider.setOnTouchListener(new OnSwipeTouchListener(slider.rvSlider, homeAdapter, homeAdapter));

        // Registered for each new view and unregistered in onDestroyView, so the two calls stay
        // paired.
        PreferenceManager.getDefaultSharedPreferences(activity).registerOnSharedPreferenceChangeListener(categoriesListener);
        // Initial fill, since the listener fires only on later changes.
        loadCategories();
        MainActivity.getList(activity, ((MyApplication) activity.getApplicationContext()).getUserToken());
        loadSlides(activity);
        loadSliderImages(activity);
        return view;
    }

    private void loadCategories() {
        // A null result leaves the list empty.
        ArrayList<CategoryList> stored = new PrefManager().getAllCategoriesResponse(getActivity());
        categoryList.clear();
        if (stored != null) {
            categoryList.addAll(stored);
        }
    }

    private void loadSlides(MainActivity activity) {
        // Today's date as dd/MM/yyyy, with Locale.ENGLISH so the digits stay the same whatever the
        // device locale.
        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
        RetrofitClient.getInstance("https://oneshot-api.example/").getMyApi()
                .callget_oneshotapi(Constants.APP_JSON, "Bearer YOUR_API_TOKEN", new PrefManager().getAppLanguage(activity), date)
                .enqueue(new Callback<OneShotModel>() {
                    @Override
                    public void onResponse(@NonNull Call<OneShotModel> call, @NonNull Response<OneShotModel> response) {
                        OneShotModel body = response.body();
                        // slider is null after onDestroyView, so a late reply neither stores
                        // anything nor touches views.
                        if (body == null || slider == null) {
                            return;
                        }
                        // The whole response, and its currency when present, are saved before any
                        // slides are shown.
                        new PrefManager().setOneSlotResponse(activity, body);
                        if (body.getCurrency_information() != null) {
                            new PrefManager().setCurrency(activity, body.getCurrency_information());
                        }
                        if (body.getSlider_info() != null && body.getSlider_info().getSlider_details() != null) {
                            homeAdapter.setmResources(body.getSlider_info().getSlider_details());
                            // The timer starts only once slides have been set.
                            scheduleSlide();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<OneShotModel> call, @NonNull Throwable t) {
                        Log.e("HomeFragment", "slides: " + t.getMessage());
                    }
                });
    }

    private void loadSliderImages(MainActivity activity) {
        String lang = new PrefManager().getAppLanguage(activity);
        ApiInterface api = ApiClient.createService(ApiInterface.class, ((MyApplication) activity.getApplicationContext()).getUserToken());
        // Two chained calls: the slider id must arrive before its images can be requested, and the
        // id is saved as well.
        api.callGetSliderIDApi(lang).enqueue(new Callback<SliderIdResponse>() {
            @Override
            public void onResponse(@NonNull Call<SliderIdResponse> call, @NonNull Response<SliderIdResponse> response) {
                if (response.body() == null) {
                    return;
                }
                new PrefManager().setSliderId(activity, response.body().getSlider_id());
                api.GetSliderImages(lang, response.body().getSlider_id()).enqueue(new Callback<ArrayList<ImagesSlider>>() {
                    @Override
                    public void onResponse(@NonNull Call<ArrayList<ImagesSlider>> call, @NonNull Response<ArrayList<ImagesSlider>> response) {
                        // A null pager means the view was destroyed in the meantime.
                        if (response.body() != null && pager != null) {
                            pager.setAdapter(new ImageSliderAdapter(activity, activity, response.body()));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ArrayList<ImagesSlider>> call, @NonNull Throwable t) {
                        Log.e("HomeFragment", "slider images: " + t.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<SliderIdResponse> call, @NonNull Throwable t) {
                Log.e("HomeFragment", "slider id: " + t.getMessage());
            }
        });
    }

    private void scheduleSlide() {
        // Removing first keeps no more than one pending move, so manual and automatic moves do not
        // stack up.
        handler.removeCallbacks(autoSlide);
        handler.postDelayed(autoSlide, SLIDE_DELAY);
    }

    /**
     * Moves the slider one slide on, from the last to the first, or back when forward is false.
     */
    public void swipeRecyclerView(boolean forward, int count) {
        // A count of 0 would make the modulo below divide by zero.
        if (slider == null || count == 0) {
            return;
        }
        // findFirstVisibleItemPosition returns -1 when no item is laid out, so the position is
        // clamped to 0.
        int current = Math.max(sliderLayout.findFirstVisibleItemPosition(), 0);
        // Wraps both ways. With 4 slides, forward from 3 goes to (3+1)%4 = 0, and back from 0 goes
        // to (0+4-1)%4 = 3. Adding count before subtracting keeps the value non-negative.
        slider.rvSlider.smoothScrollToPosition(forward ? (current + 1) % count : (current + count - 1) % count);
        // Each move schedules the next one, which keeps the slides cycling.
        scheduleSlide();
    }

    @Override
    public void onManuallySwipe() {
        // A manual swipe restarts the five-second wait.
        scheduleSlide();
    }

    @Override
    public void onResume() {
        super.onResume();
        showingAgain();
    }

    /** A category screen added on top only hides home, so coming back to it runs no onResume. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showingAgain();
        }
    }

    private void showingAgain() {
        // These static adapter flags are reset each time home comes to the front, from either
        // onResume or onHiddenChanged.
        ImageSliderAdapter.isVisible1 = false;
        ImageSliderHomeAdapter.isvisible2 = false;
        ImageSliderHomeAdapter.processClicknew = true;
        ((MainActivity) requireActivity()).setCurrentTopFragment("home_fragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending moves, so the Runnable never runs against the nulled slider.
        handler.removeCallbacks(autoSlide);
        PreferenceManager.getDefaultSharedPreferences(requireContext()).unregisterOnSharedPreferenceChangeListener(categoriesListener);
        // Called before the fields are nulled, while the adapter is still reachable.
        homeAdapter.clearCacheAndReleasePlayer();
        // The async callbacks test these nulls.
        slider = null;
        pager = null;
    }
}
