/*
 * Binds a RecyclerView of category rows, each showing a name and a count, for either Sunnah or
 * dua/azkar categories held in one generic list. onBindViewHolder picks the behavior by checking
 * each element's runtime type. A tap on the row sends that category object to the matching view's
 * navigateToCategoryItems. The list is used as given, so its size and order decide the rows.
 */
package com.garmemex.kindwoodapp.sunnah.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.duaoazkar.model.wrappers.DuaAzkarCategoryEnt;
import com.garmemex.kindwoodapp.sunnah.contracts.View;
import com.garmemex.kindwoodapp.sunnah.model.wrapper.SunnahCategoryEnt;

import java.util.List;

public class SunnahCategoriesAdapter<T> extends RecyclerView.Adapter<SunnahCategoriesAdapter<T>.MyViewHolder>
{
    private Context context;
    /**
     * Elements may be SunnahCategoryEnt or DuaAzkarCategoryEnt; the type parameter itself places
     * no limit on them.
     */
    private List<T> favouritesList;
    private View sunnahView;
    private com.garmemex.kindwoodapp.duaoazkar.contracts.View duaView;
    private String colorPrimary;

    /**
     * Both view arguments are optional; a null one leaves its field null, and each is only called
     * for rows of its own category type.
     */
    public SunnahCategoriesAdapter(Context context, List<T> favouritesList, String colorPrimary, View sunnahView, com.garmemex.kindwoodapp.duaoazkar.contracts.View duaView)
    {
        this.context = context;
        this.favouritesList = favouritesList;
        this.colorPrimary = colorPrimary;
        if (sunnahView != null)
            this.sunnahView = sunnahView;
        if (duaView != null)
            this.duaView = duaView;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Every row uses the same layout whatever the element type, inflated with the parent's
        // context.
        android.view.View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_favourites_categories, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {
        // The instanceof check runs per position, so one list could mix both types. An element of
        // any other type matches neither branch and leaves the row's text and listener as they
        // were last bound.
        if (favouritesList.get(position) instanceof SunnahCategoryEnt)
        {
            final SunnahCategoryEnt favouritesObject = (SunnahCategoryEnt) favouritesList.get(position);
            holder.category_name_TextView.setText(favouritesObject.getName());
            // The empty-string concatenation turns the count into text, so a count of 5 displays
            // as 5.
            holder.category_count_TextView.setText("" + favouritesObject.getCount());

            // A new listener is set on each bind, so a recycled row navigates to its current
            // category.
            holder.row_LinearLayout.setOnClickListener(new android.view.View.OnClickListener()
            {
                @Override
                public void onClick(android.view.View view)
                {
                    sunnahView.navigateToCategoryItems(favouritesObject);
                }
            });
        }
        else if (favouritesList.get(position) instanceof DuaAzkarCategoryEnt)
        {
            final DuaAzkarCategoryEnt favouritesObject = (DuaAzkarCategoryEnt) favouritesList.get(position);
            holder.category_name_TextView.setText(favouritesObject.getName());
            holder.category_count_TextView.setText("" + favouritesObject.getCount());

            holder.row_LinearLayout.setOnClickListener(new android.view.View.OnClickListener()
            {
                @Override
                public void onClick(android.view.View view)
                {
                    duaView.navigateToCategoryItems(favouritesObject);
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        return favouritesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView category_name_TextView, category_count_TextView;
        public LinearLayout row_LinearLayout;
        private CardView categoriesCountCardView;

        /**
         * Looks up the row's views once when the holder is created; RecyclerView then reuses the
         * holder across positions.
         */
        public MyViewHolder(android.view.View view)
        {
            super(view);
            category_name_TextView = view.findViewById(R.id.category_name_TextView);
            category_count_TextView = view.findViewById(R.id.category_count_TextView);
            row_LinearLayout = view.findViewById(R.id.row_LinearLayout);
            categoriesCountCardView = view.findViewById(R.id.categoriesCountCardView);

        }
    }
}
