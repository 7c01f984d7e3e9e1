/*
 * Screen operations the newsletter presenter drives: progress, messages, closing, and the masjid
 * name and image URL.
 */
package com.garmemex.kindwoodapp.drawer.newsletter.contracts;

public interface View {

    void showProgressBar();

    void hideProgressBar();

    void showMessage(String message);

    void finishActivity();

    void setMasjidDetails(String masjidName, String downloadUrl);
}
