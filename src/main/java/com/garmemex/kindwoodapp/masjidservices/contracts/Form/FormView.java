/*
 * Operations the form presenter calls on its screen: toggling progress, prefilling fields from the
 * user record, showing messages and closing.
 */
package com.garmemex.kindwoodapp.masjidservices.contracts.Form;

import com.garmemex.kindwoodapp.auth.http.model.daos.UserDao;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.daos.MasjidDao;

public interface FormView {
    void showProgressBar();
    void hideProgressBar();

    void setTextFields(UserDao userDao);

    void showMessage(String message);

    void setUIData(MasjidDao mosque);

    void finishActivity();
}
