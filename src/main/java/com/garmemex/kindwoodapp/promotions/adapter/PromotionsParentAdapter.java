package com.garmemex.kindwoodapp.promotions.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.promotions.https.models.wrappers.Local;
import com.garmemex.kindwoodapp.promotions.https.models.wrappers.Super;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomLinearLayoutManager;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows each Local entry either as a single tile or, when it has Super entries, as a nested
 * horizontal list of them.
 */
public class PromotionsParentAdapter extends RecyclerView.Adapter<PromotionsParentAdapter.ViewHolder> {

    // Store promotions wrapper list
    private List<Local> promotionsList;
    // Store the context for easy access
    private Context context;

    /**
     * Shared by every child list so rows inflated for one nested list can be reused by another.
     */
    RecyclerView.RecycledViewPool viewPool;
    private CustomLinearLayoutManager lln;
    private PromotionsChildAdapter promotionsChildAdapter;
    private List<Super> superList;


    public PromotionsParentAdapter(Context context, List<Local> promotionsList) {
        this.context = context;
        this.promotionsList = promotionsList;
        // One pool per adapter instance, created before any row is bound.
        viewPool = new RecyclerView.RecycledViewPool();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public PromotionsParentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promotions_parent_row, parent, false);
        PromotionsParentAdapter.ViewHolder viewHolder = new PromotionsParentAdapter.ViewHolder(view);
        return viewHolder;
    }

    // Replace the views content with a new element (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final PromotionsParentAdapter.ViewHolder holder, final int position) {

        // A null Super list means a plain tile; an empty but non-null list still takes the nested
        // branch and shows an empty strip.
        if (promotionsList.get(position).getSuper() == null) {
            holder.childRecyclerView.setVisibility(View.GONE);
            holder.parent_RelativeLayout.setVisibility(View.VISIBLE);
            holder.titleTextView.setText(promotionsList.get(position).getTitle());
            // Without an attachment URL the tile shows the placeholder, not a recycled tile's image.
            if (promotionsList.get(position).getAttachment() != null && !UIUtility.isEmptyOrNull(promotionsList.get(position).getAttachment().getUrl())) {
                UIUtility.setImageWithProgress(holder.backgroundImageView, promotionsList.get(position).getAttachment().getUrl(), R.drawable.no_image_placeholder, holder.progressBar);
            } else {
                Picasso.get().cancelRequest(holder.backgroundImageView);
                holder.backgroundImageView.setImageResource(R.drawable.no_image_placeholder);
            }
        } else {
            // The pool is set before the layout manager and adapter, so the child list draws from
            // the shared pool from its first layout.
            holder.childRecyclerView.setRecycledViewPool(viewPool);
            holder.childRecyclerView.setVisibility(View.VISIBLE);
            holder.parent_RelativeLayout.setVisibility(View.GONE);
            // A fresh layout manager and child adapter are created on each bind, because a layout
            // manager can belong to only one RecyclerView.
            lln = new CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.childRecyclerView.setLayoutManager(lln);

            superList = promotionsList.get(position).getSuper();
            promotionsChildAdapter = new PromotionsChildAdapter(superList, context);
            holder.childRecyclerView.setAdapter(promotionsChildAdapter);
            // Scrolling the nested list does not drive the outer list's nested scrolling.
            holder.childRecyclerView.setNestedScrollingEnabled(false);

        }

        // Set in both branches, but it only fires for plain tiles, since the layout is hidden in
        // the nested case.
        holder.parent_RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(promotionsList.get(position).getUrl()));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    // Return the size of your promotions parent (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return promotionsList.size();
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {

        // Each data item is just a name
        public TextView titleTextView;

        // Each data item is just a image
        public ImageView backgroundImageView;

        // Each data item is just a Relative layout
        public RelativeLayout parent_RelativeLayout;

        // Progress Bar
        public ProgressBar progressBar;

        public RecyclerView childRecyclerView;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            super(itemView);

            backgroundImageView = itemView.findViewById(R.id.localImageView);
            titleTextView = itemView.findViewById(R.id.localTextView);
            childRecyclerView = itemView.findViewById(R.id.superRecyclerView);
            parent_RelativeLayout = itemView.findViewById(R.id.parent_RelativeLayout);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }
}
