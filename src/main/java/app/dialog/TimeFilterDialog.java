/*
 * Lets the user pick a time range, either from four preset tabs or from separate start and end
 * date pickers, and reports it to a listener as a pair of millisecond timestamps when the submit
 * label is tapped. The range lives in two fields, startTime and currentTime (the end). They start
 * as zero and now, every tab or accepted date updates them, and submit passes them on unchanged.
 * Picking a tab clears both date labels, while opening a picker clears the tab highlight but keeps
 * whichever bounds the tab set. Each picker checks its date against the other bound before storing
 * it.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.misatix.data.chatrecoverlib.R;

import java.util.Calendar;
import java.util.Date;

import app.config.AppLinkHelper;
import app.config.DateUtil;
import app.config.ToastUtil;

public class TimeFilterDialog {
    public AlertDialog dialog;
    public Context context;
    public TextView tvAll, tvToday, tvWeek, tvMonth, tvStartTime, tvEndTime;

    public TimeFilterListener listener;
    public DatePickerDialog startDatePicker;
    public DatePickerDialog endDatePicker;

    /**
     * End of the range in milliseconds; tabs reset it to the moment they are clicked, and the end
     * picker sets it to the last second of the chosen day.
     */
    public long currentTime;
    /**
     * Start of the range in milliseconds; the All tab sets it to 0, the epoch.
     */
    public long startTime;

    public TimeFilterDialog(Context context) {
        this.context = context;
        initDialog();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public final void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_time_filter, null);
        builder.setView(view);

        tvAll = (TextView) view.findViewById(R.id.tv_all);
        tvToday = (TextView) view.findViewById(R.id.tv_today);
        tvWeek = (TextView) view.findViewById(R.id.tv_week);
        tvMonth = (TextView) view.findViewById(R.id.tv_month);
        tvStartTime = (TextView) view.findViewById(R.id.tv_starttime);
        tvEndTime = (TextView) view.findViewById(R.id.tv_endtime);

        // These defaults match the All tab, which is also highlighted below, so submitting without
        // touching anything reports 0 up to the moment of construction.
        currentTime = System.currentTimeMillis();
        startTime = 0;

        tvAll.setSelected(true);

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tvAll);
                currentTime = System.currentTimeMillis();
                startTime = 0;
            }
        });

        tvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tvToday);
                currentTime = System.currentTimeMillis();
                startTime = AppLinkHelper.getStartOfDayTime(new Date()); // 设置为今天的开始时间
            }
        });

        tvWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tvWeek);
                currentTime = System.currentTimeMillis();
                // The L on the last factor is enough because the int product before it is only
                // 604,800; the whole span is 604,800,000 ms.
                startTime = currentTime - 7 * 24 * 60 * 60 * 1000L; // 设置为当前时间的前7天
            }
        });

        tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tvMonth);
                currentTime = System.currentTimeMillis();
                // Here the long factor matters: 30 days is 2,592,000,000 ms, above the int
                // maximum, but the left-to-right product stays int only up to 2,592,000 before the
                // 1000L widens it.
                startTime = currentTime - 30 * 24 * 60 * 60 * 1000L; // 设置为当前时间的前30天
            }
        });

        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab highlight is cleared but the bounds a tab set stay, so a later end date
                // is checked against, and paired with, that tab's start.
                clearTabSelection();
                toggleStartDatePicker();
            }
        });

        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTabSelection();
                toggleEndDatePicker();
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener gets the fields as they are at this moment, so with the Today
                    // tab the end is the time that tab was clicked, not the submit time.
                    listener.onTimeFilterSelected(startTime, currentTime);
                }
                dismissDialog();
            }
        });

        dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Both date labels are emptied because a tab replaces any dates picked before it.
     */
    public final void selectTab(TextView selectedTab) {
        clearTabSelection();
        tvStartTime.setText("");
        tvEndTime.setText("");
        selectedTab.setSelected(true);
    }

    public final void clearTabSelection() {
        tvAll.setSelected(false);
        tvToday.setSelected(false);
        tvWeek.setSelected(false);
        tvMonth.setSelected(false);
    }

    public void setListener(TimeFilterListener listener) {
        this.listener = listener;
    }

    public interface TimeFilterListener {
        void onTimeFilterSelected(long startTime, long endTime);
    }

    public void show() {
        try {
            dialog.show();
            int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值

            p.width = (int) (widthPixels * 0.85);    //宽度设置为屏幕宽度的85%
            // A tap outside closes the dialog without calling the listener, the same as the close
            // icon.
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setAttributes(p);     //设置生效
        } catch (Exception e) {

        }
    }

    /**
     * The picker is built once and then reused, so the year, month and day read here only seed its
     * first opening; a call while it is showing closes it instead.
     */
    public final void toggleEndDatePicker() {
        if (context == null) return;

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        if (endDatePicker == null) {
            endDatePicker = new DatePickerDialog(context, R.style.dialog_date, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker months count from 0, hence month + 1; month 2 and day 5 become
                    // the text -03-05, and the 23:59:59 suffix makes the end cover the whole
                    // chosen day.
                    String selectedDate = year + "-" + ((month + 1) < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                    long selectedTime = DateUtil.parseToMillis(selectedDate + " 23:59:59", "yyyy-MM-dd HH:mm:ss"); // 设置为选择日期的结束时间
                    // On rejection the toast is shown and neither the label nor currentTime
                    // changes, so the previous end stays in force.
                    if (selectedTime < startTime) {
                        ToastUtil.show("结束时间不能小于最早时间");
                        return;
                    }
                    tvEndTime.setText(selectedDate);
                    currentTime = selectedTime;
                }
            }, year, month, day);
        }

        if (!endDatePicker.isShowing()) {
            endDatePicker.show();
            // The buttons are looked up only after show, since an AlertDialog creates them when it
            // is first shown.
            endDatePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
            endDatePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        } else {
            endDatePicker.dismiss();
        }
    }

    public final void toggleStartDatePicker() {
        if (context == null) return;

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        if (startDatePicker == null) {
            startDatePicker = new DatePickerDialog(context, R.style.dialog_date, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    String selectedDate = year + "-" + ((month + 1) < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                    // Midnight at the start of the chosen day, the counterpart of the end picker's
                    // 23:59:59.
                    long selectedTime = DateUtil.parseToMillis(selectedDate + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
                    // A start day after currentTime is rejected like an end day before startTime.
                    if (selectedTime > currentTime) {
                        ToastUtil.show("最早时间不能大于结束时间");
                        return;
                    }
                    tvStartTime.setText(selectedDate);
                    startTime = selectedTime; // 设置为选择日期的开始时间
                }
            }, year, month, day);
        }

        if (startDatePicker == null) return;
        if (!startDatePicker.isShowing()) {
            startDatePicker.show();
            startDatePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
            startDatePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        } else {
            startDatePicker.dismiss();
        }
    }
}
