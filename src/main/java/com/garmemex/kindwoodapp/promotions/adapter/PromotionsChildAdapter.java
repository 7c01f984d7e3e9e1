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

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.promotions.https.models.wrappers.Super;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Binds each Super entry to one row of a horizontal strip; the list is held as passed, so changes
 * to it show only after the adapter is notified.
 */
public class PromotionsChildAdapter extends RecyclerView.Adapter<PromotionsChildAdapter.ViewHolder> {

    // Store promotions wrapper list
    List<Super> superPromotionsList;
    // Store the context for easy access
    Context context;

    public PromotionsChildAdapter(List<Super> superPromotionsList, Context context) {
        this.superPromotionsList = superPromotionsList;
        this.context = context;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public PromotionsChildAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promotions_child_row, parent, false);
        PromotionsChildAdapter.ViewHolder viewHolder = new PromotionsChildAdapter.ViewHolder(view);
        return viewHolder;
    }

    // Replace the views content with a new element (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final PromotionsChildAdapter.ViewHolder holder, final int position) {

        // The title is set on every bind; without an attachment URL the row shows the placeholder,
        // not the image a recycled row showed before.
        holder.titleTextView.setText(superPromotionsList.get(position).getTitle());
        if (superPromotionsList.get(position).getAttachment() != null && !UIUtility.isEmptyOrNull(superPromotionsList.get(position).getAttachment().getUrl())) {
            UIUtility.setImageWithProgress(holder.backgroundImageView, superPromotionsList.get(position).getAttachment().getUrl(), R.drawable.no_image_placeholder, holder.progressBar);
        } else {
            Picasso.get().cancelRequest(holder.backgroundImageView);
            holder.backgroundImageView.setImageResource(R.drawable.no_image_placeholder);
        }


        // The listener is replaced on every bind, so a recycled row opens the URL of the item it
        // currently shows.
        holder.child_RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The entry is looked up again when tapped, using the position captured at
                    // bind time.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(superPromotionsList.get(position).getUrl()));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    // Return the size of the promotions list (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Any null list fails here, so callers must pass a list, even an empty one.
        return superPromotionsList.size();
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {

        // Each data item is just a name
        public TextView titleTextView;

        // Each data item is just a image
        public ImageView backgroundImageView;

        // Each data item is just Relative layout
        public RelativeLayout child_RelativeLayout;

        // Progress Bar
        public ProgressBar progressBar;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Views are looked up once per holder, not on every bind.
            super(itemView);

            backgroundImageView = itemView.findViewById(R.id.superImageView);
            titleTextView = itemView.findViewById(R.id.superTextView);
            child_RelativeLayout = itemView.findViewById(R.id.child_RelativeLayout);
            progressBar = itemView.findViewById(R.id.progress_bar);

        }
    }
}
