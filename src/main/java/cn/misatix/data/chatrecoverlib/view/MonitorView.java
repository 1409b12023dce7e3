/*
 * A View that reports the Back, Menu and Home key presses it receives to an OnKeyActionListener.
 * Key events reach onKeyDown only along the focused view path, so the view must hold focus.
 * dispatchKeyEvent and onKeyUp only delegate to View.
 */
package cn.misatix.data.chatrecoverlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class MonitorView extends View {

    public static final String PRINT_LABEL = "打印";

    /**
     * May be null; in that case each callback below is skipped.
     */
    public OnKeyActionListener listener;

    public interface OnKeyActionListener {
        void onBackKey();
        void onMenuKey();
        void onHomeKey();
    }

    public MonitorView(Context context) {
        super(context);
    }

    public MonitorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MonitorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setListener(OnKeyActionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                if (listener != null) {
                    listener.onHomeKey();
                }
                break;
            // Back is the only key consumed here: after the callback it returns true without
            // reaching View. Home and Menu fall through to super.onKeyDown after notifying the
            // listener.
            case KeyEvent.KEYCODE_BACK:
                if (listener != null) {
                    listener.onBackKey();
                }
                return true;
            case KeyEvent.KEYCODE_MENU:
                if (listener != null) {
                    listener.onMenuKey();
                }
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }
}
