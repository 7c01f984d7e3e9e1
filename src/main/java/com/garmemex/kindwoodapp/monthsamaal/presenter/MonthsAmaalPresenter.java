/*
 * Fetches two kinds of entries for a month, code 1 (ahkam) and code 2 (waqiyat), from a Retrofit
 * API and caches each kind in a local store keyed by that code. getAmaals enqueues the request
 * with a callback that is given this presenter; the on...Success and on...Failure methods take the
 * result. On success each item is tagged with its code, the list goes to the view, and the cached
 * row for that code is replaced. getAhkamFromLocal and getWaqiyatFromLocal read that cache, so the
 * view can show earlier data before the network answers.
 */
package com.garmemex.kindwoodapp.monthsamaal.presenter;

import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.monthsamaal.contracts.Presenter;
import com.garmemex.kindwoodapp.monthsamaal.contracts.View;
import com.garmemex.kindwoodapp.monthsamaal.http.api.MonthsAmaalApi;
import com.garmemex.kindwoodapp.monthsamaal.http.callbacks.GetAhkamCallBack;
import com.garmemex.kindwoodapp.monthsamaal.http.callbacks.GetWaqiyatCallback;
import com.garmemex.kindwoodapp.monthsamaal.http.model.daos.MonthlyAmaalDAO;
import com.garmemex.kindwoodapp.monthsamaal.http.model.repos.MonthlyAmaalModelImpl;
import com.garmemex.kindwoodapp.monthsamaal.http.model.wrappers.MonthsAmaalSuccess;
import com.garmemex.kindwoodapp.monthsamaal.http.model.wrappers.MonthsAmaalWrapper;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;

public class MonthsAmaalPresenter implements Presenter {
    private View monthsView;
    private MonthsAmaalApi monthsAmaalApiClient;
    private MonthlyAmaalModelImpl monthlyAmaalModelImpl;

    public MonthsAmaalPresenter(View monthsView) {
        this.monthsView = monthsView;
        // The auth token is read once, when the presenter is built, and the API client is made
        // from it then.
        monthsAmaalApiClient = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(MonthsAmaalApi.class);
        monthlyAmaalModelImpl=new MonthlyAmaalModelImpl();
    }

    @Override
    public void getAmaals(int ahkam, int month) {
        // Any value other than 1 goes to the waqiyat callback, so getAmaals(2, 9) and getAmaals(0,
        // 9) take the same path.
        if (ahkam == 1)
            monthsAmaalApiClient.getAmaals(ahkam, month).enqueue(new GetAhkamCallBack(this));
        else
            monthsAmaalApiClient.getAmaals(ahkam, month).enqueue(new GetWaqiyatCallback(this));
        // This runs right after enqueueing, before any response arrives, so the no-data panel is
        // cleared while the request is pending.
        monthsView.hideNoData();
    }

    @Override
    public void onAhkamSuccess(MonthsAmaalWrapper monthsAmaalSuccessList) {
        // Items are tagged with code 1 so that stored rows can be told apart from code 2 entries.
        for (MonthsAmaalSuccess monthsAmaalSuccess:monthsAmaalSuccessList.getSuccess()) {
            monthsAmaalSuccess.setAhkam(1);
        }
        MonthlyAmaalDAO monthlyAmaalDAO=new MonthlyAmaalDAO();
        monthlyAmaalDAO.setSuccess(monthsAmaalSuccessList.getSuccess());
        monthsView.setAhkamAdapter(monthsAmaalSuccessList.getSuccess());
        // The old row is deleted before the insert, so the cache for code 1 holds only the latest
        // list rather than piling up copies.
        monthlyAmaalModelImpl.deleteByCode(1);
        monthlyAmaalModelImpl.insertMonthlyAmaal(monthlyAmaalDAO);
        monthsView.hideProgressBar();
    }

    @Override
    public void onAhkamFailure(String msg) {
        monthsView.showMessage(msg);
        monthsView.hideProgressBar();
    }

    @Override
    public void getAhkamFromLocal() {
        MonthlyAmaalDAO monthlyAmaalDAO=monthlyAmaalModelImpl.getMonthlyAmaalByCode(1);
        // The cached list is shown only when it is non-empty. Otherwise the progress bar stays up
        // until the network result arrives or fails.
        if (monthlyAmaalDAO!=null&&monthlyAmaalDAO.getSuccess()!=null&&monthlyAmaalDAO.getSuccess().size()>0){
            monthsView.setAhkamAdapter(monthlyAmaalDAO.getSuccess());
        }else {
            monthsView.showProgressBar();
        }
    }

    @Override
    public void onWaqiyatSuccess(MonthsAmaalWrapper monthsAmaalSuccessList) {
        // A null wrapper or list only hides the progress bar, leaving both the view and the cached
        // row unchanged.
        if (monthsAmaalSuccessList == null || monthsAmaalSuccessList.getSuccess() == null) {
            monthsView.hideProgressBar();
            return;
        }
        for (MonthsAmaalSuccess monthsAmaalSuccess:monthsAmaalSuccessList.getSuccess()) {
            monthsAmaalSuccess.setAhkam(2);
        }
        MonthlyAmaalDAO monthlyAmaalDAO=new MonthlyAmaalDAO();
        monthlyAmaalDAO.setSuccess(monthsAmaalSuccessList.getSuccess());
        monthsView.setWaqiyatAdapter(monthsAmaalSuccessList.getSuccess());
        monthlyAmaalModelImpl.deleteByCode(2);
        monthlyAmaalModelImpl.insertMonthlyAmaal(monthlyAmaalDAO);
        monthsView.hideProgressBar();
    }

    @Override
    public void onWaqiyatFailure(String msg) {
        monthsView.showMessage(msg);
        monthsView.hideProgressBar();
    }

    @Override
    public void getWaqiyatFromLocal() {
        MonthlyAmaalDAO monthlyAmaalDAO=monthlyAmaalModelImpl.getMonthlyAmaalByCode(2);
        if (monthlyAmaalDAO!=null&&monthlyAmaalDAO.getSuccess()!=null&&monthlyAmaalDAO.getSuccess().size()>0){
            monthsView.setWaqiyatAdapter(monthlyAmaalDAO.getSuccess());
        }else {
            monthsView.showProgressBar();
        }
    }
}
