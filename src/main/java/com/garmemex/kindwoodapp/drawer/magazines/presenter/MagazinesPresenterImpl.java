/*
 * Fetches the magazine link and routes the outcome to a MagazinesView. The constructor builds the
 * Retrofit API with the stored authentication token. getMagazineUrl enqueues the request with
 * MagazinesCallbacks, which calls back onMagazineSuccess or onMagazineFailure. Both callbacks hide
 * the progress bar that getMagazineUrl showed, then either load a valid URL into the web view or
 * show the empty state or an error message.
 */
package com.garmemex.kindwoodapp.drawer.magazines.presenter;

import android.view.View;
import android.webkit.URLUtil;

import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.drawer.magazines.contracts.MagazinesPresenter;
import com.garmemex.kindwoodapp.drawer.magazines.contracts.MagazinesView;
import com.garmemex.kindwoodapp.drawer.magazines.http.api.MagazinesAPI;
import com.garmemex.kindwoodapp.drawer.magazines.http.callbacks.MagazinesCallbacks;
import com.garmemex.kindwoodapp.drawer.magazines.http.wrappers.MagazineWrapper;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;

import retrofit2.Call;

public class MagazinesPresenterImpl implements MagazinesPresenter {

    private MagazinesView magazinesView;
    private MagazinesAPI magazinesAPIClient;

    public MagazinesPresenterImpl(MagazinesView magazinesView) {
        this.magazinesView = magazinesView;
        TokenModelImpl tokenModel = new TokenModelImpl();
        // The token is read once here, so this API client keeps the token that was stored when the
        // presenter was built.
        magazinesAPIClient = ICAClient.getInstance(tokenModel.getAuthenticationToken()).getRetrofit().create(MagazinesAPI.class);
    }

    @Override
    public void getMagazineUrl() {
        Call<MagazineWrapper> magazineWrapperCall = magazinesAPIClient.getMagazines();
        magazineWrapperCall.enqueue(new MagazinesCallbacks(this));
        magazinesView.showProgressBar();
    }

    @Override
    public void onMagazineSuccess(MagazineWrapper magazineWrapper) {
        magazinesView.hideProgressBar();
        // Assumes the body is non-null; a missing success object leaves the URL null.
        String url = magazineWrapper.getSuccess() != null ? magazineWrapper.getSuccess().getValue() : null;
        // isValidUrl returns false for null or empty input, so a missing success object or value
        // ends in the empty state rather than a blank page.
        if (URLUtil.isValidUrl(url)) {
            magazinesView.setUpWebView(url);
        } else {
            magazinesView.setNoDataVis(View.VISIBLE);
        }
    }

    @Override
    public void onMagazineFailure(String errorBody) {
        magazinesView.hideProgressBar();
        magazinesView.showMessage(errorBody);
    }
}
