/*
 * Presenter for the volunteer services list, combining a network fetch with a local cache. The
 * local read shows cached services or a progress bar. The network fetch goes through
 * VolunteerServiceCallback, whose success handler replaces the cache and refreshes the list. The
 * model instance created in the constructor is the only path to storage.
 */
package com.garmemex.kindwoodapp.drawer.volunteersignup.presenter;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.drawer.volunteersignup.contracts.volunteerservice.InterPresenterVolunteerService;
import com.garmemex.kindwoodapp.drawer.volunteersignup.contracts.volunteerservice.InterViewVolunteerService;
import com.garmemex.kindwoodapp.drawer.volunteersignup.http.api.VolunteerApi;
import com.garmemex.kindwoodapp.drawer.volunteersignup.http.callbacks.VolunteerServiceCallback;
import com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.repos.VolunteerServiceModelImpl;
import com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice.VolunteerServicesEnt;
import com.garmemex.kindwoodapp.drawer.volunteersignup.view.VolunteerServicesActivity;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import retrofit2.Call;

public class VolunteerServicesPresenter implements InterPresenterVolunteerService {

    private VolunteerApi volunteerServiceApi;
    private VolunteerServiceModelImpl volunteerServiceModelImpl;
    /**
     * Typed as the view interface but assigned from the activity, so the activity must implement
     * InterViewVolunteerService.
     */
    InterViewVolunteerService interViewVolunteerService;

    public VolunteerServicesPresenter(VolunteerServicesActivity volunteerServicesActivity) {
        this.interViewVolunteerService=volunteerServicesActivity;
        volunteerServiceApi = ICAClient.getInstance(new TokenModelImpl()
                .getAuthenticationToken()).getRetrofit().create(VolunteerApi.class);
        volunteerServiceModelImpl = new VolunteerServiceModelImpl();
    }

    @Override
    public void getMasjidServices() {
        if (UIUtility.isNetworkAvailable()) {
            Call<VolunteerServicesEnt> masjidServices = volunteerServiceApi.getVolunteerServices();
            masjidServices.enqueue(new VolunteerServiceCallback(this));
            // The no-data view is hidden as soon as the request is queued, before any response
            // arrives.
            interViewVolunteerService.hideNoData();
        } else interViewVolunteerService.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
    }

    @Override
    public void getMasjidServicesFromLocal() {
       VolunteerServicesEnt servicesEnt= volunteerServiceModelImpl.getMasjidServices();
        // Cached data is shown only when the list is non-empty. Otherwise the progress bar stays
        // up until the network result arrives.
        if (servicesEnt!=null && servicesEnt.getSuccess()!=null && servicesEnt.getSuccess().size()>0) {
            interViewVolunteerService.setAdapter(servicesEnt.getSuccess());
        }else {
            interViewVolunteerService.showProgressBar();
        }
    }

    @Override
    public void onMasjidServicesSuccess(VolunteerServicesEnt volunteerServicesEnt) {
        // Delete must come before insert. In the reverse order, the fresh services would be wiped
        // right after being saved.
        volunteerServiceModelImpl.deleteMasjidServices();
        volunteerServiceModelImpl.insertMasjidServiecs(volunteerServicesEnt);
        // The list shown is the network response itself, not a re-read of the cache.
        interViewVolunteerService.setAdapter(volunteerServicesEnt.getSuccess());
        interViewVolunteerService.hideProgressBar();
    }

    @Override
    public void onMasjidServicesFailure(String failure) {
        // The progress bar is hidden on failure too, so a failed fetch does not leave it spinning.
        interViewVolunteerService.showMessage(failure);
        interViewVolunteerService.hideProgressBar();
    }
}
