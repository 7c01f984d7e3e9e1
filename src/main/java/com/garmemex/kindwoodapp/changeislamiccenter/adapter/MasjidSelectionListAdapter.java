/*
 * Shows nearby-masjid results in a RecyclerView, one inflated row per Success entry. Each bind
 * fills in the name and address, colors the row by the entry's status, and either loads the logo
 * or resets it to a placeholder. It also wires a click that reports the row's current adapter
 * position to the supplied CustomItemClickListener. The constructor's list is kept by reference
 * and read on every bind and count, so its contents must match what the RecyclerView was last
 * notified of.
 */
package com.garmemex.kindwoodapp.changeislamiccenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjidnearby.Success;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MasjidSelectionListAdapter extends RecyclerView.Adapter<MasjidSelectionListAdapter.MyViewHolder> {

    /**
     * Must be non-null, because getItemCount and onBindViewHolder read it directly.
     */
    private List<Success> masjidList;
    private Context context;
    private CustomItemClickListener listener;
    private String colorPrimary;


    public MasjidSelectionListAdapter(Context context, String colorPrimary,List<Success> masjidList, CustomItemClickListener listener) {
        this.masjidList = masjidList;
        this.context = context;
        this.listener = listener;
        this.colorPrimary = colorPrimary;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so that the row's layout params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_masjid_selection, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        Success currentMasjid = masjidList.get(position);

        holder.tv_Title.setText(currentMasjid.getName());
        holder.tv_Address.setText(currentMasjid.getAddress());

        // Status 1 gives a white row, and every other status value, for example 0, gives the
        // red-shadow background.
        if (currentMasjid.getStatus()==1){
            holder.masjid_item_LinearLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.colorWhite));
        }else {
            holder.masjid_item_LinearLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.colorRedShadow));
        }

        // With no logo or no URL the row shows the placeholder logo, not a recycled row's logo.
        if (currentMasjid.getLogo() != null && currentMasjid.getLogo().getUrl() != null) {
            Picasso.get().load(currentMasjid.getLogo().getUrl()).into(holder.iv_Logo);
        } else {
            // Cancelling first stops an earlier load that is still pending for this recycled
            // ImageView from replacing the placeholder when it finishes.
            Picasso.get().cancelRequest(holder.iv_Logo);
            holder.iv_Logo.setImageResource(R.drawable.home_masjid_logo_placeholder);
        }

        holder.masjid_item_LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured in onBindViewHolder, so
                // it stays correct after items move. It can be RecyclerView.NO_POSITION while the
                // row is being removed.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return masjidList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_Title, tv_Address;
        ImageView iv_Logo;
        LinearLayout masjid_item_LinearLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_Title = itemView.findViewById(R.id.tv_Title);
            tv_Address = itemView.findViewById(R.id.tv_Address);
            iv_Logo = itemView.findViewById(R.id.iv_Logo);
            masjid_item_LinearLayout = itemView.findViewById(R.id.masjid_item_LinearLayout);
        }
    }


}
