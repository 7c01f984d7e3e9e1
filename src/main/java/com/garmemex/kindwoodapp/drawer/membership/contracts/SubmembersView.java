/*
 * Screen contract with a single hook for showing a message.
 */
package com.garmemex.kindwoodapp.drawer.membership.contracts;

public interface SubmembersView {


    void showMessage(String message);
}
