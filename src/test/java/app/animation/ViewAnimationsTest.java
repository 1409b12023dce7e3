/*
 * Checks the enter and exit animators built for a view: which properties they drive, from what
 * value to what value and for how long, plus what a null view yields.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewAnimationsTest {

    private static void assertAnimates(Animator animator, String property, float from, float to, long duration) {
        // The cast fails the test if a child isn't an ObjectAnimator.
        ObjectAnimator objectAnimator = (ObjectAnimator) animator;
        assertEquals(property, objectAnimator.getPropertyName());
        assertEquals(duration, objectAnimator.getDuration());
        // Setting the play time to 0 and then to the duration reads the start and end values
        // without running the animation.
        objectAnimator.setCurrentPlayTime(0);
        assertEquals(from, (Float) objectAnimator.getAnimatedValue(), 0.001f);
        objectAnimator.setCurrentPlayTime(duration);
        assertEquals(to, (Float) objectAnimator.getAnimatedValue(), 0.001f);
    }

    @Test
    public void enterAndExitAnimatorsSlideAndFade() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<Animator> enter = ViewAnimations.createEnterAnimator(view).getChildAnimations();
        assertEquals(2, enter.size());
        // Enter slides up 250 px to rest over 400 ms while alpha fades from 0.4 to 1 over 375 ms.
        assertAnimates(enter.get(0), "translationY", 250f, 0f, 400);
        assertAnimates(enter.get(1), "alpha", 0.4f, 1f, 375);
        List<Animator> exit = ViewAnimations.createExitAnimator(view).getChildAnimations();
        assertEquals(1, exit.size());
        assertAnimates(exit.get(0), "translationY", 0f, 250f, 200);

        // A null view gives an empty enter set but no exit animator at all.
        AnimatorSet empty = ViewAnimations.createEnterAnimator(null);
        assertTrue(empty.getChildAnimations().isEmpty());
        assertNull(ViewAnimations.createExitAnimator(null));
    }
}
