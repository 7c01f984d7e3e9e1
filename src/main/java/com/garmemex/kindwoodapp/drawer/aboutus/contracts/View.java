/*
 * What the presenter can ask of the about-us screen: render masjid data, show a message, set
 * scroll position.
 */
package com.garmemex.kindwoodapp.drawer.aboutus.contracts;

import com.garmemex.kindwoodapp.changeislamiccenter.http.models.daos.MasjidDao;

public interface View {
    void setUIData(MasjidDao masjidDao);
    void showMessage(String message);
    void setScrollPosition();
}
