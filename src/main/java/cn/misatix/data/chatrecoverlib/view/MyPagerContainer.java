/*
 * A FrameLayout that hosts a ViewPager as its first child and lets neighbouring pages show and
 * respond around it. Child clipping is off, so pages drawn outside the pager's bounds stay
 * visible. The container listens to its own pager: scroll state drives redraws, and page selection
 * raises the current page's elevation when overlapEnabled and then notifies pageSelectListener.
 * onTouchEvent turns short taps into previous, next or item-click actions depending on where they
 * land, and it forwards every event to the pager.
 */
package cn.misatix.data.chatrecoverlib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import common.OnPageItemClickListener;
import common.DensityUtil;

public class MyPagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

    public ViewPager pager;
    public boolean scrolling = false;
    public boolean overlapEnabled = false;
    /**
     * Half of this view's size, updated in onSizeChanged: a 1080 by 600 view gives (540, 300).
     */
    public Point center = new Point();

    public float currentX;
    public float downX;
    public boolean tracking;
    public long downTime;
    public float halfWidth;//当前view一半的宽度
    public float halfPagerWidth;//viewPager一半的宽度
    public OnPageItemClickListener pageItemClickListener;
    public OnPageSelectListener pageSelectListener;

    


    public interface OnPageSelectListener {
        void onPageSelected(int position);
    }

    public MyPagerContainer(Context context) {
        super(context);
        initView();
    }

    public MyPagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyPagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public final void initView() {
        this.setClipChildren(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public ViewPager getViewPager() {
        return pager;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onFinishInflate() {
        try {
            // A missing first child or one that is not a ViewPager fails here and is rethrown as
            // IllegalStateException, so the layout must put the ViewPager first.
            pager = (ViewPager) getChildAt(0);
            pager.addOnPageChangeListener(this);
        } catch (Exception e) {
            throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrolling = !(state == ViewPager.SCROLL_STATE_IDLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Redraws the container on every scroll step while a drag or settle is under way, so
        // content drawn beyond the pager's bounds follows the scroll.
        if (scrolling)
            invalidate();
    }

    @Override
    public void onPageSelected(int position) {

        if (overlapEnabled) {
            // Visits pages from two before to one after the selected page, clamped at 0 and at the
            // adapter count: position 5 gives 3 to 6 and position 1 gives 0 to 2. The pager must
            // already have an adapter.
            int start = position < 2 ? 0 : position - 2;
            for (int i = start; i < position + 2; i++) {
                if (i < pager.getAdapter().getCount()) {

                    // instantiateItem yields the object for each index. It may be a Fragment, a
                    // ViewGroup or any other View, and anything else fails the View cast. The
                    // selected page gets elevation 8, so it draws over its neighbours at 0.
                    Object object = pager.getAdapter().instantiateItem(pager, i);
                    if (object instanceof Fragment) {
                        Fragment v = (Fragment) object;
                        // A page beyond the pager's offscreen limit has no view.
                        if (v.getView() == null) {
                            continue;
                        }
                        if (i == position) {
                            ViewCompat.setElevation(v.getView(), 8f);
                        } else {
                            ViewCompat.setElevation(v.getView(), 0f);
                        }
                    } else if (object instanceof ViewGroup) {
                        ViewGroup v = (ViewGroup) object;
                        if (i == position) {
                            ViewCompat.setElevation(v, 8f);
                        } else {
                            ViewCompat.setElevation(v, 0f);
                        }
                    } else {
                        View v = (View) object;
                        if (i == position) {
                            ViewCompat.setElevation(v, 8f);
                        } else {
                            ViewCompat.setElevation(v, 0f);
                        }
                    }
                }
            }

        }
        if (pageSelectListener != null) {
            pageSelectListener.onPageSelected(position);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        center.x = w / 2;
        center.y = h / 2;
    }

    public void setOverlapEnabled(boolean enabled) {
        overlapEnabled = enabled;
    }

    public void setPageItemClickListener(OnPageItemClickListener pageItemClickListener) {
        this.pageItemClickListener = pageItemClickListener;
    }

    public void setPageSelectListener(OnPageSelectListener pageSelectListener) {
        this.pageSelectListener = pageSelectListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        halfPagerWidth = pager.getWidth() / 2;
        halfWidth = this.getWidth() / 2;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // A tap is a press shorter than 1000 ms that never moved more than 10 dp, so
                // tracking is still true, and that ended within 10 px of where it began.
                long pressDuration = System.currentTimeMillis() - downTime;
                if (pressDuration < 1000 && tracking) {
                    currentX = event.getX();
                    if (Math.abs(currentX - downX) < 10) {
                        // Take a 1080 px container and a 600 px pager: halfWidth is 540 and
                        // halfPagerWidth 300. So x above 840 moves to the next page, x below 240
                        // moves to the previous one, and x in between is an item click. Exactly
                        // 240 or 840 does nothing.
                        int index = pager.getCurrentItem();

                        //点击按钮 上一个 下一个
                        if (currentX > halfWidth + halfPagerWidth && index < pager.getAdapter().getCount()) {
                            pager.setCurrentItem(index + 1);
                            //点击上一个
                        } else if (currentX < halfWidth - halfPagerWidth && index > 0) {
                            pager.setCurrentItem(index - 1);
                            //点击中间显示的view
                        } else if (currentX < halfWidth + halfPagerWidth && currentX > halfWidth - halfPagerWidth) {
                            if (pageItemClickListener != null) {
                                // The pager holds only the pages near the current one, in no set
                                // order: the current page is the child laid out at the scroll offset.
                                View page = null;
                                for (int i = 0; i < pager.getChildCount(); i++) {
                                    View child = pager.getChildAt(i);
                                    // Picks the child whose left edge is nearest the pager's
                                    // padded scroll offset. With padding 0 and scrollX 1200,
                                    // children at 600, 1200 and 1800 give the one at 1200. With no
                                    // children, page stays null and null is passed on.
                                    if (page == null || Math.abs(child.getLeft() - pager.getPaddingLeft() - pager.getScrollX())
                                            < Math.abs(page.getLeft() - pager.getPaddingLeft() - pager.getScrollX())) {
                                        page = child;
                                    }
                                }
                                pageItemClickListener.onPageItemClick(page, index);
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // No break: the down falls into the move check with an offset of 0, so tracking
                // stays true.
                downTime = System.currentTimeMillis();
                tracking = true;
                downX = event.getX();
            case MotionEvent.ACTION_MOVE:
                if (tracking && Math.abs(event.getX() - downX) > DensityUtil.dp2px(10.0f, getContext())) {
                    tracking = false;
                }
                break;

        }
        // Every event, tap or not, is also handed to the pager, so drags on the container move the
        // pager too.
        return pager.dispatchTouchEvent(event);
    }
}
