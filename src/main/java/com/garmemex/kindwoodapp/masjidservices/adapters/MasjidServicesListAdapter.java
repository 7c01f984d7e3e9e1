/*
 * Binds a list of service entries to RecyclerView rows, each showing the entry's title and an icon
 * loaded with Picasso. onCreateViewHolder inflates one row layout per holder, and onBindViewHolder
 * fills that holder for a position and attaches a click handler that reports the clicked position
 * to the listener given at construction. The list is stored by reference, so getItemCount and
 * every binding read whatever it holds at that moment.
 */
package com.garmemex.kindwoodapp.masjidservices.adapters;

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
import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Success;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MasjidServicesListAdapter extends RecyclerView.Adapter<MasjidServicesListAdapter.MyViewHolder> {

    /**
     * Backing data, indexed directly by adapter position; it is not copied, so changes to the
     * caller's list show up only once the adapter is notified.
     */
    private List<Success> masjidList;
    private Context context;
    private String colorPrimary;
    private CustomItemClickListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_Title;
        ImageView iv_Logo;
        RelativeLayout service_item_RelativeLayout;

        public MyViewHolder(View view) {
            super(view);
            tv_Title = view.findViewById(R.id.tv_Title);
            iv_Logo = view.findViewById(R.id.iv_Logo);
            service_item_RelativeLayout = view.findViewById(R.id.service_item_RelativeLayout);
        }
    }

    public MasjidServicesListAdapter(Context context, List<Success> masjidList, String colorPrimary, CustomItemClickListener listener) {
        this.masjidList = masjidList;
        this.context = context;
        this.colorPrimary = colorPrimary;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still applies its layout params to the row.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_masjid_services_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Success service = masjidList.get(position);
        holder.tv_Title.setText(service.getTitle());

        // The icon is optional; when it or its URL is null, the row shows the placeholder icon
        // rather than a recycled row's image.
        if (service.getIcon() != null && service.getIcon().getUrl() != null){
            // Picasso scales the downloaded image to the placeholder drawable's intrinsic width
            // and height, so remote icons take the same size as the default icon; the drawable is
            // looked up once per dimension.
            Picasso.get().load(service.getIcon().getUrl())
                    .resize(ContextCompat.getDrawable(context,
                            R.drawable.masjid_services_icon)
                            .getIntrinsicWidth(),
                            ContextCompat.getDrawable(context,
                                    R.drawable.masjid_services_icon)
                                    .getIntrinsicHeight())
                    .into(holder.iv_Logo);
        } else {
            // Cancelling first stops an earlier load for this recycled ImageView from finishing
            // later and replacing the placeholder.
            Picasso.get().cancelRequest(holder.iv_Logo);
            holder.iv_Logo.setImageResource(R.drawable.masjid_services_icon);
        }

        holder.service_item_RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read at click time instead of being captured at bind time, so a
                // row that moved since binding reports its current index; during layout changes it
                // can be RecyclerView.NO_POSITION (-1).
                listener.onItemClick(v,holder.getAdapterPosition());

            }
        });
    }

    @Override
    public int getItemCount() {
        return masjidList.size();
    }
}
