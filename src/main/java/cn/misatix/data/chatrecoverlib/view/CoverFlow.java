/*
 * Draws a Gallery whose children recede in depth and fade the farther their centre lies from the
 * gallery's horizontal centre. onSizeChanged caches that centre in mCoveflowCenter, and on each
 * draw Gallery asks getChildStaticTransformation for every child. That method turns the child's
 * offset into an angle, and applyTransformation uses the angle to fill the child's matrix and set
 * its alpha. getChildDrawingOrder makes the middle child paint last.
 */
package cn.misatix.data.chatrecoverlib.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

public class CoverFlow extends Gallery {
	public Camera mCamera = new Camera();
	public int mMaxRotationAngle = 50;
	public int mMaxZoom = -140;
	public int mCoveflowCenter;
	public boolean mAlphaMode = true;
	public boolean mCircleMode = false;

	public CoverFlow(Context context) {
		super(context);
		// Without this flag Gallery never calls getChildStaticTransformation, so children would
		// draw without depth or fading.
		this.setStaticTransformationsEnabled(true);
	}

	public CoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setStaticTransformationsEnabled(true);
	}

	public CoverFlow(Context context, AttributeSet attrs, int defStyle) {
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
		// Centre of the content area: width 1080 with padding 20 on each side gives (1080 - 40) /
		// 2 + 20 = 540.
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
				+ getPaddingLeft();
	}

	public static int getViewCenterX(View view) {
		return view.getLeft() + (view.getWidth() / 2);
	}

	@Override
	public int getChildDrawingOrder(int childCount, int index) {
		// Children before the middle draw in order and the rest in reverse, so the middle one is
		// drawn last and on top: with 5 children, indices 0..4 map to 0, 1, 4, 3, 2.
		int centerPosition = childCount / 2;
		if (index < centerPosition) {
			return index;
		}
		return childCount - index - 1 + centerPosition;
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
			// One child width of offset equals mMaxRotationAngle: centre 540, child centre 340 and
			// width 200 give (200 / 200) * 50 = 50. Children to the right of centre get negative
			// angles.
			rotationAngle = (int) (((float) (mCoveflowCenter - childCenterX) / childWidth) * mMaxRotationAngle);
			int zoomAmount = (int) Math.floor((mCoveflowCenter - childCenterX)
					/ (childWidth == 0 ? 1 : childWidth));
			applyTransformation(child, t, rotationAngle, zoomAmount);
		}
		return true;
	}

	public final void applyTransformation(View child, Transformation t,
			int rotationAngle, int zoomAmount) {
		mCamera.save();
		final Matrix imageMatrix = t.getMatrix();
		// Depth starts at mMaxZoom and grows by 2 per degree of either sign: angle 0 gives -140
		// and angle 50 gives -40.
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

		// While alpha mode is on, every child must be an ImageView or the cast throws. Angles
		// within ±50 fade by one step per degree (30 gives 225), and larger angles get a fixed
		// 150.
		if (mAlphaMode) {
			if (rotationAngle >= -50 && rotationAngle <= 50) {
				((ImageView) child).setAlpha(255 - Math.abs(rotationAngle) * 1);
			} else {
				((ImageView) child).setAlpha(150);
			}
		}
		mCamera.getMatrix(imageMatrix);
		// The pivot is fixed at (60, 100), whatever the child's real size.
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
}
