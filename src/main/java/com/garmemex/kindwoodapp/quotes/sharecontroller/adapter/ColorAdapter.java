/*
 * Shows a list of ShareColor entries as RecyclerView rows, each row filled with one entry's color.
 * RecyclerView inflates color_list_row through onCreateViewHolder, then onBindViewHolder reads the
 * entry at the given position and paints that row's container.
 */
package com.garmemex.kindwoodapp.quotes.sharecontroller.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.quotes.sharecontroller.model.ShareColor;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.MyViewHolder> {

    private List<ShareColor> colorList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RelativeLayout container;

        public MyViewHolder(View view) {
            super(view);
            // Only the container is looked up here, because binding writes nothing else in the
            // row.
            container = view.findViewById(R.id.colorContainer);
        }
    }


    public ColorAdapter(List<ShareColor> moviesList) {
        this.colorList = moviesList;
    }

    @Override
    public ColorAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.color_list_row, parent, false);

        return new ColorAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ColorAdapter.MyViewHolder holder, int position) {
        ShareColor movie = colorList.get(position);
        // Color.parseColor takes strings such as "#ffebee" and throws IllegalArgumentException on
        // one it can't parse, so each entry's name must be a valid color string; trim drops
        // surrounding spaces first.
        holder.container.setBackgroundColor(Color.parseColor(movie.getColorname().toString().trim()));
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Using the position as view type gives each row its own type, so RecyclerView reuses a
        // holder only at the same position.
        return position;
    }
}
