/*
 * Shows favourite categories as RecyclerView rows, each with the category's name and item count. A
 * tap on a row is forwarded to MyFavouritesView.navigateToCategoryItems with that row's
 * CategoryEnt. Binding reads the caller's list by position, so that list is exactly what is shown.
 */
package com.garmemex.kindwoodapp.myfavourites.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.myfavourites.contracts.MyFavouritesView;
import com.garmemex.kindwoodapp.myfavourites.models.CategoryEnt;

import java.util.List;

public class MyFavouritesCategoriesAdapter extends RecyclerView.Adapter<MyFavouritesCategoriesAdapter.MyViewHolder> {

    private Context context;
    private List<CategoryEnt> favouritesList;
    private MyFavouritesView myFavouritesView;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView category_name_TextView,category_count_TextView;
        public LinearLayout row_LinearLayout;

        public MyViewHolder(View view) {
            super(view);

            category_name_TextView = view.findViewById(R.id.category_name_TextView);
            category_count_TextView = view.findViewById(R.id.category_count_TextView);
            row_LinearLayout = view.findViewById(R.id.row_LinearLayout);

        }
    }


    public MyFavouritesCategoriesAdapter(Context context, List<CategoryEnt> favouritesList,MyFavouritesView myFavouritesView) {
        this.context = context;
        this.favouritesList = favouritesList;
        this.myFavouritesView=myFavouritesView;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_favourites_categories, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CategoryEnt favouritesObject = favouritesList.get(position);

        holder.category_name_TextView.setText(favouritesObject.getName());
        // The count is joined with "" so that setText receives a String. Passing the int directly
        // would select the setText(int resId) overload and look it up as a string resource.
        holder.category_count_TextView.setText(favouritesObject.getCount()+"");

        // The listener captures this row's CategoryEnt and is replaced on every bind, so recycled
        // rows report the category they currently show.
        holder.row_LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFavouritesView.navigateToCategoryItems(favouritesObject);
            }
        });

    }

    @Override
    public int getItemCount() {
        return favouritesList.size();
    }
}
