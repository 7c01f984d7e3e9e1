/*
 * Binds a List of event Success objects to row_event_list rows. The start date is split by
 * DateUtil into a day, a date, and a month with year. The start and end times are reformatted from
 * "yyyy-MM-dd HH:mm:ss" to "hh:mm aa". A tap reports the row's view and position to the
 * CustomWearItemClickListener given at construction.
 */
package com.garmemex.kindwoodapp.events.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Success;
import com.garmemex.kindwoodapp.utilities.DateUtil;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomWearItemClickListener;

import java.util.List;

/**
 * The watch's events list: each row shows the start date, the title and the from-to times; a tap reports the
 * row's current position.
 */
public class WearEventsListAdapter extends RecyclerView.Adapter<WearEventsListAdapter.MyViewHolder> {
    private List<Success> eventList;
    private Context context;
    private CustomWearItemClickListener listener;

    public WearEventsListAdapter(Context context, List<Success> eventList, CustomWearItemClickListener listener) {
        this.context = context;
        // The list is kept by reference. getItemCount reads it live, so a caller that changes the
        // list must notify the adapter.
        this.eventList = eventList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated without being attached to the parent, as RecyclerView
        // requires.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_event_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Success event = eventList.get(position);
        holder.dateDay_TextView.setText(DateUtil.getDayFromDate(event.getFromDate()));
        holder.dateDate_TextView.setText(DateUtil.getDateFromDate(event.getFromDate()));
        // Month and year are joined with one space into a single label.
        holder.dateMonthYear_TextView.setText(DateUtil.getMonthFromDate(event.getFromDate()) + " " + DateUtil.getYearFromDate(event.getFromDate()));
        holder.title_TextView.setText("" + event.getTitle());
        // Only the time of day is shown. For example, a time of 18:30:00 becomes 06:30 PM in an
        // English locale.
        holder.timing_TextView.setText(DateUtil.getFormattedDate(event.getFromDate(), "yyyy-MM-dd HH:mm:ss", "hh:mm aa")
                + " - " + DateUtil.getFormattedDate(event.getToDate(), "yyyy-MM-dd HH:mm:ss", "hh:mm aa"));
        // A listener is set on every bind and replaces the one a recycled view had before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so rows
                // shifted by later inserts or removals report where they are now.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder looks each view up once, and the five fields are reused on every bind.
         */
        TextView dateDay_TextView, dateDate_TextView, dateMonthYear_TextView, title_TextView, timing_TextView;

        public MyViewHolder(View view) {
            super(view);
            dateDay_TextView = view.findViewById(R.id.dateDay_TextView);
            dateDate_TextView = view.findViewById(R.id.dateDate_TextView);
            dateMonthYear_TextView = view.findViewById(R.id.dateMonthYear_TextView);
            title_TextView = view.findViewById(R.id.title_TextView);
            timing_TextView = view.findViewById(R.id.timing_TextView);
        }
    }
}
