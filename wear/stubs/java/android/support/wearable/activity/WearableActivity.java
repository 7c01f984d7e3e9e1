// Stands in for WearableActivity of the wearable support library (android.support.wearable, which no registry
// serves): an Activity that may ask to stay on in the watch's ambient mode. The host here has no ambient mode, so
// it never calls onEnterAmbient or onExitAmbient.
package android.support.wearable.activity;

import android.app.Activity;
import android.os.Bundle;

public class WearableActivity extends Activity {
    /**
     * Empty bodies let subclasses call these, and their super methods, with no effect on a host
     * without ambient mode.
     */
    public void setAmbientEnabled() {
    }

    public void onEnterAmbient(Bundle ambientDetails) {
    }

    public void onExitAmbient() {
    }
}
