/*
 * Sets the user's masjid in one of two ways: by a typed code passed to the presenter, or from the
 * masjids near one location fix. The near-me path is a chain of callbacks: network check, then the
 * permission dialog, then the location-settings check with its optional resolution dialog, then
 * one high-accuracy fix. The fix goes to the presenter, which answers through
 * navigateToMasjidsSelection. checkLocationSettings must run before requestLocationFix, because it
 * stores the shared mLocationRequest that the fix request reuses. animationThread is non-null
 * exactly while the search icon spins, and its name is what gets handed to the presenter when
 * results or errors arrive.
 */
package com.garmemex.kindwoodapp.changeislamiccenter.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.model.LatLng;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.changeislamiccenter.adapter.MasjidSelectionListAdapter;
import com.garmemex.kindwoodapp.changeislamiccenter.contracts.Presenter;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjidnearby.GetMasjidsByCoordinatesEnt;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjidnearby.Success;
import com.garmemex.kindwoodapp.changeislamiccenter.presenter.ChangeIslamicCenterPresenter;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.home.view.HomeActivity;
import com.garmemex.kindwoodapp.utilities.ThemeUtils.GradientGenerator;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick the masjid: by its code, or from the masjids near the current location. Opened
 * after sign-up and login when the user has no masjid yet (the only way on), and from the profile
 * screen with "isFromDrawer" (then the toolbar has an up button).
 */
