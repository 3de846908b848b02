/*
 * Supplies ViewPager pages for a slider. Each page shows an image loaded by Glide and, when its
 * entry has a video file, plays that video as well. All video pages share one ExoPlayer per
 * adapter, which reads through an on-disk SimpleCache in the app's cache directory.
 * initializePlayerWithCaching replaces the player for each video page, and destroyItem releases
 * the player and cache when the page holding them is removed. The adapter listens to its own
 * player and broadcasts the page count when a video ends; tapping an image opens the details of
 * the entry's first product.
 */
package ac.restaurants.aldayaa.ui.adapters;

import ac.restaurants.R;
import ac.restaurants.aldayaa.model.response.ImagesSlider;
import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.ui.fragments.ProductDetailsFragment;
import ac.restaurants.aldayaa.utility.Constants;
import ac.restaurants.aldayaa.utility.FragmentHelper;
import ac.restaurants.aldayaa.utility.Utility;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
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
import java.util.ArrayList;
import java.util.HashMap;

import lombok.SneakyThrows;

public class ImageSliderAdapter extends PagerAdapter implements Player.EventListener {

    /**
     * Static gate shared by all instances: the first image tap sets it and opens details, and
     * while it stays true later taps do nothing.
     */
    public static boolean isVisible1 = false;
    private FragmentActivity mContext;
    /**
     * Slide entries; their count is the page count, which is also sent in the end-of-video
     * broadcast.
     */
    private ArrayList<ImagesSlider> mResources;
    /**
     * At most one live player: a new video page releases the previous one first.
     */
    private SimpleExoPlayer player;
    private AppCompatActivity appCompatActivity;
    /**
     * Created lazily on the first video page and released with the player; nulling it allows a new
     * cache on the same folder.
     */
    private SimpleCache cache;
    private LeastRecentlyUsedCacheEvictor cacheEvictor;
    private File cacheFolder;
    private String status;

    public ImageSliderAdapter(AppCompatActivity appCompatActivity, FragmentActivity context, ArrayList<ImagesSlider> imagesSlider) {
        mContext = context;
        this.mResources = imagesSlider;
        this.appCompatActivity = appCompatActivity;
        clearCacheAndReleasePlayer();
    }

