/*
 * Drives the Ramadan timetable screen. It reads the cached schedule from the local database and
 * shows it on the view, and when the network is up it also requests a fresh copy through Retrofit.
 * That request is enqueued asynchronously with a callback built from this presenter, and
 * onRamadanScheduleAPISuccess and onRamadanScheduleAPIFailure are the entry points for its result.
 * A non-empty successful result replaces the cached copy, while a failure falls back to whatever
 * the cache holds. The view is driven only through the View contract: it switches between the list
 * and a no-data text, and shows or hides a progress bar.
 */
package com.garmemex.kindwoodapp.ramadantimetable.presenter;

import com.garmemex.kindwoodapp.commons.http.WearICAClient;
import com.garmemex.kindwoodapp.persistent.db.token.WearTokenModelImpl;
import com.garmemex.kindwoodapp.ramadantimetable.contracts.Model;
import com.garmemex.kindwoodapp.ramadantimetable.contracts.Presenter;
import com.garmemex.kindwoodapp.ramadantimetable.contracts.View;
import com.garmemex.kindwoodapp.ramadantimetable.http.api.RamadanScheduleAPI;
import com.garmemex.kindwoodapp.ramadantimetable.http.callbacks.RamadanScheduleCallBack;
import com.garmemex.kindwoodapp.ramadantimetable.http.model.daos.RamadanScheduleDao;
import com.garmemex.kindwoodapp.ramadantimetable.http.model.repos.RamadanScheduleModelImpl;
import com.garmemex.kindwoodapp.ramadantimetable.http.model.wrappers.RamadanScheduleSuccess;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.util.List;

public class RamadanSchedulePresenter implements Presenter{

    private Model ramadanScheduleModel;
    private View ramadanScheduleView;
    private RamadanScheduleAPI ramadanScheduleAPIClient;

    public RamadanSchedulePresenter(View ramadanScheduleView){
        this.ramadanScheduleView = ramadanScheduleView;
        // The auth token is read when the presenter is built and passed to
        // WearICAClient.getInstance, which supplies the Retrofit instance that creates the API
        // interface.
        ramadanScheduleAPIClient = WearICAClient.getInstance(new WearTokenModelImpl().getAuthenticationToken()).
                getRetrofit().create(RamadanScheduleAPI.class);
        ramadanScheduleModel = new RamadanScheduleModelImpl();
    }

    @Override
    public void checkRamadanScheduleDB() {
        // The cache is read first in both branches, so the screen can show stored rows before a
        // network request, or in place of one.
        RamadanScheduleDao ramadanScheduleData = getRamadanScheduleData();
        if(!UIUtility.isNetworkAvailable()){

            if(ramadanScheduleData != null) {
                if (ramadanScheduleData.getSuccess().size() > 0) {
                    ramadanScheduleView.setVisibilityOfRamadanScheduleRecyclerView(android.view.View.VISIBLE, android.view.View.GONE);
                    ramadanScheduleView.setRamadanScheduleAdapter(ramadanScheduleData.getSuccess());
                } else {
                    ramadanScheduleView.setVisibilityOfRamadanScheduleRecyclerView(android.view.View.GONE, android.view.View.VISIBLE);
                }
            }
        }
        else{
            // When online, cached rows are shown at once while the fresh copy loads. List
            // visibility is not set here; it is set when the API result is handled.
            if(ramadanScheduleData != null && ramadanScheduleData.getSuccess() != null) {
                ramadanScheduleView.setRamadanScheduleAdapter(ramadanScheduleData.getSuccess());
            }
            // The progress bar appears only when there is nothing cached to show, for example on a
            // first launch with an empty database. With cached rows, the refresh runs without it.
            if(ramadanScheduleData == null || ramadanScheduleData.getSuccess() == null
                    || ramadanScheduleData.getSuccess().size() <= 0){
                ramadanScheduleView.showProgressBar();
            }
            // Issued on every online check, even when the cache already holds rows.
            getRamadanScheduleFromAPI();
        }
    }

    private RamadanScheduleDao getRamadanScheduleData(){
        return ramadanScheduleModel.getRamadanScheduleFromDB();
    }

    private void getRamadanScheduleFromAPI(){
        // enqueue returns at once, so checkRamadanScheduleDB finishes before any response is
        // handled.
        ramadanScheduleAPIClient.requestRamadanSchedule().enqueue(new RamadanScheduleCallBack(this));
    }

    @Override
    public void onRamadanScheduleAPISuccess(List<RamadanScheduleSuccess> ramadanScheduleSuccessList) {
        // The DAO wraps the API list for storage. It is built up front but written only when the
        // list is non-empty.
        RamadanScheduleDao ramadanScheduleDao = new RamadanScheduleDao();
        ramadanScheduleDao.setSuccess(ramadanScheduleSuccessList);

        ramadanScheduleView.setRamadanScheduleAdapter(ramadanScheduleSuccessList);
        if(ramadanScheduleSuccessList.size() > 0){
            ramadanScheduleView.setVisibilityOfRamadanScheduleRecyclerView(android.view.View.VISIBLE, android.view.View.GONE);
            // Existing rows are deleted before the insert, so the database keeps a single schedule
            // instead of piling up copies. An empty response never reaches this point and leaves
            // the old cache untouched.
            if(getRamadanScheduleData() != null){
                ramadanScheduleModel.deleteRamadanScheduleFromDB();
                ramadanScheduleModel.insertRamadanScheduleInDB(ramadanScheduleDao);
            }
            else{
                ramadanScheduleModel.insertRamadanScheduleInDB(ramadanScheduleDao);
            }
        }
        else{
            ramadanScheduleView.setVisibilityOfRamadanScheduleRecyclerView(android.view.View.GONE, android.view.View.VISIBLE);
        }
        // Reached in both branches, so a progress bar shown by checkRamadanScheduleDB is always
        // cleared on success.
        ramadanScheduleView.hideProgressBar();
    }

    @Override
    public void onRamadanScheduleAPIFailure(String apiResponseMessage) {
        // On failure the cache decides what the screen shows: non-empty rows bring back the list,
        // while a null DAO, a null list or an empty list all show the no-data text.
        RamadanScheduleDao ramadanScheduleData = getRamadanScheduleData();
        if(ramadanScheduleData != null) {
            if (ramadanScheduleData.getSuccess() != null) {
                if (ramadanScheduleData.getSuccess().size() > 0) {
                    ramadanScheduleView.setVisibilityOfRamadanScheduleRecyclerView(android.view.View.VISIBLE, android.view.View.GONE);
                    ramadanScheduleView.setRamadanScheduleAdapter(ramadanScheduleData.getSuccess());
                } else {
                    ramadanScheduleView.setVisibilityOfRamadanScheduleRecyclerView(android.view.View.GONE, android.view.View.VISIBLE);
                }
            } else {
                ramadanScheduleView.setVisibilityOfRamadanScheduleRecyclerView(android.view.View.GONE, android.view.View.VISIBLE);
            }
        } else {
            ramadanScheduleView.setVisibilityOfRamadanScheduleRecyclerView(android.view.View.GONE, android.view.View.VISIBLE);
        }
        ramadanScheduleView.hideProgressBar();
        // The message is shown only after the list or no-data state is settled, whatever the cache
        // held.
        ramadanScheduleView.showMessage(apiResponseMessage);
    }

}
