// Stands in for ConfirmationOverlay of the wearable support library (android.support.wearable, which no registry
// serves): a short confirmation shown over the activity, here as a toast with a tick or a cross.
package android.support.wearable.view;

import android.app.Activity;
import android.widget.Toast;

public class ConfirmationOverlay {
    public static final int SUCCESS_ANIMATION = 0;
    public static final int FAILURE_ANIMATION = 1;
    private int type = SUCCESS_ANIMATION;

    /**
     * Returns this so calls chain, as in setType(FAILURE_ANIMATION).showOn(activity).
     */
    public ConfirmationOverlay setType(int type) {
        this.type = type;
        return this;
    }

    public void showOn(Activity activity) {
        // Any type but FAILURE_ANIMATION, including unknown values, shows the tick.
        Toast.makeText(activity, type == FAILURE_ANIMATION ? "\u2717" : "\u2713", Toast.LENGTH_SHORT).show();
    }
}