    /**
     * The player is released before the cache because its data source reads through that cache.
     * Nulling both lets the next initialisation build new ones. Cache errors are only logged.
     */
    private void clearCacheAndReleasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (cache != null) {
            try {
                cache.release();
            } catch (Cache.CacheException e) {
                Log.e("ERROR", " exception e" + e.getMessage());
            } catch (Exception e) {
                Log.e("ERROR", " exception e" + e.getMessage());
            }
            cache = null;
        }
    }

    @Override
    public int getCount() {
        return mResources.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key is its own inflated view, as returned by instantiateItem.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_image_slider, container, false);
        ImageView imgView = view.findViewById(R.id.list_item_shopping_image_thumb);
        PlayerView playerView = view.findViewById(R.id.playerView);
        imgView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isVisible1) {
                    isVisible1 = true;
                    Bundle bundle = new Bundle();
                    if (mResources != null && !mResources.isEmpty() && position >= 0) {
                        // Details open only when the entry has at least one product, and never
                        // while product details is already the top fragment; the first product is
                        // the one that is sent.
                        if (mResources.get(position).getProduct_details() != null && !mResources.get(position).getProduct_details().isEmpty()) {
                            bundle.putSerializable("product_details", mResources.get(position).getProduct_details().get(0));
                            if (!((MainActivity) appCompatActivity).getCurrentTopFragment().equalsIgnoreCase("product_details_fragment")) {

                                new FragmentHelper().fragmentReplacerWithBundle(appCompatActivity, new ProductDetailsFragment(), bundle,
                                        "product_details_fragment");
                            }
                        }
                    }
                }
            }
        });
        // Glide shows a circular progress drawable while the image loads and the navigation logo
        // if loading fails, scaled with fitCenter.
        Glide.with(mContext).load(mResources.get(position).getImage_url())
                .placeholder(Utility.getCircularProgressDrawable(appCompatActivity))
                .error(R.mipmap.navigation_logo)
                .apply(new RequestOptions().fitCenter())
                .apply(new RequestOptions())
                .into(imgView);
        // A video slide plays in its page's player.
        if (mResources.get(position).getVideo_file() != null) {
            initializePlayerWithCaching(mResources.get(position).getVideo_file(), playerView, position, mResources);
        }

        // The view is both added to the container and returned as the page key, matching
        // isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // There is one player per adapter: it and its cache go only with the page that shows it.
        if (((PlayerView) ((View) object).findViewById(R.id.playerView)).getPlayer() == player) {
            clearCacheAndReleasePlayer();
        }
    }

    @SneakyThrows
    private long getVideoDuration(int position, ArrayList<ImagesSlider> mResources) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(mResources.get(position).getVideo_file(), new HashMap());
        long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        retriever.release();
        return duration;
    }

    /**
     * Each call builds a new player, after releasing the one of an earlier page. Folder, evictor
     * and cache are created once and reused.
     */
    public void initializePlayerWithCaching(String videoUrl, PlayerView playerView, int position, ArrayList<ImagesSlider> mResources) {
        // Releasing frees the earlier page's player before this page takes over the field.
        if (player != null) {
            player.release();
        }
        player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(mContext.getApplicationContext()),
                new DefaultTrackSelector(), new DefaultLoadControl());
        playerView.setPlayer(player);
        try {
            if (cacheFolder == null) {
                // The media subfolder of the app cache directory holds the cached video data.
                cacheFolder = new File(mContext.getCacheDir(), "media");
            }
            if (cacheEvictor == null) {
                // 25 * 1024 * 1024 = 26,214,400 bytes; when the cache grows past this, the least
                // recently used data is evicted.
                cacheEvictor = new LeastRecentlyUsedCacheEvictor(25 * 1024 * 1024);
            }
            if (cache == null) {
                cache = new SimpleCache(cacheFolder, cacheEvictor);
            }
            // Reads are served from the cache when present and otherwise fetched over HTTP, with
            // the given string as the user agent, and the fetched data is written into the cache.
            CacheDataSourceFactory dataSourceFactory = new CacheDataSourceFactory(cache, new
                    DefaultHttpDataSourceFactory("ExoplayerDemo"));
            ExtractorMediaSource extractorMediaSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(videoUrl));
            // prepare starts loading; with setPlayWhenReady(true) below, playback begins once
            // enough has been buffered.
            player.prepare(extractorMediaSource);
        } catch (Exception e) {
            Log.e("ERROR", " exception e" + e.getMessage());
            // Without its cache (another one may hold the folder) the video plays from the network.
            if (cache == null) player.prepare(new ExtractorMediaSource.Factory(new DefaultHttpDataSourceFactory("ExoplayerDemo")).createMediaSource(Uri.parse(videoUrl)));
        }

        // The adapter hears its own player's state changes, and these drive the end-of-video
        // broadcast.
        player.addListener(ImageSliderAdapter.this);
        player.setPlayWhenReady(true);
        // Playback controls are not shown automatically when playback starts.
        playerView.setControllerAutoShow(false);
    }

    /**
     * Player events other than state changes need no action and are left empty.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only READY and ENDED are matched, and only ENDED acts; all other states fall through the
        // switch.
        switch (playbackState) {
            case Player.STATE_READY: {
                Log.d("<<<<<<<<<<<<<", "STATE_READY: ");
                break;
            }
            case Player.STATE_ENDED: {
                Log.d("<<<<<<<<<<<<<", "STATE_ENDED: ");
                // The broadcast carries VIDEO_ENDED set to true and DOTS_COUNT set to the page
                // count, for any receiver registered for the VIDEO_READY action.
                Intent intent = new Intent(Constants.VIDEO_READY);
                intent.putExtra(Constants.VIDEO_ENDED, true);
                intent.putExtra(Constants.DOTS_COUNT, getCount());
                mContext.sendBroadcast(intent);
                break;
            }
        }
    }

    /**
     * Because getItemPosition returns POSITION_NONE, this makes the pager destroy and rebuild
     * every page, and destroyItem releases the player when its page goes.
     */
    public void notifyData() {
        Log.d("????????????????????", "notifyData: ");
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing page as gone on each data change, so no page is kept
        // across a refresh.
        return POSITION_NONE;
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    /**
     * Playback errors are not acted on here, and no broadcast is sent for them.
     */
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


}
