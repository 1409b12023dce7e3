/*
 * Builds reusable view animations: property-animator sets for a view entering and leaving, and
 * view-animation objects that fade or slide by fractions of the view's own size. Each method
 * returns a new object that has not been started, so callers must start it or attach it to a view
 * themselves.
 */
package app.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class ViewAnimations {

    /**
     * Enter slides the view up 250 pixels (translationY from 250 to 0 over 400 ms) while fading it
     * from 0.4 to full opacity over 375 ms. A null view yields an empty set rather than null, so
     * callers can start it without a check.
     */
    public static AnimatorSet createEnterAnimator(View v) {
        AnimatorSet set = new AnimatorSet();
        if (v != null) {
            set.playTogether(
                    ObjectAnimator.ofFloat(v, "translationY", 250f, 0f).setDuration(400),
                    ObjectAnimator.ofFloat(v, "alpha", 0.4f, 1f).setDuration(375)
            );
        }
        return set;
    }
    /**
     * Exit only slides the view down 250 pixels over 200 ms and leaves alpha unchanged. Unlike the
     * enter builder, it returns null for a null view, so callers must check the result before
     * starting it.
     */
    public static AnimatorSet createExitAnimator(View v) {
        if (v != null) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(v, "translationY", 0f, 250f).setDuration(200)
            );
            return set;
        }
        return null;
    }
    /**
     * in picks the direction: true fades from transparent to opaque, false the reverse. Both take
     * 360 ms with an accelerating curve.
     */
    public static Animation fadeAnimation(boolean in) {
        AlphaAnimation animation = in ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        animation.setDuration(360);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    /**
     * fromY and toY are fractions of the view's own height, so slideVertical(1f, 0f) moves in from
     * one full height below. X stays at 0.
     */
    public static Animation slideVertical(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(200);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }
    /**
     * fromX and toX are fractions of the view's own width, with Y held at 0. Like the vertical
     * slide, it runs 200 ms and decelerates.
     */
    public static Animation slideHorizontal(float fromX, float toX) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX,
                Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(200);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }
}