public class ChangeIslamicCenterActivity extends BaseActivity implements com.garmemex.kindwoodapp.changeislamiccenter.contracts.View,
        View.OnClickListener {

    /**
     * Request code of the permission dialog, matched in onRequestPermissionsResult.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 994;
    /**
     * Request code of the location-settings resolution dialog, matched in onActivityResult.
     */
    private static final int LOCATION_SETTINGS_REQUEST = 1001;

    private Toolbar toolbar;
    private LinearLayout gradientLayout;
    private EditText masjidCodeEditText;
    private Button submitCodeButton;
    private Button nearMeButton;
    private ImageView searchImageView;
    private TextView noMasjidTextView;
    private RecyclerView masjidsRecyclerView;
    private FrameLayout progressbarFrameLayout;

    private Presenter presenter;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * The same list instance is cleared and refilled on each result, never replaced. The adapter
     * and its click handler therefore always index the current results.
     */
    private List<Success> masjidList = new ArrayList<>();
    /**
     * Turns the search icon while the nearby search runs; null when no search runs.
     */
    private Thread animationThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_islamic_center);
        initViews();
        presenter = new ChangeIslamicCenterPresenter(this);
        presenter.checkColorPrimaryIsNull(preferences.getColorPrimary());
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Takes the first usable fix only. It stops further updates, stores the fix in the shared
        // mLastLocation, and asks the presenter for masjids at that latitude and longitude.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A result without a location is ignored and updates keep running until a real fix
                // arrives.
                if (locationResult == null || locationResult.getLastLocation() == null) {
                    return;
                }
                // Removed before searching so a later fix cannot start a second search.
                fusedLocationClient.removeLocationUpdates(locationCallback);
                Location location = locationResult.getLastLocation();
                mLastLocation = location;
                presenter.getMasjidsByCoordinates(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        };
    }

    private void initViews() {
        toolbar = findViewById(R.id.change_ic_Toolbar);
        gradientLayout = findViewById(R.id.change_ic_gradient_LinearLayout);
        masjidCodeEditText = findViewById(R.id.masjid_code_EditText);
        submitCodeButton = findViewById(R.id.submit_code_Button);
        nearMeButton = findViewById(R.id.near_me_Button);
        searchImageView = findViewById(R.id.search_ImageView);
        noMasjidTextView = findViewById(R.id.no_masjid_TextView);
        masjidsRecyclerView = findViewById(R.id.masjids_RecyclerView);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // Without the extra the toolbar gets no up button and no navigation listener, so this
            // screen cannot be left from the toolbar.
            if (getIntent().getBooleanExtra("isFromDrawer", false)) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toolbar.setNavigationOnClickListener(v -> finish());
            }
        }
        submitCodeButton.setOnClickListener(this);
        nearMeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_code_Button:
                hideSoftKeyboard();
                // Trimmed, so a code of only spaces counts as empty: the field shows an error and
                // no request is made.
                String code = masjidCodeEditText.getText().toString().trim();
                if (code.isEmpty()) {
                    masjidCodeEditText.setError(getString(R.string.err_masjid_code));
                } else if (!UIUtility.isNetworkAvailable()) {
                    showError(getString(R.string.err_internet_not_found));
                } else {
                    presenter.changeMasjidByCode(code);
                }
                break;
            case R.id.near_me_Button:
                hideSoftKeyboard();
                // Network is checked before permission, so no dialog is shown while offline.
                if (!UIUtility.isNetworkAvailable()) {
                    showError(getString(R.string.err_internet_not_found));
                } else if (hasLocationPermission()) {
                    checkLocationSettings();
                } else {
                    // Asks for both permissions in one dialog; the answer arrives in
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
                }
                break;
        }
    }

    private boolean hasLocationPermission() {
        // True only when both fine and coarse location are granted.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // Only the first result, fine location, is checked. An empty array, as when the dialog
            // is dismissed, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationSettings();
            } else {
                showError(getString(R.string.permission_denied_explanation));
            }
        }
    }

    /**
     * One high-accuracy fix is asked for once the location settings allow it; the settings dialog
     * is offered when they do not.
     */
    private void checkLocationSettings() {
        // Stored in the BaseActivity field so requestLocationFix can reuse it, including after the
        // settings dialog. With setNumUpdates(1) at most one fix is delivered; the 10 s and 5 s
        // intervals only bound how soon it comes.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setNumUpdates(1);
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest).build();
        // The icon spins from the settings check on. Error paths go through showError, which
        // reports the running thread's name to the presenter.
        startSearchAnimation();
        LocationServices.getSettingsClient(this).checkLocationSettings(settingsRequest)
                .addOnSuccessListener(this, response -> requestLocationFix())
                .addOnFailureListener(this, e -> {
                    // A resolvable failure opens the system dialog and returns without an error;
                    // its answer comes back in onActivityResult. Any other failure, or a failed
                    // send, shows the location-disabled message.
                    if (e instanceof ResolvableApiException) {
                        try {
                            ((ResolvableApiException) e).startResolutionForResult(ChangeIslamicCenterActivity.this, LOCATION_SETTINGS_REQUEST);
                            return;
                        } catch (IntentSender.SendIntentException sendEx) {
                            sendEx.printStackTrace();
                        }
                    }
                    showError(getString(R.string.err_location_disabled));
                });
    }

    @SuppressWarnings("MissingPermission")
    private void requestLocationFix() {
        // Reached only after permission has been granted and settings checked. A null looper makes
        // the callback run on the calling thread's looper.
        fusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOCATION_SETTINGS_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // Restarted because onPause stopped the animation and removed updates while the
                // dialog covered the screen.
                startSearchAnimation();
                requestLocationFix();
            } else {
                showError(getString(R.string.err_location_disabled));
            }
        }
    }

    private void startSearchAnimation() {
        // Any earlier thread is stopped first, so at most one animation thread runs.
        stopAnimationThread();
        noMasjidTextView.setVisibility(View.GONE);
        searchImageView.setVisibility(View.VISIBLE);
        // Interrupting ends the loop either at the isInterrupted check or through the
        // InterruptedException thrown by sleep.
        animationThread = new Thread(() -> {
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    // Each 40 ms step adds 12 degrees, which is 300 degrees a second or one turn
                    // in 1.2 s. The modulo wraps the angle, for example 348 + 12 gives 0.
                    Thread.sleep(40);
                    // Posted because the view may only be changed on the UI thread.
                    searchImageView.post(() -> searchImageView.setRotation((searchImageView.getRotation() + 12) % 360));
                }
            } catch (InterruptedException e) {
                // Stopped by stopAnimationThread.
            }
        }, "masjid_search_animation");
        animationThread.start();
    }

    @Override
    public void stopAnimationThread() {
        if (animationThread != null) {
            animationThread.interrupt();
            // Clearing the field tells navigateToMasjidsSelection and showError that no search is
            // running.
            animationThread = null;
        }
        // Reset so the next search starts upright, and the icon hidden until then.
        searchImageView.setRotation(0);
        searchImageView.setVisibility(View.GONE);
    }

    @Override
    public void navigateToMasjidsSelection(GetMasjidsByCoordinatesEnt getMasjidsByCoordinatesEnt) {
        presenter.stopAnimationOrNot(animationThread != null ? animationThread.getName() : null);
        // Cleared before filling, so a null reply leaves an empty list and shows the no-masjid
        // text.
        masjidList.clear();
        if (getMasjidsByCoordinatesEnt != null && getMasjidsByCoordinatesEnt.getSuccess() != null) {
            masjidList.addAll(getMasjidsByCoordinatesEnt.getSuccess());
        }
        noMasjidTextView.setVisibility(masjidList.isEmpty() ? View.VISIBLE : View.GONE);
        setRecyclerAdapter();
    }

    @Override
    public void setRecyclerAdapter() {
        // A new adapter is built on each result with the current primary color.
        masjidsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        masjidsRecyclerView.setAdapter(new MasjidSelectionListAdapter(this, preferences.getColorPrimary(), masjidList, (v, position) -> {
            // Ignores taps on rows no longer bound to a position and rows without an id.
            if (position != RecyclerView.NO_POSITION && masjidList.get(position).getId() != null) {
                presenter.setMasjidById(masjidList.get(position).getId());
            }
        }));
    }

    @Override
    public void navigateToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Clearing the task removes this screen and all earlier ones, so Back from home does not
        // come back here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showProgressBar() {
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
    }

    @Override
    public void showError(String message) {
        presenter.stopAnimationOrNot(animationThread != null ? animationThread.getName() : null);
        // A null or empty message shows nothing, but the presenter is still told about the
        // animation.
        if (!UIUtility.isEmptyOrNull(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setGradientProgrammatically() {
        // The accent falls back to the primary color when none is stored.
        String accent = preferences.getColorAccent() != null ? preferences.getColorAccent() : preferences.getColorPrimary();
        // Uses the layout's current size, which is 0 by 0 before the first layout pass.
        Point point = new Point(gradientLayout.getWidth(), gradientLayout.getHeight());
        GradientGenerator gradientGenerator = new GradientGenerator(getContext(), point, preferences.getColorPrimary(), accent);
        GradientDrawable drawable = gradientGenerator.getRandomGradientDrawable();
        drawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        gradientLayout.setBackground(drawable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes updates and stops the animation so no fix arrives while paused. After resuming,
        // the user taps near-me again.
        fusedLocationClient.removeLocationUpdates(locationCallback);
        stopAnimationThread();
    }
}
