/*
 * Binds one row per fast of the Ramadan timetable: a two-digit fast number taken from the row
 * position, the date or "Today", and the suhoor, iftar and taraweeh times turned into 12-hour text
 * through DateUtil. The adapter keeps the caller's list itself, so changes to that list need a
 * notify call before they appear. Row taps go to the CustomItemClickListener passed in, which must
 * not be null.
 */
package com.garmemex.kindwoodapp.ramadan.timetable.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;
import com.garmemex.kindwoodapp.utilities.DateUtil;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The RamadanScheduleAdapter class is custom adapter for the Ramadan schedule recycler view. A tap
 * on a row is handed to the listener with the row's position.
 */
public class RamadanScheduleAdapter extends RecyclerView.Adapter<RamadanScheduleAdapter.RamadanScheduleViewHolder> {

    private Context context;
    String SERVER_DATE_FORMAT = "yyyy-MM-dd hh:mm:ss";
    String DATE_FORMAT = "hh:mm:ss";
    private List<RamadanScheduleSuccess> ramadanScheduleSuccessList;
    private String colorPrimary;
    private CustomItemClickListener listener;

    public RamadanScheduleAdapter(Context context, List<RamadanScheduleSuccess> ramadanScheduleSuccessList, String colorPrimary, CustomItemClickListener listener){
        this.context = context;
        // The list reference is stored as given, not copied, and a null list makes getItemCount
        // throw.
        this.ramadanScheduleSuccessList = ramadanScheduleSuccessList;
        this.colorPrimary = colorPrimary;
        this.listener = listener;
    }

    @Override
    public RamadanScheduleViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ramadan_schedule, parent, false);
        return new RamadanScheduleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RamadanScheduleViewHolder holder, final int position) {

        Date currentDate, fastDate;
        boolean isToday = false;
        // Parses with a 24-hour hour field; a string that does not match throws ParseException,
        // which is caught below.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try{
            fastDate = format.parse(ramadanScheduleSuccessList.get(position).getDate());

            currentDate = new Date();

            Calendar c1 = Calendar.getInstance(); // today
            Calendar c2 = Calendar.getInstance(); // fast date

            c1.setTime(currentDate);
            c2.setTime(fastDate);

            // The row counts as today when the year and the day of the year match, both in the
            // device's default time zone; the time of day is ignored. If parsing failed, isToday
            // stays false and the row shows the formatted date.
            isToday = (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR));

        }catch (ParseException e){
            e.printStackTrace();
        }

        // Every bind sets these four texts to white, whatever the row held before.
        holder.fastNumberTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
        holder.fastSuhoorTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
        holder.fastIftarTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
        holder.fastTaraweehTextView.setTextColor(ContextCompat.getColor(context, R.color.white));

        // Positions 0 to 8 get a leading zero, so position 4 shows "05" and position 11 shows
        // "12".
        if(position >= 0 && position <= 8){
            holder.fastNumberTextView.setText("0"+ (position + 1));
        }else {
            holder.fastNumberTextView.setText((position + 1) + "");
        }

        if(isToday){
            holder.fastDateTextView.setText("Today");
        }else{
            holder.fastDateTextView.setText(DateUtil.getFormattedDate(ramadanScheduleSuccessList.get(position).getDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy"));
        }

        // Each time string is read with the "hh:mm:ss" pattern and written as hour, minute and
        // AM/PM marker, so a value read as 07:15:00 becomes "07:15 AM".
        holder.fastSuhoorTextView.setText(DateUtil.getFormattedDate(ramadanScheduleSuccessList.get(position).getSahrTime(), DATE_FORMAT, "hh:mm aa"));
        holder.fastIftarTextView.setText(DateUtil.getFormattedDate(ramadanScheduleSuccessList.get(position).getIftarTime(), DATE_FORMAT, "hh:mm aa"));
        holder.fastTaraweehTextView.setText(DateUtil.getFormattedDate(ramadanScheduleSuccessList.get(position).getTaraweehTime(), DATE_FORMAT, "hh:mm aa"));

        // The position is read when the row is tapped, so a recycled row reports the item it shows
        // now.
        holder.ramadanRowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while an update is
                // pending, and that value is passed on unchanged.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(RamadanScheduleViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemCount() {
        return ramadanScheduleSuccessList.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the row index, so it changes when rows move.
        return position;
    }

    static class RamadanScheduleViewHolder extends RecyclerView.ViewHolder {

        private TextView ROZA_COUNT, fastNumberTextView, fastDateTextView, fastSuhoorTextView, fastIftarTextView, fastTaraweehTextView;
        private LinearLayout ramadanRowLayout;

        /**
         * Views are looked up once per holder, so each bind only sets text and colours.
         */
        private RamadanScheduleViewHolder(View itemView) {
            super(itemView);

            //Id finding of the views
            ramadanRowLayout = itemView.findViewById(R.id.ramadan_row_Layout);
            fastNumberTextView = itemView.findViewById(R.id.fast_number_TextView);
            fastDateTextView = itemView.findViewById(R.id.fast_date_TextView);
            fastSuhoorTextView = itemView.findViewById(R.id.fast_suhoor_TextView);
            fastIftarTextView = itemView.findViewById(R.id.fast_iftar_TextView);
            fastTaraweehTextView = itemView.findViewById(R.id.fast_taraweeh_TextView);

        }
    }
}
