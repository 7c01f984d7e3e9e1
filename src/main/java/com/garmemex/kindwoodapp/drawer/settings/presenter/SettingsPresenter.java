/*
 * Checks the feedback and TV code fields, sends them through a Retrofit HomeApi client, and turns
 * the callback results into progress, clearing and toast calls on the View. Each send shows the
 * progress bar just before the request is enqueued, and both the success and the failure handler
 * hide it again, so these calls must stay paired. Notification settings are written to
 * IcaPreferences first. The prayer timings month stored in the database is then replayed through
 * the alarm task, either scheduling or cancelling the alarms. No network is needed for the replay.
 */
package com.garmemex.kindwoodapp.drawer.settings.presenter;

import android.widget.EditText;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.drawer.settings.contracts.Presenter;
import com.garmemex.kindwoodapp.drawer.settings.contracts.View;
import com.garmemex.kindwoodapp.drawer.settings.http.callbacks.FeedbackCallBack;
import com.garmemex.kindwoodapp.drawer.settings.http.callbacks.LoginTVCallBack;
import com.garmemex.kindwoodapp.drawer.settings.http.model.FeedbackWrapper;
import com.garmemex.kindwoodapp.drawer.settings.http.model.LoginTVWrapper;
import com.garmemex.kindwoodapp.home.http.api.HomeApi;
import com.garmemex.kindwoodapp.home.presenter.SetIqamahNotificationAlarmAsyncTask;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.daos.PrayerTimingsDao;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.repos.month.PrayerTimingsModelImpl;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.util.List;

/**
 * Sends feedback and TV logins through HomeApi, and stores the notification settings, running the
 * alarm task over the stored month so the scheduled alarms follow them.
 */
public class SettingsPresenter implements Presenter {

    private View settingsView;
    /**
     * Created once in the constructor and reused for every feedback and TV login request this
     * presenter makes.
     */
    private HomeApi homeClient;
    private IcaPreferences preferences;

    public SettingsPresenter(View settingsView) {
        this.settingsView = settingsView;
        this.preferences = new IcaPreferences();
        // The authentication token is read from TokenModelImpl at construction time and handed to
        // ICAClient before the HomeApi proxy is created from its Retrofit instance.
        homeClient = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(HomeApi.class);
    }

    @Override
    public void sendFeedback(EditText feedbackET) {
        // The network check runs before the field check, so an offline tap on an empty field shows
        // only the internet message and marks no field.
        if (!UIUtility.isNetworkAvailable()) {
            settingsView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
            return;
        }
        // Trimming makes whitespace-only input count as empty, so it is never sent.
        String feedback = feedbackET.getText().toString().trim();
        if (feedback.isEmpty()) {
            // The error is shown on the field itself rather than as a toast, and neither the
            // progress bar nor a request is started.
            feedbackET.setError(ContextService.getInstance().getContext().getString(R.string.settings_field_required));
            return;
        }
        settingsView.showProgressBar();
        // enqueue returns at once and the response arrives later on the callback, which is given
        // this presenter.
        homeClient.sendFeedback(feedback).enqueue(new FeedbackCallBack(this));
    }

    @Override
    public void onFeedbackSuccess(FeedbackWrapper wrapper) {
        settingsView.hideProgressBar();
        // The response body is not inspected; reaching this method is what counts as sent.
        settingsView.clearFeedback();
        settingsView.showMessage(ContextService.getInstance().getContext().getString(R.string.settings_feedback_sent));
    }

    @Override
    public void onFeedbackFailure(String message) {
        settingsView.hideProgressBar();
        // The message is shown exactly as the callback passes it.
        settingsView.showMessage(message);
    }

    @Override
    public void loginTV(EditText secretET) {
        if (!UIUtility.isNetworkAvailable()) {
            settingsView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
            return;
        }
        // Same order as sendFeedback: network first, then the trimmed field, then progress and
        // request.
        String secret = secretET.getText().toString().trim();
        if (secret.isEmpty()) {
            secretET.setError(ContextService.getInstance().getContext().getString(R.string.settings_field_required));
            return;
        }
        settingsView.showProgressBar();
        homeClient.loginTV(secret).enqueue(new LoginTVCallBack(this));
    }

    @Override
    public void onLoginTVSuccess(LoginTVWrapper wrapper) {
        settingsView.hideProgressBar();
        // The code field is cleared only on success, so after a failure the typed code stays for a
        // retry.
        settingsView.clearTVSecret();
        settingsView.showMessage(ContextService.getInstance().getContext().getString(R.string.settings_tv_logged_in));
    }

    @Override
    public void onLoginTVFailure(String message) {
        settingsView.hideProgressBar();
        settingsView.showMessage(message);
    }

    @Override
    public void setPrayerNotificationsEnabled(boolean enabled) {
        // The flag is stored before the task runs. Turning it off passes isCancel true, so the
        // stored month's alarms are cancelled rather than scheduled.
        preferences.setIqamaNotificationEnabled(enabled);
        // on: schedule the stored month's alarms; off: cancel them
        runAlarmTask(!enabled);
    }

    @Override
    public void setPriorIqamahNotification(int minutes) {
        // When notifications are off, nothing is rescheduled here. Turning them on later runs the
        // task anyway, and that run picks up the lead time stored now.
        preferences.setPriorIqamanNotification(minutes);
        // the iqamah alarm times already set were computed with the old lead time
        if (preferences.getIqamaNotificationEnabled()) {
            runAlarmTask(false);
        }
    }

    /**
     * Runs SetIqamahNotificationAlarmAsyncTask over the stored month, as PrayerTimingsServiceImpl
     * does after a download, and records the month's first date in the same way.
     */
    private void runAlarmTask(boolean isCancel) {
        // The month comes from the local database, so this works offline and only covers what was
        // last downloaded.
        PrayerTimingsDao prayerTimings = new PrayerTimingsModelImpl().getPrayerTimingsFromDB();
        // With no stored month, no alarm is touched and the last stored date is left as it was.
        if (prayerTimings == null || prayerTimings.getSuccess() == null || prayerTimings.getSuccess().isEmpty()) {
            return;
        }
        List<PrayerTimingsSuccess> month = prayerTimings.getSuccess();
        // The empty name is used whenever the masjid info or its success part is missing.
        String masjidName = "";
        MasjidModelImpl masjidModel = new MasjidModelImpl();
        if (masjidModel.getMasjidInfo() != null && masjidModel.getMasjidInfo().getSuccess() != null) {
            masjidName = masjidModel.getMasjidInfo().getSuccess().getName();
        }
        // execute starts the task asynchronously, so the date below is written as soon as the task
        // starts, not once the alarms are set.
        new SetIqamahNotificationAlarmAsyncTask(month, masjidName, isCancel).execute();
        // get(0) cannot fail because the guard above rejected an empty list. The date is written
        // on cancel runs too.
        preferences.setLastIqamahStoredDate(month.get(0).getDate());
    }
}
