/*
 * Shows a list of MonthsAmaalSuccess items as rows, one per item, each row putting the item's
 * title and description into two text views. Taps on a row go to the listener given at
 * construction, with the row's position. The adapter keeps a reference to the caller's list and
 * reads its size and items at bind time, so whoever changes that list must notify the adapter
 * before the RecyclerView lays out again.
 */
package com.garmemex.kindwoodapp.monthsamaal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.monthsamaal.http.model.wrappers.MonthsAmaalSuccess;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.List;

public class MonthsAmaalAdapter extends RecyclerView.Adapter<MonthsAmaalAdapter.MonthsAmaalViewHolder>{

    private List<MonthsAmaalSuccess> monthsAmaalSuccessList;
    private String colorPrimary;
    private CustomItemClickListener listener;

    public MonthsAmaalAdapter(List<MonthsAmaalSuccess> monthsAmaalSuccessList, String colorPrimary, CustomItemClickListener listener) {
        this.monthsAmaalSuccessList = monthsAmaalSuccessList;
        this.colorPrimary = colorPrimary;
        this.listener = listener;
    }

    @Override
    public MonthsAmaalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself; the parent is
        // passed only so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_month_amaals, parent, false);
        return new MonthsAmaalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MonthsAmaalViewHolder holder, final int position) {

        // position indexes straight into the list, so it must be below getItemCount; for example,
        // 3 items allow positions 0 to 2.
        MonthsAmaalSuccess monthsAmaalSuccess = monthsAmaalSuccessList.get(position);

        holder.amaalDateTextView.setText(monthsAmaalSuccess.getTitle());
        holder.amaalDetailsTextView.setText(monthsAmaalSuccess.getDescription());

        // The listener captures the position from this bind, so the index given to onItemClick is
        // the one the row had when it was last bound.
        holder.rootLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return monthsAmaalSuccessList.size();
    }

    /**
     * Looks up the row's three views once per holder so that rebinding a recycled row skips
     * findViewById.
     */
    public class MonthsAmaalViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout rootLinearLayout;
        private TextView amaalDateTextView;
        private TextView amaalDetailsTextView;

        public MonthsAmaalViewHolder(View itemView) {
            super(itemView);
            rootLinearLayout = itemView.findViewById(R.id.root_LinearLayout);
            amaalDateTextView = itemView.findViewById(R.id.amaal_date_TextView);
            amaalDetailsTextView = itemView.findViewById(R.id.amaal_details_TextView);
        }
    }
}
