/*
 * Drives the gallery screens. It reads cached gallery rows through GalleryModel, fetches fresh
 * data with the HomeApi Retrofit service, and reports to a GalleryView. A network success replaces
 * the whole cache and then redraws the covers from the database rather than from the response, so
 * the screen shows what was stored. Failures and empty caches change only messages and the
 * progress indicator.
 */
package com.garmemex.kindwoodapp.drawer.gallery.presenter;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.drawer.gallery.contracts.GalleryModel;
import com.garmemex.kindwoodapp.drawer.gallery.contracts.GalleryPresenter;
import com.garmemex.kindwoodapp.drawer.gallery.contracts.GalleryView;
import com.garmemex.kindwoodapp.drawer.gallery.http.GalleryDataCallback;
import com.garmemex.kindwoodapp.drawer.gallery.http.model.repo.GalleryModelImpl;
import com.garmemex.kindwoodapp.drawer.gallery.http.model.wrappers.GalleryWrapper;
import com.garmemex.kindwoodapp.home.http.api.HomeApi;
import com.garmemex.kindwoodapp.persistent.db.token.Model;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

public class GalleryPresenterImpl implements GalleryPresenter{

    private GalleryView galleryView;
    private GalleryModel galleryModel;
    private HomeApi homeClient;
    private String authToken = "";
    private Model tokenModel;

    public GalleryPresenterImpl(GalleryView galleryView)
    {
        this.galleryView = galleryView;
        galleryModel = new GalleryModelImpl();
        tokenModel = new TokenModelImpl();

        // The token is read once, at construction, and used to obtain the client that builds
        // homeClient.
        authToken = tokenModel.getAuthenticationToken();
        ICAClient icaClient = ICAClient.getInstance(authToken);
        homeClient = icaClient.getRetrofit().create(HomeApi.class);
    }

    @Override
    public void getGalleryData() {
        if(UIUtility.isNetworkAvailable())
        {
            // The request is asynchronous and the callback is given this presenter. The no-data
            // layout is hidden right away, before any response arrives.
            homeClient.getGalleryData(1).enqueue(new GalleryDataCallback(this));
            galleryView.hideNoData();
        }
        else
        {
            galleryView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
        }
    }

    @Override
    public void getGalleryDataFromLocal() {
        GalleryWrapper galleryWrapper = galleryModel.getGalleryCover();
        // A missing or empty cover list shows the progress bar instead of calling setCoverData, so
        // the no-data layout is never shown from here.
        if(galleryWrapper != null && galleryWrapper.getSuccess() != null && galleryWrapper.getSuccess().size() > 0)
        {
            galleryView.setCoverData(galleryWrapper.getSuccess());
        }
        else
        {
            galleryView.showProgressBar();
        }
    }

    @Override
    public void getAlbumDataFromLocal(int album_id) {
        GalleryWrapper galleryWrapper = galleryModel.getAlbumData(album_id);
        if(galleryWrapper != null && galleryWrapper.getSuccess() != null && galleryWrapper.getSuccess().size() > 0)
        {
            galleryView.setCoverData(galleryWrapper.getSuccess());
        }
        else
        {
            galleryView.showProgressBar();
        }
    }

    @Override
    public void onGallerySuccess(GalleryWrapper galleryWrapper) {
        // A null body stops the spinner and leaves the old cache untouched.
        if(galleryWrapper == null)
        {
            galleryView.hideProgressBar();
            return;
        }
        // Delete comes before insert so the table holds only this response's rows; reversing the
        // order would wipe the new data.
        galleryModel.deleteGalleryData();
        galleryModel.insertGalleryData(galleryWrapper);
        // The covers are re-read with the same "cover" filter used for the local load, so both
        // paths show the same kind of rows.
        galleryView.setCoverData(galleryModel.getGalleryCover().getSuccess());
        galleryView.hideProgressBar();
    }

    @Override
    public void onGalleryFailure(String message) {
        galleryView.showMessage(message);
        galleryView.hideProgressBar();
    }
}
