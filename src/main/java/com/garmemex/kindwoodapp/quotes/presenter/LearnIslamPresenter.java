/*
 * Drives the quote collection screen, with a network path and a local cache path.
 * getLearnIslamDataFromLocal shows the stored collection at page 0, or a progress bar when nothing
 * usable is stored. getLearnIslamData enqueues a Retrofit request and hands this presenter to the
 * callback object. On success the wrapper's payload is copied into a fresh LearnIslamDao, shown at
 * page 0, and written to the local store in place of the old collection. On failure the error text
 * is shown, and both outcomes hide the progress bar.
 */
package com.garmemex.kindwoodapp.quotes.presenter;

import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.quotes.contracts.collection.LearnIslamView;
import com.garmemex.kindwoodapp.quotes.contracts.collection.Presenter;
import com.garmemex.kindwoodapp.quotes.https.api.LearnIslamAPI;
import com.garmemex.kindwoodapp.quotes.https.callbacks.GetLearnIslamCallBack;
import com.garmemex.kindwoodapp.quotes.https.model.LearnIslamDao;
import com.garmemex.kindwoodapp.quotes.https.model.repo.collection.LearnIslamModelImpl;
import com.garmemex.kindwoodapp.quotes.https.model.repo.favourites.FavouritesModelImpl;
import com.garmemex.kindwoodapp.quotes.https.model.wrappers.LearnIslamWrapper;

public class LearnIslamPresenter implements Presenter {
    private LearnIslamView learnIslamView;
    private LearnIslamAPI learnIslamAPI;
    private LearnIslamModelImpl learnIslamModel;
    private FavouritesModelImpl favouritesModel;

    public LearnIslamPresenter(LearnIslamView learnIslamView) {
        this.learnIslamView = learnIslamView;
        // The Retrofit service is created once here, with the authentication token read from
        // TokenModelImpl at construction time.
        learnIslamAPI = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(LearnIslamAPI.class);
        learnIslamModel = new LearnIslamModelImpl();
        favouritesModel = new FavouritesModelImpl();
    }

    @Override
    public void getLearnIslamData() {
        learnIslamAPI.getLearnIslamCollection().enqueue(new GetLearnIslamCallBack(this));
        // enqueue returns before any response arrives, so the no-data view is hidden while the
        // request is still in flight.
        learnIslamView.hideNoData();
    }

    @Override
    public void onGetLearnIslamDataSuccess(LearnIslamWrapper learnIslamWrapper) {

        LearnIslamDao dao = new LearnIslamDao();
        dao.setSuccess(learnIslamWrapper.getSuccess());
        learnIslamView.setViewPagerData(dao, 0);
        // Deleting before inserting leaves the store holding only the collection that was just
        // received.
        learnIslamModel.deleteLearnIslamCollection();
        learnIslamModel.insertLearnIslamEnt(dao);
        learnIslamView.hideProgressBar();
    }

    @Override
    public void onGetLearnIslamDataFailure(String errorMessage) {
        learnIslamView.showMessage(errorMessage);
        learnIslamView.hideProgressBar();
    }

    @Override
    public void getLearnIslamDataFromLocal() {

        LearnIslamDao learnIslamDao = learnIslamModel.getLearnIslamDaoLocal();
        // This guards three cases: no stored row, a row without a payload, and a payload whose
        // quote list is empty. Any of them falls through to the progress bar, which stays up until
        // the network result hides it.
        if (learnIslamDao != null && learnIslamDao.getSuccess() != null && learnIslamDao.getSuccess().getQuote().size() > 0) {
            learnIslamView.setViewPagerData(learnIslamDao, 0);
        } else {
            learnIslamView.showProgressBar();
        }
    }

    public FavouritesModelImpl getFavouritesModel() {
        return favouritesModel;
    }
}
