/*
 * Binds a list of UtilityModel items to rows inflated from row_utility. Each row shows the item's
 * name and icon resource, and a tap is reported through the CustomItemClickListener with the row's
 * position. The list is held by reference, so its size at each getItemCount call decides how many
 * rows appear.
 */
package com.garmemex.kindwoodapp.drawer.utilities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.utilities.model.UtilityModel;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.List;

public class UtilitiesAdapter extends RecyclerView.Adapter<UtilitiesAdapter.MyViewHolder> {

    /**
     * Stored as passed in and never copied or changed here, so changes the owner makes to it are
     * visible to later binds.
     */
    private List<UtilityModel> masjidList;
    private Context context;
    private CustomItemClickListener listener;

    public UtilitiesAdapter(Context context, List<UtilityModel> masjidLists, CustomItemClickListener listener) {
        this.masjidList = masjidLists;
        this.context = context;
        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_Title;
        ImageView iv_Logo;
        RelativeLayout utility_item_RelativeLayout;

        public MyViewHolder(View view) {
            super(view);
            tv_Title = view.findViewById(R.id.tv_Title);
            iv_Logo = view.findViewById(R.id.iv_Logo);
            utility_item_RelativeLayout = view.findViewById(R.id.utility_item_RelativeLayout);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row_items = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_utility, parent, false);
        return new MyViewHolder(row_items);
    }

    @Override
    public void onBindViewHolder(UtilitiesAdapter.MyViewHolder holder, final int position) {
        // The position is used directly as a list index, so it must be below getItemCount, which
        // reads the same list.
        UtilityModel data = masjidList.get(position);
        holder.tv_Title.setText(data.getName());
        holder.iv_Logo.setImageResource(data.getIcon());
        // The listener is replaced on every bind, so a recycled row reports the position it was
        // last bound to, captured at bind time.
        holder.utility_item_RelativeLayout.setOnClickListener(v ->
                listener.onItemClick(v, position));
    }

    @Override
    public int getItemCount() {
        return masjidList.size();
    }
}
