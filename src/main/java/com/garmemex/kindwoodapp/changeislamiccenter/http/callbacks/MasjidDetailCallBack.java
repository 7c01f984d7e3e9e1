/*
 * Routes the result of the masjid-detail request to whichever of four presenters built it: auth,
 * about-us, home or change-masjid. Each constructor stores one presenter, and all but the
 * change-masjid one also set a flag. Both callback methods test the flags in the order auth,
 * about-us, home, and fall through to the change-masjid presenter when none is set. In every
 * branch, 2xx bodies go to onMasjidDetailSuccess, other statuses go to onMasjidDetailFailure with
 * the extracted error text, and transport errors go there with a string resource. Only the home
 * branch also updates settings before reporting success.
 */
package com.garmemex.kindwoodapp.changeislamiccenter.http.callbacks;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.contracts.Presenter;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDetailWrapper;
import com.garmemex.kindwoodapp.drawer.aboutus.presenter.AboutUsPresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MasjidDetailCallBack implements Callback<MasjidDetailWrapper> {
    /**
     * Set only by the change-masjid constructor, and used whenever no flag is set.
     */
    com.garmemex.kindwoodapp.changeislamiccenter.contracts.Presenter changeICPresenter;
    com.garmemex.kindwoodapp.auth.contracts.Presenter authPresenter;
    com.garmemex.kindwoodapp.drawer.aboutus.contracts.Presenter aboutUsPresenter;

    /**
     * Each constructor sets at most one of these flags, so at most one is true per instance; when
     * none is set, the change-masjid branch runs.
     */
    boolean isFromAuth = false;
    boolean isFromAboutUs = false;
    boolean isFromHome = false;

    /**
     * Used only when isFromHome is true; it is also the only presenter given settings through
     * updateSettingsPrefs.
     */
    private com.garmemex.kindwoodapp.home.contracts.Presenter homePresenter;

    public MasjidDetailCallBack(com.garmemex.kindwoodapp.auth.contracts.Presenter presenter) {
        this.authPresenter = presenter;
        isFromAuth = true;
    }

    /**
     * Leaves every flag false, which selects the final else branch in both callback methods.
     */
    public MasjidDetailCallBack(com.garmemex.kindwoodapp.changeislamiccenter.contracts.Presenter presenter) {
        this.changeICPresenter = presenter;

    }

    /**
     * Takes the concrete AboutUsPresenter and stores it as the about-us contract type, which it
     * therefore implements.
     */
    public MasjidDetailCallBack(AboutUsPresenter aboutUsPresenter) {
        this.aboutUsPresenter = aboutUsPresenter;
        isFromAboutUs = true;
    }

    public MasjidDetailCallBack(com.garmemex.kindwoodapp.home.contracts.Presenter homePresenter) {
        this.homePresenter = homePresenter;
        isFromHome = true;
    }

    @Override
    public void onResponse(Call<MasjidDetailWrapper> call, Response<MasjidDetailWrapper> response) {
        // The flags are checked in a fixed order. Because exactly one is set for every constructor
        // except the change-masjid one, the order never changes which presenter is called.
        if (isFromAuth) {
            if (response.isSuccessful()) {
                authPresenter.onMasjidDetailSuccess(response.body());
            } else {
                authPresenter.onMasjidDetailFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
            }
        } else if (isFromAboutUs) {
            if (response.isSuccessful()) {
                aboutUsPresenter.onMasjidDetailSuccess(response.body());
            } else {
                aboutUsPresenter.onMasjidDetailFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
            }
        } else if (isFromHome) {
            if (response.isSuccessful()) {
                // Settings are written only when the body and its success part are present, and
                // always before onMasjidDetailSuccess runs. That method still receives the body
                // even when it is null.
                if (response.body() != null && response.body().getSuccess() != null) {
                    homePresenter.updateSettingsPrefs(response.body().getSuccess().getSettings());
                }
                homePresenter.onMasjidDetailSuccess(response.body());
            } else {
                homePresenter.onMasjidDetailFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
            }
        } else {
            // Reached only for instances built with the change-masjid constructor.
            if (response.isSuccessful()) {
                changeICPresenter.onMasjidDetailSuccess(response.body());
            } else {
                changeICPresenter.onMasjidDetailFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));
            }
        }
    }

    @Override
    public void onFailure(Call<MasjidDetailWrapper> call, Throwable t) {
        // In every branch connect and timeout errors get their own messages; any other Throwable is
        // printed and passed on as a generic failure.
        if (isFromAuth) {
            if (t instanceof ConnectException) {
                authPresenter.onMasjidDetailFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
            } else if (t instanceof SocketTimeoutException) {
                authPresenter.onMasjidDetailFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            } else {
                t.printStackTrace();
                // Any other throwable, for example a failure to parse the response body, ends up
                // here.
                authPresenter.onMasjidDetailFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            }
        } else if (isFromAboutUs) {
            if (t instanceof ConnectException) {
                aboutUsPresenter.onMasjidDetailFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
            } else if (t instanceof SocketTimeoutException) {
                aboutUsPresenter.onMasjidDetailFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            } else {
                t.printStackTrace();
                aboutUsPresenter.onMasjidDetailFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            }
        } else if (isFromHome) {
            if (t instanceof ConnectException) {
                homePresenter.onMasjidDetailFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
            } else if (t instanceof SocketTimeoutException) {
                homePresenter.onMasjidDetailFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            } else {
                t.printStackTrace();
                homePresenter.onMasjidDetailFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            }
        } else {
            // As in onResponse, the change-masjid presenter receives failures only when no flag
            // was set.
            if (t instanceof ConnectException) {
                changeICPresenter.onMasjidDetailFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
            } else if (t instanceof SocketTimeoutException) {
                changeICPresenter.onMasjidDetailFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            } else {
                t.printStackTrace();
                changeICPresenter.onMasjidDetailFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
            }
        }
    }
}
