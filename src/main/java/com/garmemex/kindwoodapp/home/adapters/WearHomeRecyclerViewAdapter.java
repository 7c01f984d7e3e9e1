/*
 * Supplies the home menu rows of the watch app: a fixed list of six icon and label pairs, inflated
 * into row_wear_home_slider and bound to a circular image and a text view. Taps on a row are
 * handed to the CustomWearItemClickListener given at construction, together with the row's index.
 * The index is all the listener receives, so the list order here decides what each row does once
 * WearHomePresenter.onTapOptions acts on it.
 */
package com.garmemex.kindwoodapp.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.home.model.WearHomePagerModel;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomWearItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;

public class WearHomeRecyclerViewAdapter extends RecyclerView.Adapter<WearHomeRecyclerViewAdapter.WearHomeViewHolder> {
    private Context context;
    private CustomWearItemClickListener listener;
    /**
     * The order is the contract with WearHomePresenter: index 0 is masjid services, then events,
     * ramadan, prayer timings, location and notifications at 5. Reordering or inserting entries
     * changes which activity each row opens unless the presenter's cases change with it.
     */
    ArrayList<WearHomePagerModel> wearHomePagerModelArrayList = new ArrayList<>(Arrays.asList(
            new WearHomePagerModel(R.drawable.masjid_services, R.string.masjid_services), new WearHomePagerModel(R.drawable.events, R.string.events),
            new WearHomePagerModel(R.drawable.ramadan, R.string.ramadan), new WearHomePagerModel(R.drawable.prayer_timings, R.string.prayer_timings),
            new WearHomePagerModel(R.drawable.location, R.string.location), new WearHomePagerModel(R.drawable.notification, R.string.notification)
    ));

    public WearHomeRecyclerViewAdapter(Context context, CustomWearItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public WearHomeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches item views itself, while passing the
        // parent still lets the row's layout params be resolved.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_wear_home_slider, viewGroup, false);
        return new WearHomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WearHomeViewHolder WearHomeViewHolder, int position) {
        UIUtility.setCircularImage(WearHomeViewHolder.sliderImageView, wearHomePagerModelArrayList.get(position).getResourceId(), R.drawable.masjid_services);
        WearHomeViewHolder.sliderTextView.setText(wearHomePagerModelArrayList.get(position).getName());

        // A fresh listener is set on every bind, replacing the one left on a recycled holder. It
        // captures the bind-time position, which stays correct because the list never changes
        // after construction.
        WearHomeViewHolder.sliderParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always six, the size of the fixed list.
        return wearHomePagerModelArrayList.size();
    }

    /**
     * Looks up the three child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public static class WearHomeViewHolder extends RecyclerView.ViewHolder {
        private ImageView sliderImageView;
        private TextView sliderTextView;
        private LinearLayout sliderParentLayout;

        public WearHomeViewHolder(View itemView) {
            super(itemView);
            this.sliderImageView = itemView.findViewById(R.id.slider_ImageView);
            this.sliderTextView = itemView.findViewById(R.id.slider_TextView);
            this.sliderParentLayout = itemView.findViewById(R.id.slider_parent_Layout);
        }
    }
}
