/*
 * Contract the presenter drives to fill the contact screen, open mail, dialer and browser intents,
 * show messages, toggle the progress overlay and leave the screen.
 */
package com.garmemex.kindwoodapp.drawer.contactus.contracts;

import com.garmemex.kindwoodapp.auth.http.model.wrappers.login.Data;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;

public interface View {

    void setMasjidDetail(MasjidDto masjidDto);
    void setEditTextValues(Data user);
    void openMailChooser(String mail);
    void openCallChooser(String number);
    void openWebUrl(String weblink);
    void showMessage(String msg);
    void showProgressBar();
    void hideProgressBar();
    void navigateToHome();

}
