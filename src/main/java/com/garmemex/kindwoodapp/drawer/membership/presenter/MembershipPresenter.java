/*
 * Presenter for the membership screen that loads the sign-up description. The constructor builds a
 * MembershipAPI for the stored authentication token. getMembershipSignupDescription enqueues the
 * request with a MembershipDescriptionCallback and shows the progress bar. The callback then calls
 * onSuccess, which reveals the root view, or onFailure, which shows the message and hides both the
 * bar and the root view.
 */
package com.garmemex.kindwoodapp.drawer.membership.presenter;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.drawer.membership.contracts.Presenter;
import com.garmemex.kindwoodapp.drawer.membership.contracts.View;
import com.garmemex.kindwoodapp.drawer.membership.https.api.MembershipAPI;
import com.garmemex.kindwoodapp.drawer.membership.https.callbacks.MembershipDescriptionCallback;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.signupdesc.MembershipSignupEnt;
import com.garmemex.kindwoodapp.persistent.db.token.Model;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

public class MembershipPresenter implements Presenter {
    private MembershipAPI membershipAPI;
    private View membershipView;

    public MembershipPresenter(View membershipView) {
        this.membershipView = membershipView;
        Model model = new TokenModelImpl();
        // The token is read once, when the presenter is created.
        membershipAPI = ICAClient.getInstance(model.getAuthenticationToken()).getRetrofit().create(MembershipAPI.class);
    }

    @Override
    public void getMembershipSignupDescription() {
        if (UIUtility.isNetworkAvailable()) {
            membershipAPI.getDescription().enqueue(new MembershipDescriptionCallback(this));
            // Shown after enqueue; the request runs in the background and one of the two hooks
            // below hides the bar.
            membershipView.showProgressBar();
        } else {
            // Without a network no request is made and the root view's visibility is left
            // unchanged.
            membershipView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));

        }

    }

    @Override
    public void onSuccess(MembershipSignupEnt ent) {
        // The description entity is not passed to the view; success only reveals the root view.
        membershipView.hideProgressBar();
        membershipView.showRootView();
    }

    @Override
    public void onFailure(String message) {
        // On failure the message is shown and the root view stays hidden, so the screen shows no
        // stale content.
        membershipView.showMessage(message);
        membershipView.hideProgressBar();
        membershipView.hideRootView();
    }
}
