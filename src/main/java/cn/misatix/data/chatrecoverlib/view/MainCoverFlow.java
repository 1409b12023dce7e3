/*
 * Shows a Gallery whose children recede and fade with distance from its centre, and turns taps
 * into commands. dispatchTouchEvent feeds every event to gestureDetector. A tap in the middle
 * third of the screen reports 0 to itemClickListener, and a tap in the right third advances the
 * gallery and reports 1. Every other event goes on to Gallery. When drawing,
 * getChildStaticTransformation turns each child's offset from mCoveflowCenter into an angle,
 * applyTransformation maps that angle to depth and alpha, and getChildDrawingOrder paints the
 * selected child last.
 */
package cn.misatix.data.chatrecoverlib.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;

public class MainCoverFlow extends Gallery {
	public Camera mCamera = new Camera();
	public int mMaxRotationAngle = 50;
	public int mMaxZoom = -140;
	public int mCoveflowCenter;
	public boolean mAlphaMode = true;
	public boolean mCircleMode = false;
	public GestureDetector gestureDetector = new GestureDetector(
			new GestureDetector.OnGestureListener() {
				@Override
				public boolean onSingleTapUp(MotionEvent e) {
					// The central tap zone is one third of ScreenUtils.getScreenWidth() wide, centred on half
					// of that value.
					int screenWidth = ScreenUtils.getScreenWidth();
					// With a 1080 px screen, the zone width is 360 and centre is 540. So x in
					// (360, 720) is a centre tap and x above 720 is a right tap, while x at or
					// below 360, or exactly 720, returns false.
					int singleWith = ScreenUtils.getScreenWidth() / 3;
					int center = screenWidth / 2;
					if (center - singleWith / 2 < e.getX()
							&& center + singleWith / 2 > e.getX()) {
						// itemClickListener must be set through setgallery_item_click before such
						// a tap, or this call throws.
						itemClickListener.onItemClick(0);
						return true;
					} else if (center + singleWith / 2 < e.getX()) {
						// synthetic fling towards the left to move to the next item
						MotionEvent e1 = MotionEvent.obtain(0, 0,
								MotionEvent.ACTION_DOWN, 512.0f, 215.0f,
								0);
						MotionEvent e2 = MotionEvent.obtain(0, 0,
								MotionEvent.ACTION_DOWN, 212.0f,
								215.0f, 0);
						
						MainCoverFlow.this.onFling(e2, e1, 10, 200);
						// Gallery handles a right d-pad press by moving to the next item, so the
						// selection advances by one alongside the fling.
						MainCoverFlow.this.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT,
								null);
						// Always true here, since this branch already needs x above center plus
						// half the zone width.
						if (e.getX() > center) {
							itemClickListener.onItemClick(1);
						}
						return true;
					}
					return false;
				}

				@Override
				public boolean onScroll(MotionEvent e1, MotionEvent e2,
						float distanceX, float distanceY) {
					return false;
				}

				@Override
				public void onShowPress(MotionEvent e) {
				}

				@Override
				public void onLongPress(MotionEvent e) {
				}

				@Override
				public boolean onFling(MotionEvent e1, MotionEvent e2,
						float velocityX, float velocityY) {
					return false;
				}

				@Override
				public boolean onDown(MotionEvent e) {
					return false;
				}
			});

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean eventConsumed = false;
		// Only onSingleTapUp can return true. The up of a tap handled there reaches Gallery as a
		// cancel, so the child it pressed on the down is released; all other events pass through
		// to super.
		if (gestureDetector.onTouchEvent(ev)) {
			eventConsumed = true;
		}

		if (eventConsumed) {
			// The copy leaves the original event untouched for the caller and is recycled once
			// Gallery has seen it.
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.dispatchTouchEvent(cancel);
			cancel.recycle();
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	public MainCoverFlow(Context context) {
		super(context);
		this.setStaticTransformationsEnabled(true);
	}

	public MainCoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setStaticTransformationsEnabled(true);
	}

	public MainCoverFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setStaticTransformationsEnabled(true);
	}

	public boolean getAlphaMode() {
		return mAlphaMode;
	}

	public boolean getCircleMode() {
		return mCircleMode;
	}

	public int getMaxRotationAngle() {
		return mMaxRotationAngle;
	}

	public int getMaxZoom() {
		return mMaxZoom;
	}

	private int getCenterOfCoverflow() {

		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
				+ getPaddingLeft();
	}

	public static int getViewCenterX(View view) {
		return view.getLeft() + (view.getWidth() / 2);
	}

	@Override
	public int getChildDrawingOrder(int childCount, int index) {
		// Index of the selected item among the attached children; it is negative when the
		// selection lies before the first visible item, and the next check then keeps the plain
		// order.
		int centerPosition = getSelectedItemPosition()-getFirstVisiblePosition();
		if (centerPosition < 0) {  
            return index;  
        }
		// The selected child gets the last draw slot, and the children to its right are drawn
		// right to left before it: with 5 children and centre 1, slots 0..4 map to 0, 4, 3, 2, 1.
		if (index == childCount - 1) { // 最后一个
			return centerPosition;
		} else if (index >= centerPosition) { // 中间

			int order = childCount - 1 - (index - centerPosition);
			return order;
		}
		return index;
	}

	@Override
	public boolean getChildStaticTransformation(View child, Transformation t) {

		final int childCenterX = getViewCenterX(child);
		final int childWidth = child.getWidth();
		int rotationAngle = 0;

		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);

		if (childCenterX == mCoveflowCenter) {
			applyTransformation(child, t, rotationAngle, 0);
		} else {
			// A 200 px wide child whose centre is 100 px left of centre gives (100 / 200) * 50 =
			// 25.
			rotationAngle = (int) (((float) (mCoveflowCenter - childCenterX) / childWidth) * mMaxRotationAngle);
			int zoomAmount = (int) Math.floor((mCoveflowCenter - childCenterX)/(childWidth ==0 ? 1:childWidth));
			applyTransformation(child, t, rotationAngle, zoomAmount);
		}
		return true;
	}

	public final void applyTransformation(View child, Transformation t,
			int rotationAngle, int zoomAmount) {
		mCamera.save();
		final Matrix imageMatrix = t.getMatrix();
		// Depth is mMaxZoom plus 2 per degree of either sign: -140 at the centre and -40 at ±50.
		float zoomScale = Math.abs(rotationAngle) * 2 + mMaxZoom;
		final int imageHeight = 200;
		final int imageWidth = 120;
		if (rotationAngle < 0) {
			mCamera.translate(0, 0, zoomScale);
		} else {
			mCamera.translate(0, 0, zoomScale);
		}

		if (mCircleMode) {
			mCamera.translate(0, 0, 100.0f);
		}

		// Children must be ImageViews while alpha mode is on. Angles whose size is strictly
		// between 40 and 60 get 150. Other angles up to 70 fade one step per degree: 20 gives 235,
		// 40 gives 215 and 65 gives 190. Beyond 70 the child is hidden with alpha 0.
		if (mAlphaMode) {
			if ((rotationAngle > -60 && rotationAngle < -40)
					|| (rotationAngle > 40 && rotationAngle < 60)) {
				((ImageView) child).setAlpha(150);
			} else if (rotationAngle >= -70 && rotationAngle <= 70) {
				((ImageView) child).setAlpha(255 - Math.abs(rotationAngle) * 1);
			} else {
				((ImageView) child).setAlpha(0);
			}
		}
		mCamera.getMatrix(imageMatrix);
		imageMatrix.preTranslate(-(imageWidth / 2), -(imageHeight / 2));
		imageMatrix.postTranslate((imageWidth / 2), (imageHeight / 2));
		mCamera.restore();
	}

	public void setAlphaMode(boolean isAlpha) {
		mAlphaMode = isAlpha;
	}

	public void setCircleMode(boolean isCircle) {
		mCircleMode = isCircle;
	}

	public void setMaxRotationAngle(int maxRotationAngle) {
		mMaxRotationAngle = maxRotationAngle;
	}

	public void setMaxZoom(int maxZoom) {
		mMaxZoom = maxZoom;
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		mCoveflowCenter = getCenterOfCoverflow();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * The position passed is a tap zone, not an adapter position: 0 for a centre tap and 1 for a
	 * right-side tap.
	 */
	public static interface OnItemClickListener {
		public void onItemClick(int position);
	}

	public OnItemClickListener itemClickListener = null;

	public void setgallery_item_click(OnItemClickListener onItemClickListener) {
		this.itemClickListener = onItemClickListener;
	}

}
