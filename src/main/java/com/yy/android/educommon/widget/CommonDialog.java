/*
 * Builds its layout in code: a padded vertical column with the message above a row of two
 * equal-width buttons. Callers set the message, button texts and listener through the setters,
 * then show the dialog. The listener is read at click time, so it can be set or replaced even
 * after show.
 */
package com.yy.android.educommon.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

// A message with two buttons: the left one only closes, the right one closes and is reported.
public class CommonDialog extends Dialog {
    public interface OnButtonClickListener {
        void onButtonClick(CommonDialog dialog, int buttonTypeId);
    }

    private final TextView messageView;
    private final Button leftButton;
    private final Button rightButton;
    /**
     * May be null, in which case the right button only dismisses.
     */
    private OnButtonClickListener listener;

    public CommonDialog(Context context) {
        super(context);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Padding is in raw pixels, so the spacing looks different on screens of different
        // density.
        content.setPadding(32, 32, 32, 32);
        messageView = new TextView(context);
        content.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        leftButton = new Button(context);
        // button2 and button1 are the platform's negative and positive button ids. The right
        // button's id is what the listener gets as buttonTypeId.
        leftButton.setId(android.R.id.button2);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rightButton = new Button(context);
        rightButton.setId(android.R.id.button1);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so it is closed even if the
                // listener throws.
                dismiss();
                if (listener != null) {
                    listener.onButtonClick(CommonDialog.this, v.getId());
                }
            }
        });
        // Width 0 with weight 1 for both buttons splits the row evenly.
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);
        setContentView(content);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setLeftButtonText(String text) {
        leftButton.setText(text);
    }

    public void setRightButtonText(String text) {
        rightButton.setText(text);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
}
