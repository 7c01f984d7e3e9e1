/*
 * Runs the watch home screen. It builds the presenter, sets up the curved menu list whose taps go
 * to the presenter, and shows one of three panels depending on the stored token. updateUI runs
 * again on resume and on every data-layer change, so the visible panel follows the stored
 * preferences. When there is a usable token it also subscribes once to the stored notification
 * topic. The install button sends a market intent to the paired phone and shows a success or
 * failure overlay based on the reported result.
 */
package com.garmemex.kindwoodapp.home.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.wearable.view.ConfirmationOverlay;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.wear.widget.WearableLinearLayoutManager;
import androidx.wear.widget.WearableRecyclerView;

import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.Node;
import com.google.android.wearable.intent.RemoteIntent;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.WearBaseActivity;
import com.garmemex.kindwoodapp.firebase.MyWearFirebaseInstanceIDService;
import com.garmemex.kindwoodapp.firebase.MyWearFirebaseMessagingService;
import com.garmemex.kindwoodapp.home.adapters.WearHomeRecyclerViewAdapter;
import com.garmemex.kindwoodapp.home.contracts.Presenter;
import com.garmemex.kindwoodapp.home.contracts.View;
import com.garmemex.kindwoodapp.home.presenter.WearHomePresenter;
import com.garmemex.kindwoodapp.notifications.view.WearNotificationsActivity;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomWearItemClickListener;

import java.util.Set;

public class WearHomeActivity extends WearBaseActivity implements DataClient.OnDataChangedListener, View {
    private WearableRecyclerView homeWearableRecyclerView;
    private LinearLayout errorLinearLayout, errorInstallLinearLayout;
    private Presenter presenter;
    /**
     * Keeps repeated updateUI calls from subscribing again; it starts as false only in a new
     * activity instance.
     */
    private boolean isTokenSubscribed = false;
    private Node mAndroidPhoneNodeWithApp;
    private Button buttonPlay;
    /**
     * The package name is appended to this prefix to form the market details URI.
     */
    private static String ANDROID_MARKET_APP_URI = "market://details?id=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wear_home);

        Log.i("testing", "Refreshed token present: " + (FirebaseInstanceId.getInstance().getToken() != null));

