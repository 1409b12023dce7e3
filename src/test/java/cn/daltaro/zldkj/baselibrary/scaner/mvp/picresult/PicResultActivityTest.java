/*
 * Opens PicResultActivity with an intent carrying no extras and checks its title text. It also
 * checks that both the toolbar's left icon and the btn_back button finish the activity.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.picresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.daltaro.zldkj.baselibrary.scaner.R;

@RunWith(RobolectricTestRunner.class)
public class PicResultActivityTest {

    /**
     * Builds a fresh activity through setup(), so each check starts from a screen that is not
     * finishing.
     */
    private PicResultActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicResultActivity.class);
        return Robolectric.buildActivity(PicResultActivity.class, intent).setup().get();
    }

    @Test
    public void bothBackButtonsCloseTheScreen() {
        PicResultActivity activity = open();
        assertEquals("提示", ((TextView) activity.findViewById(R.id.tv_navigation_bar_center)).getText().toString());
        activity.findViewById(R.id.iv_navigation_bar_left).performClick();
        assertTrue(activity.isFinishing());

        // The first instance is already finishing, so a new one is needed to test the second
        // button.
        activity = open();
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
