/*
 * Screen operations the change-password flow uses: spinner, messages and returning to profile
 * editing.
 */
package com.garmemex.kindwoodapp.drawer.EditProfile.contracts;

public interface ChangePasswordView {
    void navigateToEditProfile();
    void showProgressBar();
    void hideProgressBar();
    void showMessage(String message);
}
