/*
 * Binds a list of event Success objects to row_event_list rows, showing the day, date, month and
 * year of the start date, the title, and a start-to-end time range. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder, and clicks on the card go to the
 * CustomItemClickListener with the row's position.
 */
package com.garmemex.kindwoodapp.events.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Success;
import com.garmemex.kindwoodapp.utilities.DateUtil;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.List;

public class EventsListAdapter extends RecyclerView.Adapter<EventsListAdapter.MyViewHolder> {
    private List<Success> masjidList;
    private CustomItemClickListener listener;
    private Context context;
    private String colorPrimary;

    public EventsListAdapter(Context context, List<Success> masjidList, String colorPrimary, CustomItemClickListener eventsAdapterListener) {
        this.masjidList = masjidList;
        this.context = context;
        this.listener = eventsAdapterListener;
        this.colorPrimary = colorPrimary;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_event_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Success event = masjidList.get(position);
        holder.dateDay_TextView.setText(DateUtil.getDayFromDate(event.getFromDate()));
        holder.dateDate_TextView.setText(DateUtil.getDateFromDate(event.getFromDate()));
        // Month and year come from separate DateUtil calls and are joined by one space.
        holder.dateMonthYear_TextView.setText(DateUtil.getMonthFromDate(event.getFromDate()) + " " + DateUtil.getYearFromDate(event.getFromDate()));
        holder.title_TextView.setText("" + event.getTitle());
        holder.timing_TextView.setText(getFromTo(event.getFromDate(), event.getToDate()));

        holder.cvEventItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time instead of capturing the bound
                // position, so the index reflects the row's current place if the list changed
                // after binding.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Both timestamps are expected as "yyyy-MM-dd HH:mm:ss" and rewritten as 12-hour "hh:mm aa"
     * text, so an input time of 14:30 shows as 02:30 PM in an English locale, and the two are
     * joined as "from - to".
     */
    private String getFromTo(String fromDate, String toDate) {
        String from = DateUtil.getFormattedDate(fromDate, "yyyy-MM-dd HH:mm:ss", "hh:mm aa");
        String to = DateUtil.getFormattedDate(toDate, "yyyy-MM-dd HH:mm:ss", "hh:mm aa");
        return from + " - " + to;
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor, whose reference the adapter keeps
        // without copying it.
        return masjidList.size();
    }

    /**
     * The holder looks up the row's views once, so binding only sets text and the click listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView dateDay_TextView, dateMonthYear_TextView, dateDate_TextView, title_TextView, timing_TextView;
        private LinearLayout roundedLinearLayout;

        CardView cvEventItem;

        public MyViewHolder(View view) {
            super(view);
            dateDay_TextView = view.findViewById(R.id.dateDay_TextView);
            roundedLinearLayout = view.findViewById(R.id.rounded_LinearLayout);

            dateDate_TextView = view.findViewById(R.id.dateDate_TextView);
            dateMonthYear_TextView = view.findViewById(R.id.dateMonthYear_TextView);
            title_TextView = view.findViewById(R.id.title_TextView);
            timing_TextView = view.findViewById(R.id.timing_TextView);

            cvEventItem = view.findViewById(R.id.row_LinearLayout);
        }
    }

}
