/*
 * Binds a list of sehar/iftar entries to rows, one row per entry. Each row shows the day number,
 * the month and year, a title built from the meal type and user name, and the time range. When the
 * adapter is not showing everyone's entries, each row also shows an approval status. The list and
 * the display flag are fixed at construction, and getItemCount reads the list size on each call.
 */
package com.garmemex.kindwoodapp.ramadan.seharIftar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.wrappers.SeharOIftarSuccess;
import com.garmemex.kindwoodapp.utilities.DateUtil;

import java.util.List;

public class SaherOIftarDaysAdapter extends RecyclerView.Adapter<SaherOIftarDaysAdapter.SaherOIftarDaysAdapterViewHolder> {

    private Context context;
    private List<SeharOIftarSuccess> seharOIftarSuccessList;
    /**
     * When true, the status line is hidden on every row. When false, each row shows pending or
     * approved.
     */
    private boolean isShowAllSeharOIftar;
    private String colorPrimary;

    public SaherOIftarDaysAdapter(Context context, List<SeharOIftarSuccess> seharOIftarSuccessList, String colorPrimary, boolean isShowAllSeharOIftar) {
        this.context = context;
        this.seharOIftarSuccessList = seharOIftarSuccessList;
        this.isShowAllSeharOIftar = isShowAllSeharOIftar;
        this.colorPrimary = colorPrimary;
    }

    @NonNull
    @Override
    public SaherOIftarDaysAdapter.SaherOIftarDaysAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sehar_program, parent, false);
        return new SaherOIftarDaysAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SaherOIftarDaysAdapter.SaherOIftarDaysAdapterViewHolder holder, int position) {
        // Only the first row shows the top divider; recycled rows hide it again.
        if (position == 0) {
            holder.topView.setVisibility(View.VISIBLE);
        } else {
            holder.topView.setVisibility(View.GONE);
        }
        String currentDate = seharOIftarSuccessList.get(position).getDate();

        // A getSehrOrIftar() value of 0 selects the sehar label, and any other value selects
        // iftar, not only 1. Both branches use the placeholder_iftar format, filled with the label
        // and the entry's user name.
        if (seharOIftarSuccessList.get(position).getSehrOrIftar() == 0) {
            holder.titleTextView.setText(context.getResources().getString(R.string.placeholder_iftar, context.getResources().getString(R.string.sehar), seharOIftarSuccessList.get(position).getUser().getName()));
        } else {
            holder.titleTextView.setText(context.getResources().getString(R.string.placeholder_iftar, context.getResources().getString(R.string.iftar), seharOIftarSuccessList.get(position).getUser().getName()));
        }

        if (!isShowAllSeharOIftar) {
            // Visibility, colour and text are all set on each bind, so a recycled row never keeps
            // the previous entry's status.
            holder.statusTextView.setVisibility(View.VISIBLE);
            // An approved value of 0 shows pending in yellow. Any nonzero value shows approved in
            // green.
            if (seharOIftarSuccessList.get(position).getApproved() == 0) {
                holder.statusTextView.setTextColor(context.getResources().getColor(R.color.colorYellow));
                holder.statusTextView.setText(context.getResources().getString(R.string.placeholder_status, (context.getResources().getString(R.string.pending))));
            } else {
                holder.statusTextView.setTextColor(context.getResources().getColor(R.color.colorGreenStatus));
                holder.statusTextView.setText(context.getResources().getString(R.string.placeholder_status, (context.getResources().getString(R.string.approved))));
            }
        } else {
            holder.statusTextView.setVisibility(View.GONE);
        }

        // The same yyyy-MM-dd string is parsed twice, once into the two-digit day and once into
        // the abbreviated month plus four-digit year.
        holder.dateTextView.setText(DateUtil.getFormattedDate(currentDate, "yyyy-MM-dd", "dd"));
        holder.monthYearTextView.setText(DateUtil.getFormattedDate(currentDate, "yyyy-MM-dd", "MMM yyyy"));
        // Times arrive in 24-hour HH:mm:ss form and are shown in 12-hour form with an AM/PM
        // marker, so 18:30:00 becomes 06:30 PM. Both ends then fill placeholder_sehar_date as the
        // from and to times.
        String fromTime = DateUtil.getFormattedDate(seharOIftarSuccessList.get(position).getFromTime(), "HH:mm:ss", "hh:mm aa");
        String toTime = DateUtil.getFormattedDate(seharOIftarSuccessList.get(position).getToTime(), "HH:mm:ss", "hh:mm aa");
        holder.timingsTextView.setText(context.getResources().getString(R.string.placeholder_sehar_date, fromTime, toTime));
    }

    @Override
    public int getItemCount() {
        return seharOIftarSuccessList.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding a recycled row repeats no
     * findViewById calls.
     */
    static class SaherOIftarDaysAdapterViewHolder extends RecyclerView.ViewHolder {

        private TextView dateTextView, monthYearTextView, titleTextView, timingsTextView, statusTextView;
        /**
         * Package-private so the adapter can toggle topView directly when binding.
         */
        View bottomView, topView;
        private LinearLayout dateLinearLayout;

        private SaherOIftarDaysAdapterViewHolder(View itemView) {
            super(itemView);

            dateTextView = itemView.findViewById(R.id.date_TextView);
            monthYearTextView = itemView.findViewById(R.id.month_year_TextView);
            titleTextView = itemView.findViewById(R.id.title_TextView);
            timingsTextView = itemView.findViewById(R.id.timings_TextView);
            statusTextView = itemView.findViewById(R.id.status_TextView);
            bottomView = itemView.findViewById(R.id.bottom_View);
            topView = itemView.findViewById(R.id.top_View);
            dateLinearLayout = itemView.findViewById(R.id.date_LinearLayout);
        }
    }
}
