/*
 * Binds a list of volunteer service entries to RecyclerView rows, each showing a title and an
 * icon. onCreateViewHolder inflates a row layout, MyViewHolder caches its views, and
 * onBindViewHolder fills them from the entry at that position. Icons are loaded with Picasso and
 * scaled to the size of the placeholder drawable. A row click is passed to the
 * CustomItemClickListener together with the row's current adapter position.
 */
package com.garmemex.kindwoodapp.drawer.volunteersignup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice.Success;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VolunteerServicesListAdapter extends RecyclerView.Adapter<VolunteerServicesListAdapter.MyViewHolder>{

    private String colorPrimary;
    /**
     * Holds the caller's list reference, not a copy, so changes made through that reference appear
     * at the next bind; it must not be null, since getItemCount reads its size.
     */
    private List<Success> masjidList;
    /**
     * Used to look up the placeholder drawable whose intrinsic size sets the loaded icon size.
     */
    private Context context;
    private CustomItemClickListener listener;

    @Override
    public VolunteerServicesListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView; the parent is still given so the
        // layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_masjid_services_list, parent, false);
        return new VolunteerServicesListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final VolunteerServicesListAdapter.MyViewHolder holder, final int position) {

        Success m = masjidList.get(position);

        holder.tv_Title.setText(m.getTitle());

        // Rows with no icon or no icon URL show the placeholder icon, not a recycled row's image.
        if(m.getIcon() != null && m.getIcon().getUrl() != null) {

            // Loaded icons are resized to the placeholder's intrinsic width and height, so rows
            // with and without a remote icon get the same icon size.
            Picasso.get().load(m.getIcon().getUrl())
                    .resize(ContextCompat.getDrawable(context, R.drawable.masjid_services_icon).getIntrinsicWidth(),
                            ContextCompat.getDrawable(context, R.drawable.masjid_services_icon).getIntrinsicHeight())
                    .into(holder.iv_Logo);
        } else {
            // A recycled holder may still have a pending load from an earlier bind; cancelling it
            // keeps a late result from replacing the placeholder.
            Picasso.get().cancelRequest(holder.iv_Logo);
            holder.iv_Logo.setImageResource(R.drawable.masjid_services_icon);
        }

        // A new listener is set on each bind and replaces the one left by the row's previous
        // entry.
        holder.service_item_RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not taken from the bind-time parameter,
                // because rows can move after binding.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });

    }

    /**
     * Caches the row's views so each bind avoids repeated findViewById lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_Logo;
        RelativeLayout service_item_RelativeLayout;

        public TextView tv_Title;

        public MyViewHolder(View view) {
            super(view);
            tv_Title = view.findViewById(R.id.tv_Title);
            iv_Logo = view.findViewById(R.id.iv_Logo);
            service_item_RelativeLayout = view.findViewById(R.id.service_item_RelativeLayout);
        }
    }

    @Override
    public int getItemCount() {
        return masjidList.size();
    }


    public VolunteerServicesListAdapter(Context context, List<Success> masjidsList, String colorPrimary, CustomItemClickListener listener) {

        this.masjidList = masjidsList;
        this.context = context;
        this.listener = listener;
        this.colorPrimary = colorPrimary;

    }

}
