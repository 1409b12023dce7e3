/*
 * Checks the library's custom views one at a time on a plain host activity. Each view is laid out
 * at a fixed size and fed synthetic touches or keys. The views covered are a height-capped list, a
 * pager container that handles taps and page overlap, two cover-flow galleries, a key-watching
 * view, and the message list's screenshot helper. Helpers give exact-size layout, one-finger
 * touches at a given x, and a list adapter whose rows take their heights from a list.
 */
package cn.misatix.data.chatrecoverlib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.mvp.wechat.messagelist.MessageListActivity;

@RunWith(RobolectricTestRunner.class)
public class ChatViewsTest {
    /**
     * JUnit builds a new instance of the class for each test, so each test gets a fresh host
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void layout(View view, int width, int height) {
        // Both specs are EXACTLY, so the view takes exactly the given size.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static MotionEvent touch(int action, float x) {
        // A y of 50 lies inside the 100-pixel-tall views used here, and down and up share one
        // time, so each pair is a quick tap.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 50, 0);
    }

    /** Plain rows, each as tall as its entry in heights, whether laid out by the list or measured alone. */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> rows(List<Integer> heights) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(activity);
                // The view type carries the row height, so rows of different heights never share a
                // recycled holder. Setting both the minimum height and the layout height keeps
                // that height when a row is measured outside the list.
                row.setMinimumHeight(viewType);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewType));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public int getItemViewType(int position) {
                // The type equals the height; for example, heights [40, 0] give types 40 and 0.
                return heights.get(position);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return heights.size();
            }
        };
    }

    @Test
    public void aListTallerThanItsCapIsMeasuredAtTheCap() {
        // The cap comes from the maxHeight attribute, 100 pixels here.
        MaxHeightRecyclerView list = new MaxHeightRecyclerView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.maxHeight, "100px").build());
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(rows(Collections.nCopies(20, 40)));
        // Twenty rows of 40 would need 800 pixels under an unspecified height, so the cap of 100
        // wins.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(100, list.getMeasuredHeight());
    }

    @Test
    public void aTapInTheMiddleReportsTheCurrentPageAndASideTapTurnsThePage() {
        MyPagerContainer container = new MyPagerContainer(activity);
        ViewPager pager = new ViewPager(activity);
        container.addView(pager, new ViewGroup.LayoutParams(200, 100));
        // Called by hand because the container is built in code, and the framework calls this only
        // after inflation.
        container.onFinishInflate();
        List<View> pages = new ArrayList<>();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 6;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup parent, int position) {
                View page = new View(activity);
                page.setTag(position);
                // Each page stores its position as its tag, so the click listener can report which
                // view was tapped.
                parent.addView(page);
                pages.add(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup parent, int position, @NonNull Object object) {
                parent.removeView((View) object);
            }
        });
        List<Object> clicked = new ArrayList<>();
        container.setPageItemClickListener((view, position) -> {
            clicked.add(view.getTag());
            clicked.add(position);
        });
        // The container is 400 wide against the pager's 200, leaving a strip on each side.
        activity.setContentView(container, new ViewGroup.LayoutParams(400, 100));
        pager.setCurrentItem(4, false);
        // Laid out after page 4 is chosen, so the pager opens on it.
        layout(container, 400, 100);

        // A tap at x 200, the middle of the 400-wide container, hits the current page, reported as
        // tag 4 and position 4.
        container.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 200));
        container.onTouchEvent(touch(MotionEvent.ACTION_UP, 200));
        assertEquals(List.of(4, 4), clicked);

        // A tap at x 380, in the right strip, turns to the next page, from 4 to 5.
        container.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 380));
        container.onTouchEvent(touch(MotionEvent.ACTION_UP, 380));
        assertEquals(5, pager.getCurrentItem());
    }

    @Test
    public void theCentredCoverIsOpaqueAndTheOthersFade() {
        CoverFlow coverFlow = new CoverFlow(activity);
        coverFlow.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return 5;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = new ImageView(activity);
                image.setLayoutParams(new Gallery.LayoutParams(100, 100));
                return image;
            }
        });
        // Selecting item 2 of five places it at the centre of the 300-wide gallery, x 150.
        coverFlow.setSelection(2);
        layout(coverFlow, 300, 100);
        View selected = coverFlow.getSelectedView();
        // Calling the transformation hook applies the alpha for the child's position.
        coverFlow.getChildStaticTransformation(selected, new Transformation());
        assertEquals(255, ((ImageView) selected).getImageAlpha());
        View side = coverFlow.getChildAt(coverFlow.indexOfChild(selected) + 1);
        coverFlow.getChildStaticTransformation(side, new Transformation());
        // The angle is the child centre's offset from 150, scaled by 50 per child width. For
        // example, a cover at left 200 and width 100 gives (150 - 250) * 50 / 100 = -50, so alpha
        // 205.
        int angle = (150 - (side.getLeft() + side.getWidth() / 2)) * 50 / side.getWidth();
        assertEquals(255 - Math.abs(angle), ((ImageView) side).getImageAlpha());
        // Guards that the neighbour is off centre, so the fade is actually tested.
        assertTrue(angle != 0);
    }

    @Test
    public void aCentreTapOnTheMainCoverFlowOpensTheMiddleItemAndBackIsReportedAndKept() {
        MainCoverFlow coverFlow = new MainCoverFlow(activity);
        List<Integer> clicked = new ArrayList<>();
        coverFlow.setgallery_item_click(clicked::add);
        activity.setContentView(coverFlow);
        // The view fills the screen, so the centre is half the display width.
        float centre = activity.getResources().getDisplayMetrics().widthPixels / 2f;
        coverFlow.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, centre));
        coverFlow.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, centre));
        // No adapter is set here, yet the centre tap still reports position 0.
        assertEquals(List.of(0), clicked);

        MonitorView monitor = new MonitorView(activity);
        List<String> keys = new ArrayList<>();
        monitor.setListener(new MonitorView.OnKeyActionListener() {
            @Override
            public void onBackKey() {
                keys.add("back");
            }

            @Override
            public void onMenuKey() {
                keys.add("menu");
            }

            @Override
            public void onHomeKey() {
            }
        });
        // Back is reported and also consumed, with onKeyDown returning true.
        assertTrue(monitor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        monitor.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals(List.of("back", "menu"), keys);
    }

    @Test
    public void aListIsCapturedWithoutItsZeroHeightRowsAndAnEmptyListGivesNoBitmap() {
        List<Integer> heights = new ArrayList<>(List.of(40, 0));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(rows(heights));
        layout(list, 300, 100);
        // Rows of 40 and 0 give a 40-pixel bitmap, since the zero-height row adds nothing.
        assertEquals(40, MessageListActivity.captureRecyclerView(list).getHeight());

        // The adapter reads this same list, so clearing it leaves zero items without any notify
        // call.
        heights.clear();
        // An empty list yields null rather than an empty bitmap.
        assertNull(MessageListActivity.captureRecyclerView(list));
    }

    @Test
    public void overlappingFragmentPagesTurnPastTheOffscreenLimit() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyPagerContainer container = new MyPagerContainer(host);
        ViewPager pager = new ViewPager(host);
        // FragmentPagerAdapter tags its fragments with the pager's id, so the pager needs one.
        pager.setId(View.generateViewId());
        container.addView(pager, new ViewGroup.LayoutParams(200, 100));
        container.onFinishInflate();
        container.setOverlapEnabled(true);
        host.setContentView(container, new ViewGroup.LayoutParams(400, 100));
        List<Fragment> pages = new ArrayList<>();
        pager.setAdapter(new FragmentPagerAdapter(host.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 4;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Pages are stored as they are created and looked up by position. This holds only
                // while getItem is first asked for positions in increasing order.
                pages.add(new Fragment(R.layout.item_my_number_of_use));
                return pages.get(position);
            }
        });
        layout(container, 400, 100);
        // Stepping to 1 and then to 2 moves past the one-page offscreen limit, so pages are
        // created and dropped along the way.
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(2, false);
        // With overlap on, the current page is raised to elevation 8 while the page it left is
        // back at 0.
        assertEquals(8f, pages.get(2).getView().getElevation(), 0f);
        assertEquals(0f, pages.get(1).getView().getElevation(), 0f);
    }
}
