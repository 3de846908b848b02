/*
 * Touch listener for the home slider's RecyclerView that runs each event through a GestureDetector
 * without consuming it. A single tap on a row passes that row's holder to the player-click
 * callback, and a fling reports a manual swipe. The view keeps scrolling as usual.
 */
package ac.restaurants.aldayaa.utility;

import ac.restaurants.aldayaa.ui.adapters.ImageSliderHomeAdapter;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches the touches that reach the home slider itself: a tap on a row (its video) is reported
 * as a player click, a fling as a manual swipe.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {
    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(RecyclerView recyclerView, OnExoPlayerClick onExoPlayerClick, OnManuallySwipe onManuallySwipe) {
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // A tap between rows or past the last one reports nothing.
                if (child == null) {
                    return false;
                }
                // The cast requires the RecyclerView's holders to be
                // ImageSliderHomeAdapter.ViewHolder; any other adapter throws ClassCastException
                // here.
                onExoPlayerClick.onExoPlayerClick((ImageSliderHomeAdapter.ViewHolder) recyclerView.getChildViewHolder(child));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                onManuallySwipe.onManuallySwipe();
                // False leaves the fling to the RecyclerView, which still scrolls; the callback is
                // only a notice.
                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector only watches; it sees every event in order, which it needs to spot taps and
        // flings.
        gestureDetector.onTouchEvent(event);
        // Returning false lets the RecyclerView handle the same events, so scrolling and child
        // clicks keep working.
        return false;
    }

    public interface OnExoPlayerClick {
        void onExoPlayerClick(ImageSliderHomeAdapter.ViewHolder holder);
    }

    public interface OnManuallySwipe {
        void onManuallySwipe();
    }
}
