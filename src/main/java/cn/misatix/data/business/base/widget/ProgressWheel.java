/*
 * Custom view drawn entirely in onDraw. The constructor sizes the paints in dp. setProgress and
 * setText store a value and request a redraw. onDraw then draws the full rim circle, the progress
 * arc over it, and the centred text last.
 */
package cn.misatix.data.business.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular progress view: a grey rim, a blue arc of progress degrees (0 to 360) drawn clockwise
 * from the top, and a text in the centre.
 */
public class ProgressWheel extends View {
    /**
     * Not clamped and not a percentage: setting 50 meaning half sweeps only 50 degrees, and 180 is
     * needed for half.
     */
    public int progress;
    public String text = "";
    public final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(6 * density);
        rimPaint.setColor(Color.parseColor("#DDDDDD"));
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(6 * density);
        barPaint.setColor(Color.parseColor("#1E90FF"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setText(String text) {
        // Null is stored as empty, so drawText never receives null.
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke spreads half its width each side of the oval; insetting by a full width keeps
        // it inside the view.
        float inset = rimPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        // -90 is the top because Canvas angles start at three o'clock and run clockwise.
        canvas.drawArc(bounds, -90, progress, false, barPaint);
        // Moves the baseline by half of ascent plus descent to centre the glyphs. Ascent -15 and
        // descent 4 give y = height/2 + 5.5.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, y, textPaint);
    }
}
