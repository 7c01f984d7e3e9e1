/*
 * Binds a list of service entries to Wear list rows, each showing a title and a circular icon.
 * MyViewHolder holds the views of a row inflated from row_masjid_services_list. A tap on a row is
 * passed to the listener with the row's current adapter position, and the caller maps that
 * position back to its own list.
 */
package com.garmemex.kindwoodapp.masjidservices.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Success;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomWearItemClickListener;

import java.util.List;

public class WearMasjidServicesListAdapter extends RecyclerView.Adapter<WearMasjidServicesListAdapter.MyViewHolder> {

    /**
     * This is held by reference, so the list the caller indexes in its click handler is this same
     * list.
     */
    List<Success> masjidList;
    Context context;
    CustomWearItemClickListener listener;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_Title;
        public ImageView service_ImageView;
        RelativeLayout service_item_RelativeLayout;

        public MyViewHolder(View view) {
            super(view);
            tv_Title = view.findViewById(R.id.tv_Title);
            service_ImageView = view.findViewById(R.id.service_ImageView);
            service_item_RelativeLayout = view.findViewById(R.id.service_item_RelativeLayout);
        }

    }


    public WearMasjidServicesListAdapter(Context context, List<Success> masjidList, CustomWearItemClickListener listener) {
        this.masjidList = masjidList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while passing the
        // parent still applies the row's layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_masjid_services_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Success services = masjidList.get(position);
        holder.tv_Title.setText(services.getTitle());

        // A service may come without an icon, which loads nothing; masjid_services is the
        // placeholder image.
        UIUtility.setCircularImage(holder.service_ImageView, masjidList.get(position).getIcon() == null ? null : masjidList.get(position).getIcon().getUrl(), R.drawable.masjid_services);

        // A listener is set on every bind. getAdapterPosition is read at tap time instead of
        // capturing position, so the index stays current if items move.
        holder.service_item_RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The activity builds this adapter only with a non-empty list, so the count is at least 1.
        return masjidList.size();
    }
}
