/*
 * Supplies a fixed, three-item menu of Ramadan options to a RecyclerView, each row showing an icon
 * and a title from string and drawable resources. Rows are inflated from a shared row layout. A
 * click on a row is passed to the CustomItemClickListener with the row's adapter position, and the
 * caller decides which screen that position opens.
 */
package com.garmemex.kindwoodapp.ramadan.ramadanoptions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.ramadan.ramadanoptions.model.RamadanOptionsModel;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;

public class RamadanOptionsAdapter extends RecyclerView.Adapter<RamadanOptionsAdapter.MyViewHolder> {
    private String colorPrimary;

    private Context context;

    private CustomItemClickListener listener;

    //ArrayList of RamadanOptionsModel class
    ArrayList<RamadanOptionsModel> ramadanOptionsModelArrayList = new ArrayList<>(Arrays.asList(new RamadanOptionsModel(R.drawable.ramadan_time_table_icon, R.string.ramadan_time_table),
            new RamadanOptionsModel(R.drawable.iftar_sehar_icon, R.string.iftar_sehar),
            new RamadanOptionsModel(R.drawable.qayam_ul_lail, R.string.qamyam_ul_lail)));

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;
        private ImageView logoImageView;
        private RelativeLayout service_item_RelativeLayout;

        public MyViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.tv_Title);
            logoImageView = view.findViewById(R.id.iv_Logo);
            service_item_RelativeLayout = view.findViewById(R.id.service_item_RelativeLayout);
        }
    }

    public RamadanOptionsAdapter(Context context,  String colorPrimary, CustomItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.colorPrimary = colorPrimary;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_masjid_services_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.titleTextView.setText(ramadanOptionsModelArrayList.get(position).getOptionsName());
        holder.logoImageView.setImageResource(ramadanOptionsModelArrayList.get(position).getOptionsIcon());
        // The listener is set again on every bind. getAdapterPosition is read at click time, so it
        // gives the row's current position and not the one it was bound with.
        holder.service_item_RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always 3, the size of the fixed list above.
        return ramadanOptionsModelArrayList.size();
    }
}
