/*
 * Turns the result of a Retrofit gallery request into one presenter call. A success body goes to
 * onGallerySuccess, and an HTTP error or a transport failure becomes a message for
 * onGalleryFailure. Transport failures are mapped to string resources by exception type, read
 * through the context held by ContextService.
 */
package com.garmemex.kindwoodapp.drawer.gallery.http;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.gallery.contracts.GalleryPresenter;
import com.garmemex.kindwoodapp.drawer.gallery.http.model.wrappers.GalleryWrapper;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryDataCallback implements Callback<GalleryWrapper> {

    private GalleryPresenter galleryPresenter;

    public GalleryDataCallback(GalleryPresenter galleryPresenter){
        this.galleryPresenter = galleryPresenter;
    }

    @Override
    public void onResponse(Call<GalleryWrapper> call, Response<GalleryWrapper> response) {

        if (response.isSuccessful()) {

            // A successful status can still carry a null body, for example an empty reply, and it
            // is passed on as is.
            galleryPresenter.onGallerySuccess(response.body());

        } else {

            // Non-2xx responses arrive here rather than in onFailure, and NetworkUtility turns the
            // error body into message text.
            galleryPresenter.onGalleryFailure(NetworkUtility.extractErrorBody(response.errorBody(), 0));

        }

    }

    @Override
    public void onFailure(Call<GalleryWrapper> call, Throwable t) {

        // Only these three exception types get a specific mapping. SocketTimeoutException and any
        // unlisted Throwable share the generic message, and only the unlisted case prints a stack
        // trace.
        if (t instanceof ConnectException) {

            galleryPresenter.onGalleryFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        } else if (t instanceof SocketTimeoutException) {

            galleryPresenter.onGalleryFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        } else if (t instanceof SSLHandshakeException) {

            // A failed TLS handshake gets its own resource string, err_device_time.
            galleryPresenter.onGalleryFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        } else {

            galleryPresenter.onGalleryFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));

            t.printStackTrace();
        }
    }
}
