/*
 * Shows a paged list of notifications on a wear screen, with a presenter deciding when to load and
 * where to scroll. The presenter is built with this activity as its View. Each onStart resets the
 * page counter to 1, empties the adapter and asks the presenter to check its database for that
 * page. Results come back through setNotificationsAdapter, which appends rows when
 * isPaginationCall is set and otherwise replaces them. The presenter also feeds in the total
 * record count and the pagination flag through setters, and every scroll state change hands it the
 * current layout manager, adapter, counts and flags.
 */
package com.garmemex.kindwoodapp.notifications.view;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.WearBaseActivity;
import com.garmemex.kindwoodapp.notifications.adapters.NotificationsAdapter;
import com.garmemex.kindwoodapp.notifications.contracts.Presenter;
import com.garmemex.kindwoodapp.notifications.contracts.View;
import com.garmemex.kindwoodapp.notifications.https.daos.NotificationsDao;
import com.garmemex.kindwoodapp.notifications.https.wrappers.Datum;
import com.garmemex.kindwoodapp.notifications.presenter.WearNotificationsPresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class WearNotificationsActivity extends WearBaseActivity implements View {

    private RecyclerView notificationsRecyclerView;
    private Presenter presenter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Total reported by the presenter through setTotalRecordsValue; it is forwarded to the
     * presenter on every scroll state change.
     */
    private int totalRecords;
    /**
     * Mirrors the rows given to the adapter; its size before an append is the scroll anchor passed
     * to the presenter.
     */
    private List<Datum> notificationsList = new ArrayList<>();
    private NotificationsAdapter notificationsAdapter;
    /**
     * True only between setPaginationCall(true) and the end of the next successful
     * setNotificationsAdapter, which resets it.
     */
    private boolean isPaginationCall = false;
    /**
     * Reset to 1 in onStart and passed to the presenter by value.
     */
    private int pageCount = 1;
    private RelativeLayout noDataLayout;
    private FrameLayout progressbarFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wear_notifications);
        presenter = new WearNotificationsPresenter(this);

        // initViews must run first, because setNotificationsRecyclerViewAdapter uses the recycler
        // view that it finds.
        initViews();
        setNotificationsRecyclerViewAdapter();

        notificationsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Arguments are passed by value, so the presenter sees the values current at this
                // scroll event and can change this activity's flags only through View callbacks
                // such as setPaginationCall.
                presenter.setPaginationOfNotificationRecyclerView(linearLayoutManager, notificationsAdapter, totalRecords, isPaginationCall, pageCount, progressbarFrameLayout);
            }
        });
    }


    private void initViews() {
        noDataLayout = findViewById(R.id.no_data_Layout);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        notificationsRecyclerView = findViewById(R.id.notifications_RecyclerView);
        notificationsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    private void setNotificationsRecyclerViewAdapter() {

        // Kept in a field because the scroll listener hands this same instance to the presenter;
        // setting it below replaces the manager set in initViews.
        linearLayoutManager = new LinearLayoutManager(ContextService.getInstance().getContext());
        notificationsRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        notificationsRecyclerView.setLayoutManager(linearLayoutManager);
        notificationsAdapter = new NotificationsAdapter();
        notificationsRecyclerView.setAdapter(notificationsAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so the list is rebuilt from page 1 each time.
        pageCount = 1;
        notificationsAdapter.clearAllList();
        presenter.checkNotificationsDB(pageCount);

    }

    @Override
    public void setSwipeRefreshLayout() {

    }

    /**
     * Receives one loaded page of notifications from the presenter.
     */
    @Override
    public void setNotificationsAdapter(NotificationsDao notificationsDao) {

        // A null result only shows the no-data layout; the existing rows and the progress bar are
        // left as they were.
        if (notificationsDao != null) {
            setSwipeRefreshLayout();
            // Size before the new rows are added. For example, with 10 rows shown and a 10-row
            // page arriving, 10 is passed to the presenter and the list grows to 20.
            int previousSize = notificationsList.size();
            // A page load appends its rows; any other result replaces the rows shown.
            if (!isPaginationCall) {
                notificationsList.clear();
                notificationsAdapter.clearAllList();
            }
            notificationsList.addAll(notificationsDao.getSuccess().getData());
            // The adapter receives the whole success wrapper, while the list keeps only its data
            // rows.
            notificationsAdapter.addAllList(notificationsDao.getSuccess());
            progressbarFrameLayout.setVisibility(android.view.View.INVISIBLE);

            presenter.setRecyclerViewPosition(isPaginationCall, previousSize, notificationsRecyclerView);
            // Cleared after each successful load, so the next load replaces rows unless the
            // presenter sets the flag again.
            isPaginationCall = false;
        } else {
            noDataLayout.setVisibility(android.view.View.VISIBLE);
        }
    }


    @Override
    public void setVisibilityOfNotificationsRecyclerView(int rvVisibility, int ldVisibility) {
        notificationsRecyclerView.setVisibility(rvVisibility);
        noDataLayout.setVisibility(ldVisibility);
    }

    @Override
    public void setTotalRecordsValue(int totalRecordsValue) {
        totalRecords = totalRecordsValue;
    }

    @Override
    public void setPaginationCall(boolean paginationCall) {
        isPaginationCall = paginationCall;
    }

    @Override
    public void showProgressBar() {
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
    }

    @Override
    public void showMessage(String message) {
        showErrorMessage(message);
    }

    @Override
    public void hideNoData() {
        // GONE also frees the layout's space, unlike the INVISIBLE used for the progress bar after
        // a load.
        noDataLayout.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showNoData() {
        noDataLayout.setVisibility(android.view.View.VISIBLE);
    }
}
