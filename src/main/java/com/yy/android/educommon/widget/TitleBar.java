/*
 * Builds a horizontal row in code: a back text view followed by the title. A tap on the back view
 * goes to the registered listener. Without a listener, it finishes the hosting Activity, but only
 * when the view's context is itself an Activity.
 */
package com.yy.android.educommon.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

// A screen's title bar: a back control and the title.
public class TitleBar extends LinearLayout {
    public interface OnLeftClickListener {
        void OnLeftClick(View view);
    }

    private final TextView titleView;
    private OnLeftClickListener leftClickListener;

    /**
     * The two-argument constructor lets the bar be inflated from XML layouts.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        TextView backView = new TextView(context);
        backView.setText("返回");
        // Pixel padding enlarges the tap area around the short back label.
        backView.setPadding(24, 24, 24, 24);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.OnLeftClick(v);
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        addView(backView);

        titleView = new TextView(context);
        // 18 is in scaled pixels, the default unit of TextView.
        titleView.setTextSize(18);
        addView(titleView);
    }

    /**
     * Takes a string resource id, and an unknown id throws Resources.NotFoundException.
     */
    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setOnLeftClickListener(OnLeftClickListener listener) {
        this.leftClickListener = listener;
    }

    /**
     * Calls onBackPressed on the given activity, which need not be the one hosting this bar, and
     * ignores the listener.
     */
    public void goBack(Activity activity) {
        activity.onBackPressed();
    }
}
