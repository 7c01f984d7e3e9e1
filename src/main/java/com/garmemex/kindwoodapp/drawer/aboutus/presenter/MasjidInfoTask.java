/*
 * Wraps a read of the stored masjid info in an AsyncTask, so doInBackground calls getMasjidInfo
 * off the main thread. The loaded MasjidDao is then handed to onPostExecute on the main thread.
 */
package com.garmemex.kindwoodapp.drawer.aboutus.presenter;

import android.os.AsyncTask;

import com.garmemex.kindwoodapp.changeislamiccenter.contracts.Model;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.daos.MasjidDao;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.garmemex.kindwoodapp.drawer.aboutus.contracts.Presenter;

public class MasjidInfoTask extends AsyncTask<Void,Void,MasjidDao>{

    private Model masjidModel;
    private Presenter aboutUsPresenter;


    /**
     * The model is created on the thread that builds the task, but it is read later on the
     * background thread.
     */
    public MasjidInfoTask(Presenter aboutUsPresenter) {
        this.aboutUsPresenter = aboutUsPresenter;
        masjidModel = new MasjidModelImpl();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected MasjidDao doInBackground(Void... voids) {
        return masjidModel.getMasjidInfo();
    }

    @Override
    protected void onPostExecute(MasjidDao masjidDao) {
    }
}
