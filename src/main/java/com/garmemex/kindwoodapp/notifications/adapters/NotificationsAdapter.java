/*
 * Shows notification records in a RecyclerView. Each row inflates the notifications row layout,
 * and its view holder finds the title, date and description text views once. The list starts
 * empty. Callers fill it through addAllList, which appends the records of a NotificationsSuccess
 * and redraws the whole list, while clearAllList empties it without a redraw. Binding reads the
 * record at the row position and reformats its creation time for display.
 */
package com.garmemex.kindwoodapp.notifications.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.notifications.https.wrappers.Datum;
import com.garmemex.kindwoodapp.notifications.https.wrappers.NotificationsSuccess;
import com.garmemex.kindwoodapp.utilities.DateUtil;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomWearItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.MyViewHolder> {

    /**
     * Backing list owned by the adapter; getItemCount reports its size, so rows exist only for
     * entries added through addAllList.
     */
    private List<Datum> notificationsList = new ArrayList<>();
    private CustomWearItemClickListener listener;

    public NotificationsAdapter() {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notifications, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        setNotificationIcon(holder, notificationsList.get(position).getType());

        if (notificationsList.size() > 0) {
            holder.notificationsTitleTextView.setText(notificationsList.get(position).getTitle());
            holder.notificationsDescriptionTextView.setText(notificationsList.get(position).getDescription());
            // Converts the stored creation time from year-month-day hour:minute:second text into a
            // month-name, day, year 'at' hour:minute form with AM/PM; hh is the 12-hour field in
            // both patterns.
            holder.notificationDateTextView.setText(DateUtil.getFormattedDate(notificationsList.get(position).getCreatedAt(), "yyyy-MM-dd hh:mm:ss", "MMM dd, yyyy 'at' hh:mm a"));
        }
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item id, so ids follow positions rather than particular
        // records.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return notificationsList.size();
    }

    private void setNotificationIcon(MyViewHolder holder, int type) {

    }

    public void clearAllList() {
        // No notify call follows, so the screen keeps its old rows until the next redraw, such as
        // the one addAllList makes.
        notificationsList.clear();
    }

    public void addAllList(NotificationsSuccess notificationsSuccess) {
        // Appends rather than replaces, so the records of page 2 follow those of page 1; a null
        // data list makes addAll throw.
        notificationsList.addAll(notificationsSuccess.getData());
        notifyDataSetChanged();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView notificationsTitleTextView;
        private TextView notificationDateTextView;
        private TextView notificationsDescriptionTextView;

        private MyViewHolder(View v) {
            super(v);
            notificationsTitleTextView = v.findViewById(R.id.notification_title_TextView);
            notificationDateTextView = v.findViewById(R.id.notification_date_TextView);
            notificationsDescriptionTextView = v.findViewById(R.id.notifications_description_TextView);
        }
    }
}
