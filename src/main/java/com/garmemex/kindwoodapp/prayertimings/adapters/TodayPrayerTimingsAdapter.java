/*
 * Builds today's prayer table from one day entry plus optional Friday data. Positions 0 to 6 hold
 * the five prayers and sunrise and sunset, each with an adhan and iqamah time. When Friday data
 * exists, position 7 is a bold caption row and positions 8 to 10 hold up to three Friday sessions
 * read from the first Friday entry. getItemCount, through checkFridayCount, decides how many of
 * these positions exist. onBindViewHolder then picks labels from arrPrayerName by position and
 * fills the times, directly for Friday rows or through setAzanIqamahTime.
 */
package com.garmemex.kindwoodapp.prayertimings.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;
import com.garmemex.kindwoodapp.utilities.DateUtil;

import java.util.List;

public class TodayPrayerTimingsAdapter extends RecyclerView.Adapter<TodayPrayerTimingsAdapter.TodayPrayerTimingsViewHolder> {
    private Context context;
    private String colorPrimary;
    /**
     * Despite the name, this holds a single day's entry. It may be null, and then rows 0 to 6 show
     * only their labels.
     */
    private PrayerTimingsSuccess prayerTimingsSuccessList;
    /**
     * Only element 0 is read. Rows 7 and above exist only when the list is non-empty, which
     * getItemCount ensures.
     */
    private List<FridayPrayerTimingsSuccess> fridayPrayerTimingsSuccessList;

    public TodayPrayerTimingsAdapter(Context context, String colorPrimary, PrayerTimingsSuccess prayerTimingsSuccessList,
                                     List<FridayPrayerTimingsSuccess> fridayPrayerTimingsSuccessList) {
        this.context = context;
        this.colorPrimary = colorPrimary;
        this.fridayPrayerTimingsSuccessList = fridayPrayerTimingsSuccessList;
        this.prayerTimingsSuccessList = prayerTimingsSuccessList;
    }

