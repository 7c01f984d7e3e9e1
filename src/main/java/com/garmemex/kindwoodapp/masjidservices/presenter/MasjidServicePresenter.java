/*
 * Loads the list of masjid services for the list screen in two stages: getMasjidServicesFromLocal
 * shows the cached list at once, while getMasjidServices fetches a fresh copy over the network. A
 * successful fetch replaces both the cache and the shown list. Success and failure both hide the
 * progress bar that an empty cache made visible.
 */
package com.garmemex.kindwoodapp.masjidservices.presenter;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.masjidservices.contracts.Presenter;
import com.garmemex.kindwoodapp.masjidservices.contracts.View;
import com.garmemex.kindwoodapp.masjidservices.http.api.MasjidServicesAPI;
import com.garmemex.kindwoodapp.masjidservices.http.callbacks.MasjidServiceCallBack;
import com.garmemex.kindwoodapp.masjidservices.http.models.repos.MasjidServiceModelImpl;
import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.MasjidServicesEnt;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

public class MasjidServicePresenter implements Presenter {

    private View masjidServicesView;
    private MasjidServicesAPI masjidServicesAPI;
    private MasjidServiceModelImpl masjidServiceModelImpl;

    public MasjidServicePresenter(View masjidServicesView) {
        this.masjidServicesView = masjidServicesView;
        masjidServicesAPI = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(MasjidServicesAPI.class);
        masjidServiceModelImpl = new MasjidServiceModelImpl();
    }

    @Override
    public void getMasjidServices() {
        // The request is asynchronous, so hideNoData runs right after enqueue, before any answer
        // arrives. Without network nothing is enqueued and only a message is shown.
        if (UIUtility.isNetworkAvailable()) {
            masjidServicesAPI.getMasjidServices().enqueue(new MasjidServiceCallBack(this));
            masjidServicesView.hideNoData();
        } else {
            masjidServicesView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
        }
    }

    @Override
    public void getMasjidServicesFromLocal() {
        MasjidServicesEnt services = masjidServiceModelImpl.getMasjidServices();
        // A missing cache, a null list or an empty list all show the progress bar instead of rows,
        // leaving the screen to wait for the network result.
        if (services != null && services.getSuccess() != null && services.getSuccess().size() > 0) {
            masjidServicesView.setAdapter(services.getSuccess());
        } else {
            masjidServicesView.showProgressBar();
        }
    }

    @Override
    public void onMasjidServicesSuccess(MasjidServicesEnt masjidServicesEnt) {
        // Deleting before inserting makes the cache hold only the newest response instead of
        // adding to older rows.
        masjidServiceModelImpl.deleteMasjidServices();
        masjidServiceModelImpl.insertMasjidServiecs(masjidServicesEnt);
        masjidServicesView.setAdapter(masjidServicesEnt.getSuccess());
        masjidServicesView.hideProgressBar();
    }

    @Override
    public void onMasjidServicesFailure(String error) {
        masjidServicesView.showMessage(error);
        masjidServicesView.hideProgressBar();
    }
}
