/*
 * Loads masjid services for the view, first from local storage and then from the API, and replaces
 * the stored copy with each successful response. The constructor reads the saved auth token and
 * builds the Retrofit API with it. Requests are handed to MasjidServiceCallBack, which is given
 * this presenter so it can report back through onMasjidServicesSuccess or onMasjidServicesFailure.
 */
package com.garmemex.kindwoodapp.masjidservices.presenter;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.http.WearICAClient;
import com.garmemex.kindwoodapp.masjidservices.contracts.Presenter;
import com.garmemex.kindwoodapp.masjidservices.contracts.View;
import com.garmemex.kindwoodapp.masjidservices.http.api.MasjidServicesAPI;
import com.garmemex.kindwoodapp.masjidservices.http.callbacks.MasjidServiceCallBack;
import com.garmemex.kindwoodapp.masjidservices.http.models.repos.WearMasjidServiceModelImpl;
import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.MasjidServicesEnt;
import com.garmemex.kindwoodapp.persistent.db.token.WearTokenModelImpl;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

public class WearMasjidServicePresenter implements Presenter {

    private View masjidServicesView;
    private MasjidServicesAPI masjidServicesAPI;
    private WearMasjidServiceModelImpl masjidServiceModelImpl;

    public WearMasjidServicePresenter(View masjidServicesView) {
        this.masjidServicesView = masjidServicesView;
        // The token is read once, when the presenter is constructed, and the API client keeps
        // using that value.
        String authorizationToken = new WearTokenModelImpl().getAuthenticationToken();
        this.masjidServicesAPI = WearICAClient.getInstance(authorizationToken).getRetrofit().create(MasjidServicesAPI.class);

        this.masjidServiceModelImpl = new WearMasjidServiceModelImpl();
    }

    @Override
    public void getMasjidServices() {
        if (UIUtility.isNetworkAvailable()) {
            // Retrofit's enqueue returns at once and delivers the result later, so hideNoData runs
            // before any response arrives.
            masjidServicesAPI.getMasjidServices().enqueue(new MasjidServiceCallBack(this));
            masjidServicesView.hideNoData();
        } else {
            // When offline, no request is made and only an error message is shown.
            masjidServicesView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
        }

    }

    @Override
    public void getMasjidServicesFromLocal() {
        MasjidServicesEnt masjidServicesEnt = masjidServiceModelImpl.getMasjidServices();
        // A cached list is shown at once. A missing or empty cache shows the progress bar instead,
        // which stays up until a network result hides it.
        if (masjidServicesEnt != null && masjidServicesEnt.getSuccess() != null && masjidServicesEnt.getSuccess().size() > 0) {
            masjidServicesView.setAdapter(masjidServicesEnt.getSuccess());
        } else {
            masjidServicesView.showProgressBar();
        }
    }

    @Override
    public void onMasjidServicesSuccess(MasjidServicesEnt masjidServicesEnt) {
        // Deleting before inserting keeps only the latest response in storage, so old entries do
        // not pile up.
        masjidServiceModelImpl.deleteMasjidServices();
        masjidServiceModelImpl.insertMasjidServiecs(masjidServicesEnt);
        masjidServicesView.setAdapter(masjidServicesEnt.getSuccess());
        masjidServicesView.hideProgressBar();
    }

    @Override
    public void onMasjidServicesFailure(String failureMessage) {
        masjidServicesView.showMessage(failureMessage);
        masjidServicesView.hideProgressBar();
        // Passing null makes the view show its no-data layout and hide the list.
        masjidServicesView.setAdapter(null);
    }
}
