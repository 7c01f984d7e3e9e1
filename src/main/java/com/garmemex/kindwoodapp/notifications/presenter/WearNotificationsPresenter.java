/*
 * Drives the notifications screen. It shows cached notifications from the database, requests pages
 * from the server, and on each response updates the view and writes the page into the database.
 * checkNotificationsDB is the entry point for a page: it starts the request and records the page
 * number in pageCount. pageCount later decides whether a response replaces the stored data and
 * which page the scroll handler asks for next. The network callback returns into
 * onNotificationsSuccess or onNotificationsFailure, and scroll events reach
 * setPaginationOfNotificationRecyclerView, which loops back into checkNotificationsDB.
 */
package com.garmemex.kindwoodapp.notifications.presenter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.commons.http.WearICAClient;
import com.garmemex.kindwoodapp.notifications.adapters.NotificationsAdapter;
import com.garmemex.kindwoodapp.notifications.contracts.Model;
import com.garmemex.kindwoodapp.notifications.contracts.Presenter;
import com.garmemex.kindwoodapp.notifications.contracts.View;
import com.garmemex.kindwoodapp.notifications.https.api.NotificationsAPI;
import com.garmemex.kindwoodapp.notifications.https.callbacks.NotificationsCallback;
import com.garmemex.kindwoodapp.notifications.https.daos.NotificationsDao;
import com.garmemex.kindwoodapp.notifications.https.repos.NotificationsModelImpl;
import com.garmemex.kindwoodapp.notifications.https.wrappers.NotificationsSuccess;
import com.garmemex.kindwoodapp.persistent.db.token.WearTokenModelImpl;
import com.garmemex.kindwoodapp.utilities.UIUtility;

public class WearNotificationsPresenter implements Presenter {

    private View notificationsView;
    private Model notificationsModel;
    private com.garmemex.kindwoodapp.persistent.db.token.Model tokenModel;
    /**
     * Last page number requested from the server; it stays 0 until the first online
     * checkNotificationsDB call.
     */
    private int pageCount;
    private NotificationsAPI notificationsAPIClient;

    public WearNotificationsPresenter(View notificationsView) {
        this.notificationsView = notificationsView;
        notificationsModel = new NotificationsModelImpl();
        tokenModel = new WearTokenModelImpl();
        // The stored authentication token is read once, here, when the Retrofit client is created.
        notificationsAPIClient = WearICAClient.getInstance(tokenModel.getAuthenticationToken()).getRetrofit().create(NotificationsAPI.class);
    }

    @Override
    public void onNotificationsSuccess(NotificationsSuccess notificationsSuccess) {
        NotificationsDao notificationsDao = new NotificationsDao();
        notificationsDao.setSuccess(notificationsSuccess);
        // A null or empty data list counts as no results: the progress bar is hidden and the
        // empty-state view is shown instead of the list.
        if (notificationsSuccess.getData() != null && notificationsSuccess.getData().size() > 0) {
            notificationsView.setVisibilityOfNotificationsRecyclerView(android.view.View.VISIBLE, android.view.View.GONE);
            notificationsView.setNotificationsAdapter(notificationsDao);
            notificationsView.setTotalRecordsValue(notificationsSuccess.getTotal());
            notificationsView.hideNoData();
        } else {
            notificationsView.hideProgressBar();
            notificationsView.setVisibilityOfNotificationsRecyclerView(android.view.View.GONE, android.view.View.VISIBLE);
        }
        // If something is already stored and this response is for page 1, the stored data is
        // cleared first so the first page replaces it; later pages, or an empty database, are
        // appended. Example: a refresh with page 1 leaves one stored wrapper, then page 2 adds a
        // second.
        if (getNotificationsData() != null) {
            if (pageCount == 1) {
                notificationsModel.deleteNotificationsFromDB();
                notificationsModel.insertNotificationsInfoInDB(notificationsDao);
            } else {
                notificationsModel.insertNotificationsInfoInDB(notificationsDao);
            }
        } else {
            notificationsModel.insertNotificationsInfoInDB(notificationsDao);
        }
    }

    @Override
    public void onNotificationsFailure(String message) {
        // The view gets a null dao, and the list is hidden in favour of the empty-state view.
        notificationsView.showMessage(message);
        notificationsView.hideProgressBar();
        notificationsView.setNotificationsAdapter(null);
        notificationsView.setVisibilityOfNotificationsRecyclerView(android.view.View.GONE, android.view.View.VISIBLE);
    }

    @Override
    public void checkNotificationsDB(int page) {
        NotificationsDao notificationsDao = getNotificationsData();
        // Offline, only cached data is shown; no request is sent and pageCount keeps its old
        // value.
        if (!UIUtility.isNetworkAvailable()) {
            if (notificationsDao != null)
                notificationsView.setNotificationsAdapter(notificationsDao);
        } else {

            // With cached rows, page 1 shows them at once and the progress bar is hidden; with
            // none, the progress bar is shown until a response arrives. The request is sent in
            // both cases.
            if (notificationsDao != null && notificationsDao.getSuccess().getData().size() > 0) {
                if (page == 1)
                    notificationsView.setNotificationsAdapter(notificationsDao);
                notificationsView.hideProgressBar();
            } else {
                notificationsView.showProgressBar();
            }
            getNotificationsFromAPI(page);
            // Set after the request is queued; the response comes through an asynchronous
            // callback, so onNotificationsSuccess reads this new value when deciding whether to
            // replace stored data.
            this.pageCount = page;
        }
    }

    @Override
    public void setPaginationOfNotificationRecyclerView(LinearLayoutManager linearLayoutManager, NotificationsAdapter notificationsAdapter, int totalRecords, boolean isPaginationApiCall, int page, FrameLayout paginationProgressBarLayout) {
        // Paging is considered only when the last visible row is the adapter's last row; for
        // example, with 20 rows loaded, row 19 must be visible.
        if (linearLayoutManager.findLastVisibleItemPosition() == notificationsAdapter.getItemCount() - 1) {
            //bottom of list!
            if (notificationsAdapter.getItemCount() < totalRecords && !isPaginationApiCall && UIUtility.isNetworkAvailable()) {
                // Records must remain and no paged call may be running; the next page follows the
                // last one this presenter asked for.
                checkNotificationsDB(pageCount + 1);
                // The view's paging flag is set right after the request starts, so later scroll
                // events pass isPaginationApiCall as true and skip paging while it stays set.
                notificationsView.setPaginationCall(true);
                paginationProgressBarLayout.setVisibility(android.view.View.VISIBLE);
            }
        }
    }

    @Override
    public void setRecyclerViewPosition(boolean isPaginationApiCall, int lastVisibleItemPosition, RecyclerView notificationsRecyclerView) {
        if (isPaginationApiCall) {
            // During a paged load the list scrolls one row past the given position; for example,
            // 19 scrolls toward row 20, where newly appended rows begin.
            notificationsRecyclerView.smoothScrollToPosition(lastVisibleItemPosition + 1);
        }
    }

    private void getNotificationsFromAPI(int page) {
        // Each request gets a new callback bound to this presenter, which routes the result back
        // to the success or failure handler.
        notificationsAPIClient.requestNotifications(page).enqueue(new NotificationsCallback(this));
    }

    private NotificationsDao getNotificationsData() {
        // Returns null when nothing is stored.
        return notificationsModel.getNotificationsFromDB();
    }
}
