/*
 * Presenter for the add-sub-member screen that loads relation options. The constructor reads the
 * stored authentication token and builds a MembershipAPI from ICAClient's Retrofit instance.
 * getRelations checks connectivity, enqueues the request with a MembershipRelationCallback bound
 * to this presenter and shows the progress bar. The callback later calls onRelationsSuccess or
 * onRelationsFailure, and both hide the bar.
 */
package com.garmemex.kindwoodapp.drawer.membership.presenter;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.drawer.membership.contracts.AddSubmemberView;
import com.garmemex.kindwoodapp.drawer.membership.contracts.RelationsPresenter;
import com.garmemex.kindwoodapp.drawer.membership.https.api.MembershipAPI;
import com.garmemex.kindwoodapp.drawer.membership.https.callbacks.MembershipRelationCallback;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.relation.MembershipRelationEnt;
import com.garmemex.kindwoodapp.persistent.db.token.Model;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

public class MemberRelationPresenter implements RelationsPresenter {

    private MembershipAPI membershipAPI;
    private AddSubmemberView addSubmemberView;

    public MemberRelationPresenter(AddSubmemberView addSubmemberView) {
        this.addSubmemberView = addSubmemberView;
        Model model = new TokenModelImpl();
        // The token is read only here, at construction, and is passed to ICAClient to build the
        // service.
        membershipAPI = ICAClient.getInstance(model.getAuthenticationToken()).getRetrofit().create(MembershipAPI.class);
    }

    @Override
    public void getRelations() {
        if (UIUtility.isNetworkAvailable()) {
            // enqueue returns without waiting, so the bar is shown while the request is in flight.
            membershipAPI.getRelations().enqueue(new MembershipRelationCallback(this));
            addSubmemberView.showProgressBar();
        } else {
            // Offline, no request is sent and the bar is never shown, so nothing has to hide it.
            addSubmemberView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));

        }
    }

    @Override
    public void onRelationsSuccess(MembershipRelationEnt ent) {
        // The list reaches the view before the progress bar goes away.
        addSubmemberView.setDataList(ent);
        addSubmemberView.hideProgressBar();
    }

    @Override
    public void onRelationsFailure(String message) {
// The bar is hidden before the error is shown.
addSubmemberView.hideProgressBar();
addSubmemberView.showMessage(message);
    }
}
