/*
 * Contract for the notifications screen logic. It receives network success or failure results and
 * decides whether a page comes from the database or the server. It also handles paging and scroll
 * position for the list.
 */
package com.garmemex.kindwoodapp.notifications.contracts;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.notifications.adapters.NotificationsAdapter;
import com.garmemex.kindwoodapp.notifications.https.wrappers.NotificationsSuccess;

public interface Presenter {

    void onNotificationsSuccess(NotificationsSuccess success);

    void onNotificationsFailure(String message);

    void checkNotificationsDB(int page);

    /**
     * Called from scroll handling; the view passes its own paging flag and total count so the
     * presenter can decide whether another page is due.
     */
    void setPaginationOfNotificationRecyclerView(LinearLayoutManager linearLayoutManager, NotificationsAdapter notificationsAdapter, int totalRecords, boolean isPaginationApiCall, int page, FrameLayout paginationProgressBarLayout);

    void setRecyclerViewPosition(boolean isPaginationApiCall, int lastVisibleItemPosition, RecyclerView notificationsRecyclerView);
}
