/*
 * Builder for a sideways shake that moves a view's translationX through fixed offsets. The view is
 * set with with(), while duration, repeat mode and repeat count are optional; start() builds and
 * runs a new ObjectAnimator each call.
 */
package ac.restaurants.aldayaa.utility.animations;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Shakes a view sideways, to point at a field that still needs input.
 */
public class ShakeAnimations {
    private View view;
    private long duration = 700;
    private int repeatMode = ObjectAnimator.RESTART;
    /**
     * The default of 0 means the shake plays once with no repeats.
     */
    private int repeatCount;

    public static ShakeAnimations create() {
        return new ShakeAnimations();
    }

    public ShakeAnimations with(View view) {
        // Must be set before start; the animator targets whatever view is set then.
        this.view = view;
        return this;
    }

    public ShakeAnimations setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ShakeAnimations setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    public ShakeAnimations setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public void start() {
        // The swing shrinks from 25 to 15 to 6 pixels and ends at 0, so the view comes back to
        // rest.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        animator.setDuration(duration);
        animator.setRepeatMode(repeatMode);
        animator.setRepeatCount(repeatCount);
        animator.start();
    }
}
