/*
 * Lists notifications in a RecyclerView. The adapter owns its list, which starts empty, grows
 * through addAllList and is emptied by clearAllList. Each row gets an icon chosen by the item's
 * type, its title and description, and its creation time reformatted by DateUtil. A tap reports
 * the row's current adapter position to the CustomItemClickListener.
 */
package com.garmemex.kindwoodapp.home.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.home.http.model.wrappers.notifcations.Datum;
import com.garmemex.kindwoodapp.home.http.model.wrappers.notifcations.NotificationsSuccess;
import com.garmemex.kindwoodapp.utilities.DateUtil;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.MyViewHolder> {
    private List<Datum> notificationsList = new ArrayList<>();
    private CustomItemClickListener listener;
    private String colorPrimary;

    public NotificationsAdapter(String colorPrimary, CustomItemClickListener listener) {
        this.listener = listener;
        this.colorPrimary = colorPrimary;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notifications, parent, false);
        return new MyViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // getAdapterPosition is read at tap time, so the index follows later inserts and removals;
        // it is RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.notificationsLayout.setOnClickListener((View view) -> {
            listener.onItemClick(view, holder.getAdapterPosition());
        });

        // Binding only happens for positions below getItemCount, so the list is non-empty here and
        // get cannot fail.
        setNotificationIcon(holder, notificationsList.get(position).getType());

        if (notificationsList.size() > 0) {
            holder.notificationsTitleTextView.setText(notificationsList.get(position).getTitle());
            holder.notificationsContentTextView.setText(notificationsList.get(position).getDescription());
            // Parses with a 12-hour input pattern and outputs the abbreviated month, day and year,
            // the literal "at", then 12-hour time with an AM/PM marker.
            holder.notificationsDateTimeTextView.setText((DateUtil.getFormattedDate(notificationsList.get(position).getCreatedAt(),
                    "yyyy-MM-dd hh:mm:ss", "MMM dd, yyyy 'at' hh:mm a")));
        }
    }

    @Override
    public int getItemCount() {
        return notificationsList.size();
    }

    @Override
    public long getItemId(int position) {
        // Only consulted when stable ids are enabled; returning the position ties the id to the
        // slot rather than to the item.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder bound to one row is never recycled for
        // another position.
        return position;
    }

    /**
     * Looks up the row's views once per holder, so binding does no further lookups.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout notificationsLayout;
        private ImageView notificationsImageView;
        private TextView notificationsTitleTextView;
        private TextView notificationsContentTextView;
        private TextView notificationsDateTimeTextView;

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);
            notificationsLayout = itemView.findViewById(R.id.notifications_Layout);
            notificationsImageView = itemView.findViewById(R.id.notifications_ImageView);
            notificationsTitleTextView = itemView.findViewById(R.id.notifications_title_TextView);
            notificationsContentTextView = itemView.findViewById(R.id.notificaiton_content_TextView);
            notificationsDateTimeTextView = itemView.findViewById(R.id.notificaiton_date_time_TextView);
        }
    }

    /**
     * Types 0, 1, 2 and 4 each get their own icon; type 3 and any other value show the reminders
     * icon.
     */
    private void setNotificationIcon(@NonNull MyViewHolder holder, int type) {
        switch (type) {
            case 0: //prayer
                UIUtility.setImage(holder.notificationsImageView, R.drawable.prayer_timings_icon, R.drawable.reminders_icon);
                break;
            case 1: // images
                UIUtility.setImage(holder.notificationsImageView, R.drawable.promotions_icon, R.drawable.reminders_icon);
                break;
            case 2: //islam_facts
                UIUtility.setImage(holder.notificationsImageView, R.drawable.learn_islam_icon, R.drawable.reminders_icon);
                break;
            case 3:
                UIUtility.setImage(holder.notificationsImageView, R.drawable.reminders_icon, R.drawable.reminders_icon);
                break;
            case 4: //events
                UIUtility.setImage(holder.notificationsImageView, R.drawable.events, R.drawable.events);
                break;
            default:
                UIUtility.setImage(holder.notificationsImageView, R.drawable.reminders_icon, R.drawable.reminders_icon);
        }
    }


    /**
     * notifyDataSetChanged only schedules a relayout, so by the time rows are rebound the list is
     * already empty.
     */
    public void clearAllList() {
        notifyDataSetChanged();
        notificationsList.clear();
    }

    public void addAllList(NotificationsSuccess success) {
        // Appends to the existing items without removing duplicates, so call clearAllList first to
        // replace the contents; a null data list makes addAll throw.
        this.notificationsList.addAll(success.getData());
        notifyDataSetChanged();

    }
}
