/*
 * Binds gallery Success items to cover cards that show a title and the first media image, and
 * sends taps by position to a listener. onCreateViewHolder inflates row_gallery_cover and caches
 * its views in MyViewHolder. onBindViewHolder then sets the title, loads the image or the
 * placeholder, and wires the card's click. It differs from the album adapter only in its layout
 * and the title text.
 */
package com.garmemex.kindwoodapp.drawer.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.gallery.http.model.wrappers.Success;
import com.garmemex.kindwoodapp.home.http.model.wrappers.Medium;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.List;

public class GalleryCoverAdapter extends RecyclerView.Adapter<GalleryCoverAdapter.MyViewHolder> {

    private Context context;
    private List<Success> galleryList;
    private CustomItemClickListener clickListener;

    /**
     * Holds the looked-up child views so that each bind just assigns content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView gallery_ImageView;
        public TextView title_TextView;
        public CardView row_CardView;
        public ProgressBar progress_bar;

        public MyViewHolder(View itemView) {

            super(itemView);

            gallery_ImageView = itemView.findViewById(R.id.gallery_ImageView);
            title_TextView = itemView.findViewById(R.id.title_TextView);
            row_CardView = itemView.findViewById(R.id.row_CardView);
            progress_bar = itemView.findViewById(R.id.progress_bar);

        }
    }

    public GalleryCoverAdapter(Context context, List<Success> galleryList, CustomItemClickListener clickListener) {
        this.context = context;
        this.galleryList = galleryList;
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_gallery_cover, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        Success item = galleryList.get(position);

        // The title is set on every bind, so a recycled row never keeps the title of the item it
        // showed before.
        holder.title_TextView.setText(item.getTitle());

        // An image is loaded only for a non-null, non-empty media list whose first Medium has a
        // non-empty URL. Otherwise the placeholder is set explicitly, which also clears any image
        // left over from a recycled row.
        if (item.getMedia() != null && item.getMedia().size() > 0 && !UIUtility.isEmptyOrNull(((Medium) item.getMedia().get(0)).getUrl()))
            UIUtility.setImageWithProgress(holder.gallery_ImageView, ((Medium) item.getMedia().get(0)).getUrl(), R.drawable.image_placeholder, holder.progress_bar);
        else
            holder.gallery_ImageView.setImageResource(R.drawable.image_placeholder);

        // The position is fixed when the row is bound, and the listener receives that index.
        holder.row_CardView.setOnClickListener(view -> clickListener.onItemClick(view, position));

    }

    @Override
    public int getItemCount() {
        // A zero-size list shows no cover cards.
        return galleryList.size();
    }
}
