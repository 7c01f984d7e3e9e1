// Stand-in for the support library's android.support.v4.view.GestureDetectorCompat (not served),
// which compact-calendar-view 3.0.0 calls; it hands the work to androidx's GestureDetectorCompat.
package android.support.v4.view;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureDetectorCompat {

    private final androidx.core.view.GestureDetectorCompat delegate;

    public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener listener) {
        delegate = new androidx.core.view.GestureDetectorCompat(context, listener);
    }

    public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener listener, Handler handler) {
        delegate = new androidx.core.view.GestureDetectorCompat(context, listener, handler);
    }

    public boolean isLongpressEnabled() {
        return delegate.isLongpressEnabled();
    }

    public boolean onTouchEvent(MotionEvent event) {
        return delegate.onTouchEvent(event);
    }

    public void setIsLongpressEnabled(boolean enabled) {
        delegate.setIsLongpressEnabled(enabled);
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        delegate.setOnDoubleTapListener(listener);
    }
}
