/*
 * Callbacks a detail screen implements to fill its UI and open the contact form.
 */
package com.garmemex.kindwoodapp.masjidservices.contracts.Detail;

public interface DetailView {
    void setUIData();
    void navigateToContactForm();
}
