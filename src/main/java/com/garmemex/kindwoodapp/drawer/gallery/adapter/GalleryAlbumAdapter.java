/*
 * Binds gallery Success items to album cards in a RecyclerView, showing each item's first media
 * URL as an image and reporting taps by position to a listener. onCreateViewHolder inflates
 * row_album_cover and caches its views in MyViewHolder, and onBindViewHolder fills them from the
 * list item, falling back to a placeholder when there is no usable URL.
 */
package com.garmemex.kindwoodapp.drawer.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.gallery.http.model.wrappers.Success;
import com.garmemex.kindwoodapp.home.http.model.wrappers.Medium;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.List;

public class GalleryAlbumAdapter extends RecyclerView.Adapter<GalleryAlbumAdapter.MyViewHolder> {

    private Context context;
    private List<Success> galleryList;
    private CustomItemClickListener clickListener;

    /**
     * Caches the image, card and progress bar once per inflated row, so binding never searches the
     * view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView gallery_ImageView;
        public CardView row_CardView;
        public ProgressBar progress_bar;

        public MyViewHolder(View itemView) {

            super(itemView);

            gallery_ImageView = itemView.findViewById(R.id.gallery_ImageView);
            row_CardView = itemView.findViewById(R.id.row_CardView);
            progress_bar = itemView.findViewById(R.id.progress_bar);

        }
    }

    public GalleryAlbumAdapter(Context context, List<Success> galleryList, CustomItemClickListener clickListener) {
        this.context = context;
        this.galleryList = galleryList;
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_album_cover, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        Success item = galleryList.get(position);

        // Loads an image only when the media list is non-null and non-empty and its first entry
        // has a non-empty URL, and the cast assumes that entry is a Medium. For example, a media
        // list of size 0 goes straight to the placeholder without reading index 0, and the
        // progress bar is passed along for the load.
        if (item.getMedia() != null && item.getMedia().size() > 0 && !UIUtility.isEmptyOrNull(((Medium) item.getMedia().get(0)).getUrl()))
            UIUtility.setImageWithProgress(holder.gallery_ImageView, ((Medium) item.getMedia().get(0)).getUrl(), R.drawable.image_placeholder, holder.progress_bar);
        else
            holder.gallery_ImageView.setImageResource(R.drawable.image_placeholder);

        // The lambda captures the position from this bind, so the listener receives the index this
        // row had when it was last bound.
        holder.row_CardView.setOnClickListener(view -> clickListener.onItemClick(view, position));

    }

    @Override
    public int getItemCount() {
        // Reads the list as passed to the constructor on each call.
        return galleryList.size();
    }
}