        // initViews must run before updateUI and initRecyclerView, because both use the views it
        // looks up. getFCMNotifications comes last since it may leave this screen at once.
        initViews();
        presenter = new WearHomePresenter(this);
        updateUI();
        initRecyclerView();
        getFCMNotifications();
        buttonPlay.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                openAppInPlayStore();
            }
        });
    }

     public void openAppInPlayStore() {
        final Intent intentAndroid =
                new Intent(Intent.ACTION_VIEW)
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                        .setData(Uri.parse(ANDROID_MARKET_APP_URI + ContextService.getInstance().getContext().getPackageName()));
        // The intent is started on the connected phone, not on the watch, and the outcome comes
        // back through mResultReceiver.
        RemoteIntent.startRemoteActivity(getApplicationContext(), intentAndroid, mResultReceiver);
    }
    /**
     * The Handler is created while the activity is being constructed, on its thread, so
     * onReceiveResult runs there and can show overlays on this activity.
     */
    private final ResultReceiver mResultReceiver =
            new ResultReceiver(new Handler()) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    if (resultCode == RemoteIntent.RESULT_OK) {
                        new ConfirmationOverlay().showOn(WearHomeActivity.this);
                    } else if (resultCode == RemoteIntent.RESULT_FAILED) {
                        new ConfirmationOverlay()
                                .setType(ConfirmationOverlay.FAILURE_ANIMATION)
                                .showOn(WearHomeActivity.this);
                    } else {
                        // Only RESULT_OK and RESULT_FAILED are expected; any other code ends in an
                        // exception.
                        throw new IllegalStateException("Unexpected result " + resultCode);
                    }
                }
            };

    private Node pickBestNodeId(Set<Node> nodes) {
        Log.d("WearBaseActivity", "pickBestNodeId(): " + nodes);
        Node bestNodeId = null;
        // Ends up with the last node of the set
        for (Node node : nodes) {
            bestNodeId = node;
        }
        return bestNodeId;
    }

    private void initViews() {
        homeWearableRecyclerView = findViewById(R.id.home_WearableRecyclerView);
        errorLinearLayout = findViewById(R.id.error_LinearLayout);
        buttonPlay = findViewById(R.id.button_install);
        errorInstallLinearLayout = findViewById(R.id.error_install_LinearLayout);
    }

    private void updateUI() {
        Log.d("WearBaseActivity", "updateUI:" + (preferences.getTokenFromPref() != null));
        // There are three states. With no token, only the install panel shows. A token equal to
        // "1" shows only the error panel. Any other token shows the menu list and may subscribe to
        // the topic. preferences is inherited from WearBaseActivity.
        if (preferences.getTokenFromPref() != null) {
            if (preferences.getTokenFromPref().equals("1")) {
                homeWearableRecyclerView.setVisibility(android.view.View.GONE);
                errorInstallLinearLayout.setVisibility(android.view.View.GONE);
                errorLinearLayout.setVisibility(android.view.View.VISIBLE);
            } else {
                // It subscribes only when a topic is stored and this instance has not yet
                // subscribed.
                if (preferences.getNotificationTopic() != null && !isTokenSubscribed) {
                    isTokenSubscribed = true;
                    subscribeNotificationTopic(preferences.getNotificationTopic());
                }
                homeWearableRecyclerView.setVisibility(android.view.View.VISIBLE);
                errorLinearLayout.setVisibility(android.view.View.GONE);
                errorInstallLinearLayout.setVisibility(android.view.View.GONE);
            }
        } else {
            homeWearableRecyclerView.setVisibility(android.view.View.GONE);
            errorLinearLayout.setVisibility(android.view.View.GONE);
            errorInstallLinearLayout.setVisibility(android.view.View.VISIBLE);
        }
    }

    private void initRecyclerView() {
        homeWearableRecyclerView.setEdgeItemsCenteringEnabled(true);
        homeWearableRecyclerView.setLayoutManager(new WearableLinearLayoutManager(this));
        // The adapter's click positions are forwarded unchanged to presenter.onTapOptions.
        homeWearableRecyclerView.setAdapter(new WearHomeRecyclerViewAdapter(ContextService.getInstance().getContext(), new CustomWearItemClickListener() {
            @Override
            public void onItemClick(android.view.View v, int pos) {
                presenter.onTapOptions(pos);
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preferences may have changed while the screen was hidden, so the panels are worked out
        // again.
        updateUI();
    }

    @Override
    public void onDataChanged(@NonNull DataEventBuffer dataEvents) {
        // The base class handles the events first, then the panels are recomputed from the stored
        // preferences.
        super.onDataChanged(dataEvents);
        updateUI();
    }

    @Override
    public <T> void changeActivityFromHomeActivity(Class<T> activity) {
        // This is the callback the presenter uses to navigate, and it always passes false to the
        // base class's changeActivity.
        changeActivity(activity, false);
    }

    @Override
    public void showToast(String msg) {
        UIUtility.showToast(ContextService.getInstance().getContext(), msg);
    }

    @Override
    public void subscribeNotificationTopic(String topic) {
        // Both Firebase services are started before the topic subscription is requested.
        startService(new Intent(this, MyWearFirebaseInstanceIDService.class));
        startService(new Intent(this, MyWearFirebaseMessagingService.class));
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    private void getFCMNotifications() {
        Bundle extras = getIntent().getExtras();
        // Any non-null extras bundle sends the user to the notifications screen, whatever keys it
        // holds.
        if (extras != null) {
            extras.getString("key_notifications");
            changeActivityFromHomeActivity(WearNotificationsActivity.class);
        }
    }

    private void checkIfPhoneHasApp() {}
}
