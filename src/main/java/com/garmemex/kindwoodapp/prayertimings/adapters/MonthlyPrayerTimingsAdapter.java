/*
 * Shows a month of prayer times as a table, with one row per list entry. Each row has a
 * zero-padded day number and five times, which are either the adhan or the iqamah values depending
 * on a flag fixed at construction. onBindViewHolder first parses the entry's date to see whether
 * it falls on today's calendar day. That row gets the primary background and white text, and the
 * other rows get black text with alternating white and gray backgrounds.
 */
package com.garmemex.kindwoodapp.prayertimings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;
import com.garmemex.kindwoodapp.utilities.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The adapter keeps a reference to the caller's list rather than a copy, so item count and
 * clearing both act on that same list object.
 */
public class MonthlyPrayerTimingsAdapter extends RecyclerView.Adapter<MonthlyPrayerTimingsAdapter.MonthlyPrayerTimingsViewHolder> {
    private Context context;
    private List<PrayerTimingsSuccess> prayerTimingsSuccessList;
    /**
     * When true, every time column reads the getters ending in A; when false, it reads the ones
     * ending in I.
     */
    private boolean isAdhan;

    public MonthlyPrayerTimingsAdapter(Context context, boolean isAdhan, List<PrayerTimingsSuccess> prayerTimingsSuccessList) {
        this.context = context;
        this.prayerTimingsSuccessList = prayerTimingsSuccessList;
        this.isAdhan = isAdhan;
    }

    @NonNull
    @Override
    public MonthlyPrayerTimingsAdapter.MonthlyPrayerTimingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView itself
        // attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_monthly_prayer, parent, false);
        return new MonthlyPrayerTimingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthlyPrayerTimingsAdapter.MonthlyPrayerTimingsViewHolder holder, int position) {
        // The pattern must match the whole date-time prefix of the entry's date string. A mismatch
        // throws ParseException, which is caught below and leaves isSameDate false, so the row
        // just gets normal striping.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date prayerDate = null;
        boolean isSameDate = false;
        try {
            prayerDate = sdf.parse(prayerTimingsSuccessList.get(position).getDate());
            Date currentDate = new Date();
            Calendar calendarCurrentDate = Calendar.getInstance();
            Calendar calendarPrayerDate = Calendar.getInstance();
            calendarCurrentDate.setTime(currentDate);
            calendarPrayerDate.setTime(prayerDate);
            // Comparing year and day-of-year in the default time zone ignores the time of day; the
            // same day-of-year in another year does not count as today.
            if (calendarCurrentDate.get(Calendar.YEAR) == calendarPrayerDate.get(Calendar.YEAR) &&
                    calendarCurrentDate.get(Calendar.DAY_OF_YEAR) == calendarPrayerDate.get(Calendar.DAY_OF_YEAR)){
                isSameDate = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Both branches set every text color because holders are recycled; a row that once showed
        // today would otherwise keep white text.
        if (isSameDate) {
            holder.monthlyrowLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            // Set white color for current date
            holder.dateTextView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            holder.fajrTextView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            holder.duhrTextView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            holder.asrTextView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            holder.maghribTextView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            holder.ishaTextView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        } else {
            // Set black color for remaining row of the table
            holder.dateTextView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            holder.fajrTextView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            holder.duhrTextView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            holder.asrTextView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            holder.maghribTextView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            holder.ishaTextView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            //Set Alternative row color for rest of the table rows
            if (position % 2 == 0) {
                holder.monthlyrowLayout.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                holder.monthlyrowLayout.setBackgroundColor(context.getResources().getColor(R.color.colorGrayRamadan));
            }
        }

        // The label comes from the position, not the parsed date, so it matches only when entry i
        // is day i+1. Positions 0 to 8 get a leading zero (0 becomes "01", 8 becomes "09"), and
        // position 9 becomes "10".
        if (position >= 0 && position <= 8) {
            holder.dateTextView.setText("0" + (position + 1));
        } else
            holder.dateTextView.setText("" + (position + 1));

        // Each time is passed with input pattern HH:mm:ss and output pattern hh:mm aa, so a value
        // like 13:05:00 is asked to show as 01:05 PM.
        holder.fajrTextView.setText(DateUtil.getFormattedDate(isAdhan ? prayerTimingsSuccessList.get(position).getFajrA() :
                prayerTimingsSuccessList.get(position).getFajrI(), "HH:mm:ss", "hh:mm aa"));
        holder.duhrTextView.setText(DateUtil.getFormattedDate(isAdhan ? prayerTimingsSuccessList.get(position).getDahurA() :
                prayerTimingsSuccessList.get(position).getDahurI(), "HH:mm:ss", "hh:mm aa"));
        holder.asrTextView.setText(DateUtil.getFormattedDate(isAdhan ? prayerTimingsSuccessList.get(position).getAsarA() :
                prayerTimingsSuccessList.get(position).getAsarI(), "HH:mm:ss", "hh:mm aa"));
        holder.maghribTextView.setText(DateUtil.getFormattedDate(isAdhan ? prayerTimingsSuccessList.get(position).getMagribA() :
                prayerTimingsSuccessList.get(position).getMagribI(), "HH:mm:ss", "hh:mm aa"));
        holder.ishaTextView.setText(DateUtil.getFormattedDate(isAdhan ? prayerTimingsSuccessList.get(position).getIshaA() :
                prayerTimingsSuccessList.get(position).getIshaI(), "HH:mm:ss", "hh:mm aa"));
    }

    /**
     * Empties the list passed in at construction in place, so the caller's list is emptied too and
     * getItemCount drops to 0.
     */
    public void clearAllList() {
        this.prayerTimingsSuccessList.clear();
    }

    @Override
    public int getItemCount() {
        return prayerTimingsSuccessList.size();
    }

    /**
     * Looks up the row's views once per inflated layout so binding does not search the view tree
     * again.
     */
    static class MonthlyPrayerTimingsViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout monthlyrowLayout;
        private TextView dateTextView;
        private TextView fajrTextView;
        private TextView duhrTextView;
        private TextView asrTextView;
        private TextView maghribTextView;
        private TextView ishaTextView;

        private MonthlyPrayerTimingsViewHolder(View view) {
            super(view);
            monthlyrowLayout = view.findViewById(R.id.monthly_row_Layout);
            dateTextView = view.findViewById(R.id.date_TextView);
            fajrTextView = view.findViewById(R.id.fajr_TextView);
            duhrTextView = view.findViewById(R.id.duhr_TextView);
            asrTextView = view.findViewById(R.id.asr_TextView);
            maghribTextView = view.findViewById(R.id.maghrib_TextView);
            ishaTextView = view.findViewById(R.id.isha_TextView);
        }
    }
}
