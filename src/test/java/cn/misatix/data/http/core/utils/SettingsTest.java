/*
 * Exercises the SPCommonUtil and SPUserUitl settings stores under Robolectric, and
 * SimplifyUtil.checkIsGoh, which reads the user store. A value written with set comes back from
 * get with its own type: boolean, int, String or long. A key never set returns the default that
 * was passed in.
 */
package cn.misatix.data.http.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void useThisApp() {
        // Runs before each test so that Blankj's Utils holds the Robolectric application before
        // any settings call.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void settingsKeepTheirTypeAndFallBackToTheDefault() {
        SPCommonUtil.set("is_agree_privacy", true);
        SPCommonUtil.set("update_status", 3);
        SPCommonUtil.set("disk_url", "https://disk.example/?a=1");
        SPUserUitl.set("vip_end_time", 1700000000L);

        assertEquals(true, SPCommonUtil.get("is_agree_privacy", false));
        assertEquals(3, SPCommonUtil.get("update_status", -1));
        assertEquals("https://disk.example/?a=1", SPCommonUtil.get("disk_url", ""));
        assertEquals(1700000000L, SPUserUitl.get("vip_end_time", 0L));
        assertEquals(-1, SPCommonUtil.get("unset_key", -1));
        // disk_url was set only in SPCommonUtil, so reading it from SPUserUitl gives the default:
        // the two stores keep separate keys.
        assertEquals("", SPUserUitl.get("disk_url", ""));
    }

    @Test
    public void vipNeedsALoginAndALifetimeOrUnexpiredMembership() {
        // Times are in seconds. An end time one hour ahead is not enough without a token. Adding a
        // token makes the check pass. Moving the end one hour back makes it fail again. Setting
        // is_all_lift_vip to 1 then passes even though the end time is past.
        long nowSeconds = System.currentTimeMillis() / 1000;
        SPUserUitl.set("vip_end_time", nowSeconds + 3600);
        assertFalse(SimplifyUtil.checkIsGoh());

        SPUserUitl.set("token", "t1");
        assertTrue(SimplifyUtil.checkIsGoh());

        SPUserUitl.set("vip_end_time", nowSeconds - 3600);
        assertFalse(SimplifyUtil.checkIsGoh());

        SPUserUitl.set("is_all_lift_vip", 1);
        assertTrue(SimplifyUtil.checkIsGoh());
    }
}
