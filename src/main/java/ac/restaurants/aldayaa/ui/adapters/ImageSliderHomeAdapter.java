/*
 * Shows the home slider. Each SliderDetail row becomes an image that Glide loads only when the row
 * is active. A tap routes by link type: "1" opens the first product's detail fragment, and "2"
 * opens a category screen found in the category tree. Two static flags shared by every instance,
 * processClicknew and isvisible2, gate those taps, and each bind sets processClicknew back to
 * true. The adapter also owns at most one ExoPlayer at a time, built by
 * initializePlayerWithCaching over a lazily created disk cache and listened to by the adapter
 * itself; when a video ends the player is released and, one second later, HomeFragment is asked to
 * swipe on. Taps reported through onExoPlayerClick use a second click path keyed only on the
 * holder's adapter position, and swipe reports go to the callback given at construction.
 */
package ac.restaurants.aldayaa.ui.adapters;

import ac.restaurants.R;
import ac.restaurants.aldayaa.model.ChildernListModel;
import ac.restaurants.aldayaa.model.OneShop.ProductDetail;
import ac.restaurants.aldayaa.model.OneShop.ProductSliderFragment;
import ac.restaurants.aldayaa.model.OneShop.SliderDetail;
import ac.restaurants.aldayaa.model.response.CategoryList;
import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.ui.fragments.HomeFragment;
import ac.restaurants.aldayaa.ui.fragments.NestedCategoryFragment;
import ac.restaurants.aldayaa.ui.fragments.SubCategoryFragment;
import ac.restaurants.aldayaa.utility.FragmentHelper;
import ac.restaurants.aldayaa.utility.MyApplication;
import ac.restaurants.aldayaa.utility.OnSwipeTouchListener;
import ac.restaurants.aldayaa.utility.TextViewCustomBold;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageSliderHomeAdapter extends RecyclerView.Adapter<ImageSliderHomeAdapter.ViewHolder> implements Player.EventListener, OnSwipeTouchListener.OnExoPlayerClick, OnSwipeTouchListener.OnManuallySwipe {
    /**
     * Static, so shared by every adapter instance. Either click path sets it to true when it goes
     * to open a product, and while it is true neither path opens another product.
     */
    public static boolean isvisible2;
    private AppCompatActivity appCompatActivity;
    /**
     * Static flag shared by every instance. The bound listener clears it when it starts a product
     * or category navigation, so further taps do nothing until the next bind sets it back to true.
     * The player click path neither reads nor clears it.
     */
    public static boolean processClicknew=true;
    private Activity mContext;
    /**
     * At most one player exists at a time, because every creation goes through releasePlayer first
     * and releasePlayer nulls this field.
     */
    private SimpleExoPlayer player;
    private HomeFragment homeFragment;
    private List<SliderDetail> mResources;
    /**
     * Holds the position bound most recently, not the position that was clicked.
     */
    private static int pos;
    /**
     * Created lazily by initializePlayerWithCaching and kept across players.
     * clearCacheAndReleasePlayer releases and nulls it, while the folder and evictor are kept and
     * reused.
     */
    private SimpleCache cache;
    private LeastRecentlyUsedCacheEvictor cacheEvictor;
    private File cacheFolder;
    /**
     * Outer swipe listener; onManuallySwipe passes each report on to it and skips a null one.
     */
    private OnManuallySwipe onManuallySwipe;
    /**
     * Category tree searched on a link type "2" tap: top-level entries by id first, then their
     * direct children.
     */
    ArrayList<CategoryList> categoryList;
    private MyApplication myApp;

    public ImageSliderHomeAdapter(AppCompatActivity appCompatActivity,
                                  Activity pContext, List<SliderDetail> resources, HomeFragment homeFragment, OnManuallySwipe onManuallySwipe,ArrayList<CategoryList> categoryList) {
        this.mContext = pContext;
        this.homeFragment = homeFragment;
        this.mResources = resources;
        this.appCompatActivity = appCompatActivity;
        this.onManuallySwipe = onManuallySwipe;
        this.categoryList = categoryList;
        // myApp stays null when no activity is given, and both the Glide loads and the user token
        // lookups read it.
        if (appCompatActivity != null) myApp = (MyApplication) appCompatActivity.getApplicationContext();
        clearCacheAndReleasePlayer();
    }

    /**
     * Releases the player before the cache, because the player's media source reads through that
     * cache.
     */
    public void clearCacheAndReleasePlayer() {
        releasePlayer();
        if (cache != null) {
            try {
                cache.release();
            } catch (Cache.CacheException e) {
                Log.e("ERROR", " exception e" + e.getMessage());
            } catch (Exception e) {
                Log.e("ERROR", " exception e" + e.getMessage());
            }
            // A released cache can't be used again; the next player makes a new one.
            cache = null;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_image_slider, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        // The flag is static, so every bind re-arms taps for all rows; pos then records this
        // position.
        processClicknew=true;
        pos = position;
        // Only rows whose isActive is "1" get a click listener and an image load. Other rows lose
        // the image and the tap of the row that their recycled holder showed before.
        if(mResources.get(position).getIsActive().equalsIgnoreCase("1")){
            // Setting a new listener replaces the one a recycled holder carried, so an active row
            // never keeps the listener of the row shown before.
            holder.listItemShoppingImageThumb.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if(processClicknew){
                        // Product branch. The holder must still have a position
                        // (getAdapterPosition returns -1 when it has none), the item at that
                        // position needs a non-empty product list, and the bound position's link
                        // type must be "1". Example: link type "1" with an empty product list
                        // falls to the next branch, which needs "2", so the tap does nothing.
                        if (mResources != null && !mResources.isEmpty() && holder.getAdapterPosition() >= 0 && mResources.get(holder.getAdapterPosition()).getProductDetails() != null && !mResources.get(holder.getAdapterPosition()).getProductDetails().isEmpty() && mResources.get(position).getLinkType().equalsIgnoreCase("1") && mResources.get(holder.getAdapterPosition()).getProductDetails() != null) {
                            Bundle bundle = new Bundle();
                            // Only the first product is passed; any further entries in the list
                            // are ignored.
                            bundle.putSerializable("product_details", mResources.get(holder.getAdapterPosition()).getProductDetails().get(0));
                            // appCompatActivity must be a MainActivity for this cast. A product
                            // opens only when the top fragment tag is not already
                            // product_details_fragment and isvisible2 is false; both flags are
                            // then set before navigating.
                            if (((MainActivity) (appCompatActivity)).getCurrentTopFragment() != null && !((MainActivity) (appCompatActivity)).getCurrentTopFragment().equalsIgnoreCase("product_details_fragment")&&!isvisible2) {
                                isvisible2=true;
                                processClicknew=false;
                                // A configurable product opens only when its visibility is not
                                // "1", while any other type opens at once. Example: type
                                // "configurable" with visibility "1" sets both flags yet opens
                                // nothing.
                                if (mResources.get(holder.getAdapterPosition()).getProductDetails().get(0).getTypeId().equalsIgnoreCase("configurable")) {
                                    if (!mResources.get(holder.getAdapterPosition()).getProductDetails().get(0).getVisibility().equalsIgnoreCase("1")) {
                                        new FragmentHelper().fragmentReplacerWithBundle(appCompatActivity, new ProductSliderFragment(), bundle, "product_details_fragment");
                                    }
                                } else {
                                    new FragmentHelper().fragmentReplacerWithBundle(appCompatActivity, new ProductSliderFragment(), bundle, "product_details_fragment");
                                }
                            }
                        } else if (((MainActivity) (appCompatActivity)).getCurrentTopFragment() != null && !((MainActivity) (appCompatActivity)).getCurrentTopFragment().equalsIgnoreCase("sub_category_fragment") && mResources.get(position).getLinkType().equalsIgnoreCase("2")) {

                            processClicknew=false;
                            boolean categoryIDExist = false;
                            if (categoryList != null && categoryList.size() > 0) {
                                // Ids compare ignoring case, and the first top-level match ends
                                // the loop through one of the breaks below.
                                for (int j = 0; j < categoryList.size(); j++) {
                                    if (categoryList.get(j).getId().equalsIgnoreCase(mResources.get(position).getCategoryId())) {
                                        categoryIDExist = true;
                                        // A match with children goes to NestedCategoryFragment,
                                        // after MainActivity.getList is called with the user
                                        // token. A match without children adds a
                                        // SubCategoryFragment whose "SliderPos" holds the category
                                        // id.
                                        if (categoryList.get(j).getChildren_data().size() > 0) {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("category_Lists", categoryList.get(j));
                                            bundle.putString("Subcategory_thumb_url", categoryList.get(j).getResized_image());
                                            bundle.putString("Subcategory_title", categoryList.get(j).getName());
                                            bundle.putString("SUBCATEGORY_DESC", categoryList.get(j).getCategory_description());
                                            MainActivity.getList(appCompatActivity, myApp.getUserToken());
                                            NestedCategoryFragment nestedCategoryFragment = new NestedCategoryFragment();
                                            new FragmentHelper().fragmentReplacerWithBundle(appCompatActivity,
                                                    nestedCategoryFragment, bundle, "NestedCategoryFragment");
                                            break;
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("SliderPos", categoryList.get(j).getId());
                                            bundle.putString("Subcategory_thumb_url", categoryList.get(j).getResized_image());
                                            bundle.putString("Subcategory_title", categoryList.get(j).getName());
                                            bundle.putString("SUBCATEGORY_DESC", categoryList.get(j).getCategory_description());
                                            SubCategoryFragment subCategoryFragment = new SubCategoryFragment();
                                            new FragmentHelper().fragmentAdderWithBundle(appCompatActivity, subCategoryFragment,
                                                    bundle, "sub_category_fragment");
                                            break;
                                        }
                                    }
                                }
                            }
                            // Reached only when no top-level id matched, and scans one level of
                            // children. Here the thumb comes from the slider image, not from the
                            // category. The break ends only the inner loop, so the outer loop
                            // keeps going and an id found under two parents adds a fragment for
                            // each.
                            if (!categoryIDExist && categoryList != null) {
                                for (int j = 0; j < categoryList.size(); j++) {
                                    if (categoryList.get(j).getChildren_data() != null && categoryList.get(j).getChildren_data().size() > 0) {
                                        for (int i = 0; i < categoryList.get(j).getChildren_data().size(); i++) {
                                            if (categoryList.get(j).getChildren_data().get(i).getId().equalsIgnoreCase(mResources.get(position).getCategoryId())) {
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("SliderPos", categoryList.get(j).getChildren_data().get(i).getId());
                                                bundle.putString("Subcategory_thumb_url", mResources.get(position).getImageUrl());
                                                bundle.putString("Subcategory_title", categoryList.get(j).getChildren_data().get(i).getName());
                                                bundle.putString("SUBCATEGORY_DESC", categoryList.get(j).getChildren_data().get(i).getCategory_description());
                                                new FragmentHelper().fragmentAdderWithBundle(appCompatActivity, new SubCategoryFragment(), bundle, "sub_category_fragment");
                                                break;
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                    // Logs on every tap, including taps the flags ignore.
                    Log.d("linkedvaluenew","linkedvaluenew"+mResources.get(position).getLinkType());

                }
            });        Glide.with(myApp)
                    .load(mResources.get(position).getImageUrl())
                    .error(R.mipmap.navigation_logo)
                    .placeholder(R.mipmap.navigation_logo)
                    .apply(new RequestOptions())
                    .into(holder.listItemShoppingImageThumb);

        } else {
            // Clearing cancels any load still pending from the holder's earlier row, so that load
            // cannot fill this inactive row later.
            Glide.with(myApp).clear(holder.listItemShoppingImageThumb);
            holder.listItemShoppingImageThumb.setImageDrawable(null);
            holder.listItemShoppingImageThumb.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty.
        return mResources != null ? mResources.size() : 0;

    }


    /**
     * Click path for the video player. Link type, category data and product details all come from
     * the tapped holder's adapter position. Unlike the bound listener, this path does not clear
     * processClicknew. It also opens non-configurable products only when their visibility is not
     * "1".
     */
    private void onClick(final ViewHolder holder) {
        // Every lookup here uses the adapter position, so the link type and products come from the
        // same row; the same -1 guard applies.
        if (mResources != null && !mResources.isEmpty() && holder.getAdapterPosition() >= 0 && mResources.get(holder.getAdapterPosition()).getProductDetails() != null && !mResources.get(holder.getAdapterPosition()).getProductDetails().isEmpty() && mResources.get(holder.getAdapterPosition()).getLinkType().equalsIgnoreCase("1") && mResources.get(holder.getAdapterPosition()).getProductDetails() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("product_details", mResources.get(holder.getAdapterPosition()).getProductDetails().get(0));
            // Same tag and isvisible2 gate as the bound listener. isvisible2 is set before the
            // visibility check, so a product with visibility "1" blocks later product taps without
            // opening.
            if (((MainActivity) (appCompatActivity)).getCurrentTopFragment() != null && !((MainActivity) (appCompatActivity)).getCurrentTopFragment().equalsIgnoreCase("product_details_fragment")&&!isvisible2) {
                isvisible2=true;
                if (mResources.get(holder.getAdapterPosition()).getProductDetails().get(0).getTypeId().equalsIgnoreCase("configurable")) {
                    if (!mResources.get(holder.getAdapterPosition()).getProductDetails().get(0).getVisibility().equalsIgnoreCase("1")) {
                        new FragmentHelper().fragmentReplacerWithBundle(appCompatActivity, new ProductSliderFragment(), bundle, "product_details_fragment");
                    }
                } else {
                    if (!mResources.get(holder.getAdapterPosition()).getProductDetails().get(0).getVisibility().equalsIgnoreCase("1")) {
                        new FragmentHelper().fragmentReplacerWithBundle(appCompatActivity, new ProductSliderFragment(), bundle, "product_details_fragment");
                    }
                }
            }
        } else if (holder.getAdapterPosition() >= 0 && ((MainActivity) (appCompatActivity)).getCurrentTopFragment() != null && !((MainActivity) (appCompatActivity)).getCurrentTopFragment().equalsIgnoreCase("sub_category_fragment") && mResources.get(holder.getAdapterPosition()).getLinkType().equalsIgnoreCase("2")) {
            MainActivity.getList(appCompatActivity, myApp.getUserToken());
            Bundle bundle = new Bundle();
            bundle.putSerializable("SliderPos", mResources.get(holder.getAdapterPosition()).getCategoryId());
            bundle.putString("Subcategory_thumb_url", mResources.get(holder.getAdapterPosition()).getImageUrl());
            bundle.putString("Subcategory_title", mResources.get(holder.getAdapterPosition()).getTitle());
            bundle.putString("SUBCATEGORY_DESC", mResources.get(holder.getAdapterPosition()).getCategory_description());
            new FragmentHelper().fragmentAdderWithBundle(appCompatActivity, new SubCategoryFragment(), bundle, "sub_category_fragment");
        }
    }



    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    /**
     * Only STATE_ENDED acts; the other states do nothing beyond the READY log.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                break;
            case Player.STATE_ENDED:
                // The ended player is released at once, so the next video needs a new call to
                // initializePlayerWithCaching.
                releasePlayer();

                // Move the slider on shortly after the video has finished
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (homeFragment != null)
                            homeFragment.swipeRecyclerView(true, getItemCount());
                    }
                }, 1000);
                break;

            case Player.STATE_IDLE:
                break;

            case Player.STATE_READY:
                Log.d("<<<<<<<<<<<<<","STATE_READY: ");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    /**
     * Stops before releasing, then nulls the field, so a second call does nothing and the next
     * initialize builds a fresh player.
     */
    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;

        }

    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView listItemShoppingImageThumb;
        private TextViewCustomBold listItemShoppingNow;
        private PlayerView playerView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            listItemShoppingImageThumb =  itemView.findViewById(R.id.list_item_shopping_image_thumb);
            playerView = itemView.findViewById(R.id.playerView);
            listItemShoppingNow =itemView.findViewById(R.id.list_item_shopping_now);
        }
    }

    /**
     * Creates a new player on every call, after releasing the one before. The cache objects are
     * created once per adapter and then reused.
     */
    public void initializePlayerWithCaching(String url, PlayerView mVideoFullScreenPlayer) {
        releasePlayer();

        // Built before the try, so a player exists and is attached to the view even if cache setup
        // fails.
        player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(mContext.getApplicationContext()), new DefaultTrackSelector(), new DefaultLoadControl());
        mVideoFullScreenPlayer.setPlayer(player);// Set everything for player
        try {
            if (cacheFolder == null) cacheFolder = new File(mContext.getCacheDir(), "media");
            // 26214400 bytes is 25 × 1024 × 1024, a 25 MiB limit; once it is passed, the least
            // recently used entries are evicted first.
            if (cacheEvictor == null) cacheEvictor = new LeastRecentlyUsedCacheEvictor(26214400);
            // The null checks mean only the first call, or the first after
            // clearCacheAndReleasePlayer, builds a cache on the folder.
            if (cache == null) cache = new SimpleCache(cacheFolder, cacheEvictor);

            // Reads go through the cache, and misses are fetched over HTTP with the
            // "ExoplayerDemo" user agent.
            CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(cache,  //Cache
                    new DefaultHttpDataSourceFactory("ExoplayerDemo"));

            ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(url));
            player.prepare(mediaSource);

        } catch (Exception e) {
            // When the cache existed and a later step threw, nothing is prepared and the player
            // stays unprepared.
            Log.e("ERROR", " exception e" + e.getMessage());
            // Without its cache (another one may hold the folder) the video plays from the network.
            if (cache == null) player.prepare(new ExtractorMediaSource.Factory(new DefaultHttpDataSourceFactory("ExoplayerDemo")).createMediaSource(Uri.parse(url)));
        }
        // Registers this adapter, so onPlayerStateChanged sees the end of playback.
        player.addListener(this);// Add listener
        player.setPlayWhenReady(true);// Start playing when the media source has been loaded
        // The built-in controls are turned off, so the view shows no play or seek bar.
        mVideoFullScreenPlayer.setControllerAutoShow(false);
        mVideoFullScreenPlayer.setUseController(false);
    }

    /**
     * Swaps the list reference and rebinds every row; isvisible2 and the player are left as they
     * are.
     */
    public void setmResources(List<SliderDetail> mResources) {
        this.mResources = mResources;
        notifyDataSetChanged();
    }

    /**
     * Callback the host implements to hear of manual swipes.
     */
    public interface OnManuallySwipe {
        void onManuallySwipe();
    }

    @Override
    public void onExoPlayerClick(ViewHolder holder) {
        // Player taps use the position-based click path, not the bound listener.
        onClick(holder);
    }

    @Override
    public void onManuallySwipe() {
        // A null callback drops the report.
        if (onManuallySwipe != null)
            onManuallySwipe.onManuallySwipe();
    }
}
