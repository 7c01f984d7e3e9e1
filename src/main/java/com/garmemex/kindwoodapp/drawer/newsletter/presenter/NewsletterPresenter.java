/*
 * Drives the newsletter sign-up screen. The constructor builds the HomeApi client with the stored
 * authentication token and pushes the current masjid's name and logo URL to the view, so the view
 * must be ready to receive them at construction. doSubscribeNewsletter checks connectivity and
 * both fields, then enqueues the request with a NewsletterCallBack. That callback reports back
 * through onSubscriptionSuccess or onSubscriptionFailed, and each of these hides the progress bar
 * and shows the outcome.
 */
package com.garmemex.kindwoodapp.drawer.newsletter.presenter;

import android.widget.EditText;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.drawer.newsletter.contracts.Presenter;
import com.garmemex.kindwoodapp.drawer.newsletter.contracts.View;
import com.garmemex.kindwoodapp.drawer.newsletter.http.NewsletterCallBack;
import com.garmemex.kindwoodapp.drawer.newsletter.model.wrappers.NewsletterWrapper;
import com.garmemex.kindwoodapp.home.http.api.HomeApi;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

public class NewsletterPresenter implements Presenter {
    View newsletterView;
    private HomeApi homeClient;

    public NewsletterPresenter(View newsletterView) {
        this.newsletterView = newsletterView;
        homeClient = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(HomeApi.class);
        MasjidModelImpl model = new MasjidModelImpl();
        // The name and logo URL both come from the stored masjid info, which is read once for each
        // field.
        newsletterView.setMasjidDetails(model.getMasjidInfo().getSuccess().getName(), model.getMasjidInfo().getSuccess().getLogo().getUrl());
    }

    @Override
    public void doSubscribeNewsletter(EditText nameET, EditText emailET) {
        if (UIUtility.isNetworkAvailable()) {
            // An empty name stops here with an inline error on that field; the text is not
            // trimmed, so a name of only spaces passes.
            if (nameET.getText().toString().equals("")) {
                nameET.setError(ContextService.getInstance().getContext().getString(R.string.err_field));
                return;
            }
            // The email is checked only after the name passes, so at most one field shows an error
            // per attempt.
            if (!UIUtility.validateEmail(emailET.getText().toString())) {
                emailET.setError(ContextService.getInstance().getContext().getString(R.string.err_invalid_email));
                return;
            }
            // The request runs asynchronously, so the progress bar shown right after enqueue stays
            // visible until the callback reaches one of the two result methods.
            homeClient.subscribeNewsletter(nameET.getText().toString(), emailET.getText().toString()).enqueue(new NewsletterCallBack(this));
            newsletterView.showProgressBar();
        } else {
            newsletterView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
        }
    }

    @Override
    public void onSubscriptionSuccess(NewsletterWrapper wrapper) {
        // The message comes from the response body, and the screen closes after the progress bar
        // is hidden.
        newsletterView.showMessage(wrapper.getSuccess().getMessage());
        newsletterView.hideProgressBar();
        newsletterView.finishActivity();
    }

    @Override
    public void onSubscriptionFailed(String message) {
        // A failure leaves the screen open, with the fields as entered, so the user can try again.
        newsletterView.hideProgressBar();
        newsletterView.showMessage(message);
    }
}
