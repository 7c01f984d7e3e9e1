/*
 * Shows an update prompt from a layout and hands the two button taps to the caller's listener. The
 * constructor only stores its inputs. onCreate, which Dialog runs when the dialog is first shown,
 * applies them: it sets whether the dialog can be cancelled, the message text, whether Later is
 * visible and the Update button's colours, then makes the dialog itself the click handler of both
 * buttons. onClick tells the buttons apart by view id.
 */
package com.garmemex.kindwoodapp.utilities.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garmemex.kindwoodapp.R;

/**
 * Tells the user a newer build is available. A forced update hides the Later button and cannot be
 * dismissed; otherwise the user may postpone it. The Update button takes the masjid's primary
 * colour when one is stored.
 */
public class AppUpdateDialog extends Dialog implements View.OnClickListener {

    /**
     * Drives both cancel flags and whether Later is visible. No button tap makes the dialog
     * dismiss itself, so closing it is left to the listener.
     */
    private final boolean isForceUpdate;
    private final String message;
    /**
     * A colour string in a form Color.parseColor reads, such as "#1E88E5"; when it is null or
     * empty the button keeps the layout's look.
     */
    private final String colorPrimary;
    private final DialogItemClickListener listener;

    public AppUpdateDialog(Activity activity, boolean isForceUpdate, String message, String colorPrimary, DialogItemClickListener listener) {
        super(activity);
        this.isForceUpdate = isForceUpdate;
        this.message = message;
        this.colorPrimary = colorPrimary;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come before setContentView, because the platform throws once the window
        // has content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_app_update);
        // With a forced update, neither the back key nor a tap outside the dialog closes it.
        setCancelable(!isForceUpdate);
        setCanceledOnTouchOutside(!isForceUpdate);

        TextView messageTextView = findViewById(R.id.update_message_TextView);
        Button laterButton = findViewById(R.id.update_later_Button);
        Button updateButton = findViewById(R.id.update_now_Button);

        // A null or empty message leaves the layout's own text in place.
        if (message != null && !message.isEmpty()) {
            messageTextView.setText(message);
        }
        laterButton.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
        if (colorPrimary != null && !colorPrimary.isEmpty()) {
            try {
                int color = Color.parseColor(colorPrimary);
                // Each channel is scaled to four fifths with integer division: 200 becomes 160 and
                // 101 becomes 80. Color.rgb makes the result opaque.
                int pressed = Color.rgb(Color.red(color) * 4 / 5, Color.green(color) * 4 / 5, Color.blue(color) * 4 / 5);
                // ColorStateList takes the first spec that matches. The empty spec matches every
                // state, so it has to come after the pressed spec or the pressed colour would
                // never show.
                updateButton.setBackgroundTintList(new ColorStateList(
                        new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}},
                        new int[]{pressed, color}));
                // Dark text on light colours, white text on dark ones.
                double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
                // White (255, 255, 255) gives a luminance of 1.0, so the text is dark. Pure red
                // (255, 0, 0) gives 0.299, so the text is white.
                updateButton.setTextColor(luminance > 0.6 ? Color.rgb(0x21, 0x21, 0x21) : Color.WHITE);
            } catch (IllegalArgumentException e) {
                // parseColor runs first, so an unreadable string leaves the button's tint and text
                // colour unchanged.
                e.printStackTrace();
            }
        }
        laterButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.update_later_Button) {
            // Later is hidden in forced mode, so this path only runs when the update is optional.
            listener.onLaterButtonClick(isShowing());
        } else if (v.getId() == R.id.update_now_Button) {
            listener.onUpdateButtonClick();
        }
    }

    public interface DialogItemClickListener {
        void onLaterButtonClick(boolean isAlertShown);

        void onUpdateButtonClick();
    }
}
