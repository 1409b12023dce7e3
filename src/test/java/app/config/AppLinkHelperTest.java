/*
 * Robolectric tests of AppLinkHelper's day bounds, monthly price text, stored service URLs,
 * app-market launch and URI path lookup, with Utils initialised on the test application before
 * each test.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;

import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import share.FileShareUtil;

@RunWith(RobolectricTestRunner.class)
public class AppLinkHelperTest {
    private Application app;

    @Before
    public void useThisApp() {
        app = RuntimeEnvironment.getApplication();
        // Utils.init binds the blankj utilities, including AppUtils used below, to the test
        // application.
        Utils.init(app);
    }

    @Test
    public void dayStartAndEndBracketTheWholeDay() {
        Calendar afternoon = new GregorianCalendar(2024, Calendar.MARCH, 5, 13, 45, 10);
        long midnight = new GregorianCalendar(2024, Calendar.MARCH, 5).getTimeInMillis();

        assertEquals(midnight, AppLinkHelper.getStartOfDayTime(afternoon.getTime()));
        // The end is the last millisecond of that day: midnight plus 86,400,000 ms minus 1.
        assertEquals(midnight + 24 * 60 * 60 * 1000 - 1, AppLinkHelper.getEndOfDayTime(afternoon.getTime()));
    }

    @Test
    public void monthlyPriceShowsOneDecimalOrAWholeNumber() {
        TextView price = new TextView(app);
        TextView unit = new TextView(app);
        // 121 over 12 months is 10.083, shown with one decimal as 10.1.
        AppLinkHelper.showMonthlyPrice("121", 12, price, unit);
        assertEquals("10.1", price.getText().toString());
        assertEquals("元/月", unit.getText().toString());
        // 301 over 300 is 1.003, which rounds to 1.0 and is shown as the whole number 1; likewise
        // 239.9 over 12, 19.99, becomes 20.
        AppLinkHelper.showMonthlyPrice("301", 300, price, unit);
        assertEquals("1", price.getText().toString());
        AppLinkHelper.showMonthlyPrice("239.9", 12, price, unit);
        assertEquals("20", price.getText().toString());
    }

    @Test
    public void storedServiceUrlGetsTheCommonParametersOrAToastWhenMissing() {
        // The common suffix: the package name, two fixed values and the app version name.
        String common = "&c2=" + app.getPackageName() + "&c3=android&c4=official&c5=" + AppUtils.getAppVersionName();
        SPCommonUtil.set("disk_url", "https://disk.example/?a=1");
        assertEquals("https://disk.example/?a=1" + common, AppLinkHelper.getDiskUrl());
        // Reading the URL also stores a positive click_service_time.
        assertTrue((long) SPCommonUtil.get("click_service_time", 0L) > 0);

        SPUserUitl.set("token", "t1");
        SPUserUitl.set("user_id", "42");
        // Once a token and a user id are stored, uid and c1 carrying the id come before the common
        // suffix.
        assertEquals("https://disk.example/?a=1&uid=42&c1=42" + common, AppLinkHelper.getDiskUrl());

        // With no service URL stored the result is empty and an error toast is shown.
        assertEquals("", AppLinkHelper.getServiceUrl());
        assertEquals("客服系统异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appMarketOpensTheMarketPageOrToastsWhenNothingCanOpenIt() {
        AppLinkHelper.openAppMarket(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), intent.getDataString());

        // checkActivities(true) makes intents that no activity resolves fail to start, so the
        // market launch falls back to a toast.
        shadowOf(app).checkActivities(true);
        AppLinkHelper.openAppMarket(app);
        assertEquals(app.getString(cn.misatix.data.business.base.R.string.toast_appstore_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUriWhoseQueryHasNoDataColumnGivesAnEmptyPath() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File shot = new File(app.getCacheDir(), "shot.png");
        shot.createNewFile();
        Uri uri = FileShareUtil.uriOf(app, shot);
        // A content URI for a cache file, from FileShareUtil.uriOf, has no data column to query,
        // so the path comes back empty.
        assertEquals("", AppLinkHelper.getFilePathFromUri(uri, activity));
    }
}
