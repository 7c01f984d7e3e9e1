/*
 * Shows a list of category objects in a RecyclerView, one row_favourites_categories row per item
 * with the category name and question count. The adapter keeps a reference to the list it was
 * given, so the row count follows that list's current size. Tapping a row passes the category's id
 * and name to the contracts View supplied at construction, which handles navigation.
 */
package com.garmemex.kindwoodapp.askimam.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.askimam.contracts.View;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.categories.Success;

import java.util.List;

public class AskImamCategoryAdapter extends RecyclerView.Adapter<AskImamCategoryAdapter.MyViewHolder> {


    private List<Success> favouritesList;
    private View categoryItemsView;
    private String colorPrimary;
    private Context context;

    public AskImamCategoryAdapter(Context context, List<Success> favouritesList, String colorPrimary,
                                  View categoryItemsView) {

        this.context = context;
        this.favouritesList = favouritesList;
        this.categoryItemsView = categoryItemsView;
        this.colorPrimary = colorPrimary;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_favourites_categories, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Success favouritesObject = favouritesList.get(position);

        holder.category_name_TextView.setText(favouritesObject.getName());
        // Appending an empty string turns the count into a String, so setText always receives text
        // whatever the count's type.
        holder.category_count_TextView.setText(favouritesObject.getQuestionsCount() + "");

        // The listener captures this position's object, so each tap reports the category that was
        // last bound to that row.
        holder.row_LinearLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                categoryItemsView.navigateToCategories(favouritesObject.getId(), favouritesObject.getName());
            }
        });
    }


    @Override
    public int getItemCount() {
        return favouritesList.size();
    }


    /**
     * Looks up the row's views once when the holder is created, so binding only has to set text
     * and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView category_name_TextView, category_count_TextView;
        public LinearLayout row_LinearLayout;
        private CardView categoriesCountCardView;

        public MyViewHolder(android.view.View view) {
            super(view);
            category_name_TextView = view.findViewById(R.id.category_name_TextView);
            category_count_TextView = view.findViewById(R.id.category_count_TextView);
            row_LinearLayout = view.findViewById(R.id.row_LinearLayout);
            categoriesCountCardView = view.findViewById(R.id.categoriesCountCardView);
        }
    }
}
