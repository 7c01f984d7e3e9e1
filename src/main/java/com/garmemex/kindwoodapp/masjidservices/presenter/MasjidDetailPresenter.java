/*
 * Gives the service detail screen access to the stored masjid record: getMasjidDetail reads it
 * from MasjidModelImpl on each call, and the detail screen uses it as a fallback source for its
 * background image.
 */
package com.garmemex.kindwoodapp.masjidservices.presenter;

import com.garmemex.kindwoodapp.changeislamiccenter.contracts.Model;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.daos.MasjidDao;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.garmemex.kindwoodapp.masjidservices.contracts.Detail.DetailPresenter;
import com.garmemex.kindwoodapp.masjidservices.contracts.Detail.DetailView;

public class MasjidDetailPresenter implements DetailPresenter {
    private DetailView detailView;
    private Model masjidModel;
    public MasjidDetailPresenter(DetailView detailView) {
        this.detailView = detailView;
        this.masjidModel = new MasjidModelImpl();
    }

    @Override
    public MasjidDao getMasjidDetail() {
        return masjidModel.getMasjidInfo();
    }
}
