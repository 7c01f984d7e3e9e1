/*
 * Contract for the newsletter presenter: validate and send a subscription from two input fields,
 * then receive the result as success or failure.
 */
package com.garmemex.kindwoodapp.drawer.newsletter.contracts;

import android.widget.EditText;

import com.garmemex.kindwoodapp.drawer.newsletter.model.wrappers.NewsletterWrapper;

public interface Presenter {

    void doSubscribeNewsletter(EditText nameET, EditText emailET);

    void onSubscriptionSuccess(NewsletterWrapper wrapper);

    void onSubscriptionFailed(String message);
}
