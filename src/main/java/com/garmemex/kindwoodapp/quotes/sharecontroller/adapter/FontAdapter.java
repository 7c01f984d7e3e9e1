/*
 * Lists Fonts entries as RecyclerView rows, writing each entry's title as the row label and
 * drawing that label in a typeface made from the same title. onCreateViewHolder inflates
 * font_list_row and finds the label and container, and onBindViewHolder then fills them for the
 * entry at the given position.
 */
package com.garmemex.kindwoodapp.quotes.sharecontroller.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.quotes.sharecontroller.model.Fonts;

import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.MyViewHolder> {

    /**
     * Kept by reference; getItemCount and each bind read it directly.
     */
    private List<Fonts> moviesList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RelativeLayout container;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            container = view.findViewById(R.id.FontContainer);
        }
    }


    public FontAdapter(List<Fonts> moviesList) {
        this.moviesList = moviesList;
    }

    @Override

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.font_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Fonts movie = moviesList.get(position);
        holder.title.setText(movie.getTitle());
        // Every row gets the same fixed background, the same color string that Shadow uses as its
        // default.
        holder.container.setBackgroundColor(Color.parseColor("#ffebee"));
        // The title doubles as the font family name passed to Typeface.create, in normal style.
        Typeface typeFace=Typeface.create(movie.getTitle(),Typeface.NORMAL);
        holder.title.setTypeface(typeFace);
        holder.container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Each position is its own view type, so a holder is reused only at the position it was
        // made for.
        return position;
    }
}
