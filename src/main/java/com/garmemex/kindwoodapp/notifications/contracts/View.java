/*
 * Callbacks the presenter uses to drive the notifications screen: filling the list, switching
 * between list and empty state, toggling progress indicators and recording whether a paged request
 * is running.
 */
package com.garmemex.kindwoodapp.notifications.contracts;

import com.garmemex.kindwoodapp.notifications.https.daos.NotificationsDao;

public interface View {

    void setTotalRecordsValue(int totalRecords);

    void setNotificationsAdapter(NotificationsDao dao);

    void showMessage(String message);

    void hideProgressBar();

    void showNoData();

    void hideNoData();

    /**
     * Takes two visibility constants, the first for the list and the second for the empty-state
     * view.
     */
    void setVisibilityOfNotificationsRecyclerView(int notificationsRecyclerView, int noData);

    void showProgressBar();

    void setSwipeRefreshLayout();

    void setPaginationCall(boolean paginationCall);
}