    @NonNull
    @Override
    public TodayPrayerTimingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_today_prayer, parent, false);
        return new TodayPrayerTimingsViewHolder(view);
    }

    /**
     * The index equals the row position, so this order must agree with the cases in
     * setAzanIqamahTime and the Friday branches. Its 11 entries cover the largest count
     * getItemCount can return.
     */
    int[] arrPrayerName = {R.string.fajr_name, R.string.sunrise, R.string.duhr, R.string.asr_name, R.string.sunset,
            R.string.maghrib_name, R.string.isha_name, R.string.jummah, R.string.jummah_one, R.string.jummah_two, R.string.jummah_three};

    @Override
    public void onBindViewHolder(@NonNull TodayPrayerTimingsViewHolder holder, int position) {
        // Alternates white and gray backgrounds by position, for every row including the Friday
        // ones.
        if (position % 2 == 0) {
            holder.todayRowLayout.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        } else {
            holder.todayRowLayout.setBackgroundColor(context.getResources().getColor(R.color.colorGrayRamadan));
        }

        // Position 7 is the caption row: the label, the khutba and iqamah captions, bold text, and
        // prayerView and adhanView shown. It also reaches the final else below, which rewrites the
        // same label, and setAzanIqamahTime has no case 7, so these captions stay.
        if (position == 7) {
            holder.prayerTextView.setText(arrPrayerName[position]);
            holder.adhanTextView.setText(R.string.khutba);
            holder.iqamahTextView.setText(R.string.iqamah);
            holder.prayerView.setVisibility(View.VISIBLE);
            holder.adhanView.setVisibility(View.VISIBLE);
            holder.prayerTextView.setTypeface(holder.prayerTextView.getTypeface(), Typeface.BOLD);
            holder.adhanTextView.setTypeface(holder.adhanTextView.getTypeface(), Typeface.BOLD);
            holder.iqamahTextView.setTypeface(holder.iqamahTextView.getTypeface(), Typeface.BOLD);
        }

        // Rows 8 to 10 each take one session's adhan and iqamah times and hide prayerView and
        // adhanView.
        if (position == 8) {
            holder.prayerTextView.setText(arrPrayerName[position]);
            holder.adhanTextView.setText(DateUtil.getFormattedDate(fridayPrayerTimingsSuccessList.get(0).getAdhanTime1(), "HH:mm:ss", "hh:mm aa"));
            holder.iqamahTextView.setText(DateUtil.getFormattedDate(fridayPrayerTimingsSuccessList.get(0).getIqamaTime1(), "HH:mm:ss", "hh:mm aa"));
            holder.prayerView.setVisibility(View.GONE);
            holder.adhanView.setVisibility(View.GONE);
        } else if (position == 9) {
            holder.prayerTextView.setText(arrPrayerName[position]);
            // Reached only when getItemCount counted at least two sessions, that is, when one of
            // the second or third adhan times is non-empty.
            holder.adhanTextView.setText(DateUtil.getFormattedDate(fridayPrayerTimingsSuccessList.get(0).getAdhanTime2(), "HH:mm:ss", "hh:mm aa"));
            holder.iqamahTextView.setText(DateUtil.getFormattedDate(fridayPrayerTimingsSuccessList.get(0).getIqamaTime2(), "HH:mm:ss", "hh:mm aa"));
            holder.prayerView.setVisibility(View.GONE);
            holder.adhanView.setVisibility(View.GONE);
        } else if (position == 10) {
            holder.prayerTextView.setText(arrPrayerName[position]);
            holder.adhanTextView.setText(DateUtil.getFormattedDate(fridayPrayerTimingsSuccessList.get(0).getAdhanTime3(), "HH:mm:ss", "hh:mm aa"));
            holder.iqamahTextView.setText(DateUtil.getFormattedDate(fridayPrayerTimingsSuccessList.get(0).getIqamaTime3(), "HH:mm:ss", "hh:mm aa"));
            holder.prayerView.setVisibility(View.GONE);
            holder.adhanView.setVisibility(View.GONE);
        } else {
            holder.prayerTextView.setText(arrPrayerName[position]);
            // Without a day entry, the time columns are left unset for rows 0 to 6.
            if (prayerTimingsSuccessList != null) {
                setAzanIqamahTime(holder, position);
            }
        }
    }

    /**
     * Sunrise (1) and sunset (4) have a single time, so the iqamah column shows "-". Positions
     * above 6 match no case and leave the text views unchanged.
     */
    private void setAzanIqamahTime(@NonNull TodayPrayerTimingsViewHolder holder, int position) {
        switch (position) {
            case 0:
                holder.adhanTextView.setText(DateUtil.getFormattedDate(prayerTimingsSuccessList.getFajrA(), "HH:mm:ss", "hh:mm aa"));
                holder.iqamahTextView.setText(DateUtil.getFormattedDate(prayerTimingsSuccessList.getFajrI(), "HH:mm:ss", "hh:mm aa"));
                break;
            case 1:
                holder.adhanTextView.setText(DateUtil.getFormattedDate(prayerTimingsSuccessList.getSunrise(), "HH:mm:ss", "hh:mm aa"));
                holder.iqamahTextView.setText("-");
                break;
            case 2:
                holder.adhanTextView.setText(DateUtil.getFormattedDate(prayerTimingsSuccessList.getDahurA(), "HH:mm:ss", "hh:mm aa"));
                holder.iqamahTextView.setText(DateUtil.getFormattedDate(prayerTimingsSuccessList.getDahurI(), "HH:mm:ss", "hh:mm aa"));
                break;
            case 3:
                holder.adhanTextView.setText(DateUtil.getFormattedDate(prayerTimingsSuccessList.getAsarA(), "HH:mm:ss", "hh:mm aa"));
                holder.iqamahTextView.setText(DateUtil.getFormattedDate(prayerTimingsSuccessList.getAsarI(), "HH:mm:ss", "hh:mm aa"));
                break;
            case 4:
                holder.adhanTextView.setText(DateUtil.getFormattedDate(prayerTimingsSuccessList.getSunset(), "HH:mm:ss", "hh:mm aa"));
                holder.iqamahTextView.setText("-");
                break;
            case 5:
                holder.adhanTextView.setText(DateUtil.getFormattedDate(prayerTimingsSuccessList.getMagribA(), "HH:mm:ss", "hh:mm aa"));
                holder.iqamahTextView.setText(DateUtil.getFormattedDate(prayerTimingsSuccessList.getMagribI(), "HH:mm:ss", "hh:mm aa"));
                break;
            case 6:
                holder.adhanTextView.setText(DateUtil.getFormattedDate(prayerTimingsSuccessList.getIshaA(), "HH:mm:ss", "hh:mm aa"));
                holder.iqamahTextView.setText(DateUtil.getFormattedDate(prayerTimingsSuccessList.getIshaI(), "HH:mm:ss", "hh:mm aa"));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With Friday data, the count is 7 daily rows plus the caption row plus 1 to 3 sessions.
        // For example, a set second time and an empty third time gives 8 + 2 = 10 rows, positions
        // 0 to 9. Without Friday data, the 7 daily rows remain.
        if (fridayPrayerTimingsSuccessList.size() > 0) {
            return checkFridayCount() +8;
        } else {
            return  7;
        }
    }

    /**
     * Starts at 1 because the first session is always counted. The second and third each add one
     * when non-null and non-empty. The checks are independent, so the result counts how many are
     * set, while rows 8 onward always read sessions 1, 2 and 3 in order.
     */
    private int checkFridayCount() {
        int fridayCount = 1;
        if(fridayPrayerTimingsSuccessList.get(0).getAdhanTime2() != null && !fridayPrayerTimingsSuccessList.get(0).getAdhanTime2().equals("") ){
            fridayCount++;
        }
        if(fridayPrayerTimingsSuccessList.get(0).getAdhanTime3() != null && !fridayPrayerTimingsSuccessList.get(0).getAdhanTime3().equals("") ){
            fridayCount++;
        }
        return fridayCount;
    }

    /**
     * Caches the row's views, including prayerView and adhanView, whose visibility the bind step
     * switches.
     */
    static class TodayPrayerTimingsViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout todayRowLayout;
        private TextView prayerTextView;
        private TextView adhanTextView;
        private TextView iqamahTextView;
        private View prayerView;
        private View adhanView;

        private TodayPrayerTimingsViewHolder(View view) {
            super(view);
            todayRowLayout = view.findViewById(R.id.today_row_layout);
            prayerTextView = view.findViewById(R.id.prayer_TextView);
            adhanTextView = view.findViewById(R.id.adhan_TextView);
            iqamahTextView = view.findViewById(R.id.iqamah_TextView);
            prayerView = view.findViewById(R.id.prayer_View);
            adhanView = view.findViewById(R.id.adhan_View);
        }
    }
}
