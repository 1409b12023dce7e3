/*
 * Feeds the view's touches to a scale detector and applies each pinch step to a copy of the
 * current image matrix.
 */
package attacher;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/** Pinch zoom on an ImageView, from its fitted size up to MAX_SCALE times that. */
public class ImageAttacher implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {
    private static final float MAX_SCALE = 3f;
    private final ImageView imageView;
    private final ScaleGestureDetector detector;
    private float scale = 1f;

    public ImageAttacher(ImageView imageView) {
        this.imageView = imageView;
        detector = new ScaleGestureDetector(imageView.getContext(), this);
        // Replaces any touch listener already on the view.
        imageView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onScale(ScaleGestureDetector d) {
        // Clamps the total scale to the range 1 to 3: at 2.5, a factor of 1.5 gives 3, so the step
        // below is 3 / 2.5 = 1.2.
        float next = Math.max(1f, Math.min(MAX_SCALE, scale * d.getScaleFactor()));
        Matrix matrix = new Matrix(imageView.getImageMatrix());
        matrix.postScale(next / scale, next / scale, d.getFocusX(), d.getFocusY());
        scale = next;
        // MATRIX mode is required for setImageMatrix to take effect.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(matrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector d) {
        // Returning true lets the detector keep sending onScale.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector d) {
    }
}
