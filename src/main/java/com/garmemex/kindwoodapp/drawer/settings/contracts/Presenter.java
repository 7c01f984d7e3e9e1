package com.garmemex.kindwoodapp.drawer.settings.contracts;

import android.widget.EditText;

import com.garmemex.kindwoodapp.drawer.settings.http.model.FeedbackWrapper;
import com.garmemex.kindwoodapp.drawer.settings.http.model.LoginTVWrapper;

/**
 * Sends feedback and TV logins, and keeps the prayer alarms in line with the notification
 * settings.
 */
public interface Presenter {

    void sendFeedback(EditText feedbackET);

    /**
     * The wrapper is response.body(), which Retrofit gives as null for a successful empty body, so
     * implementations must allow null.
     */
    void onFeedbackSuccess(FeedbackWrapper wrapper);

    /**
     * The message is already text for the user: either parsed from the error body or taken from a
     * string resource.
     */
    void onFeedbackFailure(String message);

    void loginTV(EditText secretET);

    /**
     * The wrapper is response.body() and may be null on a successful empty body.
     */
    void onLoginTVSuccess(LoginTVWrapper wrapper);

    /**
     * The message is already text for the user: either parsed from the error body or taken from a
     * string resource.
     */
    void onLoginTVFailure(String message);

    /**
     * Stores the switch and schedules (on) or cancels (off) the alarms of the stored month.
     */
    void setPrayerNotificationsEnabled(boolean enabled);

    /**
     * Stores the lead time and, with notifications on, schedules the iqamah alarms again.
     */
    void setPriorIqamahNotification(int minutes);
}
