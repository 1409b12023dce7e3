/*
 * A RecyclerView whose height never exceeds maxHeight, which is read from the
 * MaxRecyclerView_maxHeight attribute when the view is inflated from XML.
 */
package cn.misatix.data.chatrecoverlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.misatix.data.chatrecoverlib.R;

public class MaxHeightRecyclerView extends RecyclerView {

    public int maxHeight = 0;

    /**
     * This constructor reads no attributes, so maxHeight stays 0 unless the public field is set
     * before the first measure.
     */
    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxRecyclerView);
        maxHeight = a.getLayoutDimension(R.styleable.MaxRecyclerView_maxHeight, maxHeight);
        a.recycle();
    }


    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Replaces the parent's height spec outright with AT_MOST maxHeight. With maxHeight 600
        // px, 20 rows of 50 px measure to 600 and scroll, while 5 rows measure to 250.
        int height = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, height);

    }
}
