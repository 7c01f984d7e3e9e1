/*
 * Binds a list of Dua entries into RecyclerView rows, each showing a title, one chosen body text
 * and a summary naming which text fields the entry holds. onBindViewHolder takes the title from
 * the title or the reference. It takes the body from the hadith alone when isAzkar is set, and
 * otherwise from the first non-empty field in a fixed priority order, styling it per field. It
 * then joins the names of every non-empty field with " | ". A tap on the row or on its read icon
 * hands the same Dua to CategoryItemsView.navigateToDuaDetail, which leaves navigation to the
 * view.
 */
package com.garmemex.kindwoodapp.myfavourites.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.myfavourites.contracts.CategoryItemsView;
import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Dua;

import java.util.List;

public class CategoryItemAdapter extends RecyclerView.Adapter<CategoryItemAdapter.MyViewHolder> {

    private Context context;
    /**
     * Backs both getItemCount and the position lookup in onBindViewHolder. The adapter keeps the
     * caller's own list, so changes made to it appear only after the RecyclerView is notified.
     */
    private List<Dua> favouritesList;
    /**
     * Receives row taps. It must be set before any row is clicked, since both listeners call it
     * directly.
     */
    private CategoryItemsView categoryItemsView;
    /**
     * When true, the body always shows the hadith text and the priority chain in onBindViewHolder
     * is skipped.
     */
    private boolean isAzkar;
    private String colorPrimary;

    /**
     * Looks up the row's child views once per inflated row, so binding a recycled row does not
     * search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title_TextView, description_TextView, translations_TextView;
        public LinearLayout row_LinearLayout;
        public ImageView read_ImageView;

        public MyViewHolder(View view) {
            super(view);

            title_TextView = view.findViewById(R.id.title_TextView);
            description_TextView = view.findViewById(R.id.description_TextView);
            translations_TextView = view.findViewById(R.id.translations_TextView);
            row_LinearLayout = view.findViewById(R.id.row_LinearLayout);
            read_ImageView = view.findViewById(R.id.read_ImageView);
        }
    }


    public CategoryItemAdapter(Context context, List<Dua> favouritesList, String colorPrimary, CategoryItemsView categoryItemsView, boolean isAzkar) {
        this.context = context;
        this.favouritesList = favouritesList;
        this.categoryItemsView = categoryItemsView;
        this.isAzkar = isAzkar;
        this.colorPrimary = colorPrimary;
    }

    @Override
    public CategoryItemAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches the row itself, so the view is not added to parent here. parent is
        // still passed so that the layout's own params are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_favourites_categories_items, parent, false);

        return new CategoryItemAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CategoryItemAdapter.MyViewHolder holder, final int position) {
        // position comes from RecyclerView and stays within 0..size-1 because getItemCount reports
        // the list size.
        final Dua favouritesObject = favouritesList.get(position);

        // The title prefers the title field and falls back to the reference. If both are null or
        // empty, setText is not called for this row.
        if (favouritesObject.getTitle() != null && !favouritesObject.getTitle().equals("")) {
            holder.title_TextView.setText(favouritesObject.getTitle());
        } else if (favouritesObject.getReference() != null && !favouritesObject.getReference().equals("")) {
            holder.title_TextView.setText(favouritesObject.getReference());
        }

        // In azkar mode the hadith is shown without an emptiness check, always in the
        // TextViewLarge style.
        if (isAzkar) {
            holder.description_TextView.setText(favouritesObject.getHadith());
            TextViewCompat.setTextAppearance(holder.description_TextView, R.style.TextViewLarge);
        } else {
            // The first non-null, non-empty field wins, in this order: Quran Arabic, Quran
            // translation, Arabic, Roman, translation, hadith, fazail, description, waqiah,
            // reference. The two Arabic fields get TextViewNHLarge and all others get
            // TextViewLarge. For example, an entry with only Roman and translation shows Roman. If
            // no field is set, the text and style are left unchanged.
            if (favouritesObject.getQuranArabic() != null && !favouritesObject.getQuranArabic().equals("")) {
                holder.description_TextView.setText(favouritesObject.getQuranArabic());
                TextViewCompat.setTextAppearance(holder.description_TextView, R.style.TextViewNHLarge);
            } else if (favouritesObject.getQuranTranslation() != null && !favouritesObject.getQuranTranslation().equals("")) {
                holder.description_TextView.setText(favouritesObject.getQuranTranslation());
                TextViewCompat.setTextAppearance(holder.description_TextView, R.style.TextViewLarge);
            } else if (favouritesObject.getArabic() != null && !favouritesObject.getArabic().equals("")) {
                holder.description_TextView.setText(favouritesObject.getArabic());
                TextViewCompat.setTextAppearance(holder.description_TextView, R.style.TextViewNHLarge);
            } else if (favouritesObject.getRoman() != null && !favouritesObject.getRoman().equals("")) {
                holder.description_TextView.setText(favouritesObject.getRoman());
                TextViewCompat.setTextAppearance(holder.description_TextView, R.style.TextViewLarge);
            } else if (favouritesObject.getTranslation() != null && !favouritesObject.getTranslation().equals("")) {
                holder.description_TextView.setText(favouritesObject.getTranslation());
                TextViewCompat.setTextAppearance(holder.description_TextView, R.style.TextViewLarge);
            } else if (favouritesObject.getHadith() != null && !favouritesObject.getHadith().equals("")) {
                holder.description_TextView.setText(favouritesObject.getHadith());
                TextViewCompat.setTextAppearance(holder.description_TextView, R.style.TextViewLarge);
            } else if (favouritesObject.getFazail() != null && !favouritesObject.getFazail().equals("")) {
                holder.description_TextView.setText(favouritesObject.getFazail());
                TextViewCompat.setTextAppearance(holder.description_TextView, R.style.TextViewLarge);
            } else if (favouritesObject.getDescription() != null && !favouritesObject.getDescription().equals("")) {
                holder.description_TextView.setText(favouritesObject.getDescription());
                TextViewCompat.setTextAppearance(holder.description_TextView, R.style.TextViewLarge);
            } else if (favouritesObject.getWaqiah() != null && !favouritesObject.getWaqiah().equals("")) {
                holder.description_TextView.setText(favouritesObject.getWaqiah());
                TextViewCompat.setTextAppearance(holder.description_TextView, R.style.TextViewLarge);
            } else if (favouritesObject.getReference() != null && !favouritesObject.getReference().equals("")) {
                holder.description_TextView.setText(favouritesObject.getReference());
                TextViewCompat.setTextAppearance(holder.description_TextView, R.style.TextViewLarge);
            }



        }
        // Collects the name of every non-empty field, in the same order as the chain above. Each
        // name is followed by " | " except Reference, which comes last and has no separator.
        String availableLanguages="";

        if (favouritesObject.getQuranArabic() != null && !favouritesObject.getQuranArabic().equals("")) {
            availableLanguages=availableLanguages+"Quran Arabic"+ " | ";
        }

        if (favouritesObject.getQuranTranslation() != null && !favouritesObject.getQuranTranslation().equals("")) {
            availableLanguages=availableLanguages+"Quran Translation"+ " | ";
        }

        if (favouritesObject.getArabic() != null && !favouritesObject.getArabic().equals("")) {
            availableLanguages=availableLanguages+"Arabic"+ " | ";
        }

        if (favouritesObject.getRoman() != null && !favouritesObject.getRoman().equals("")) {
            availableLanguages=availableLanguages+"Roman"+ " | ";
        }

        if (favouritesObject.getTranslation() != null && !favouritesObject.getTranslation().equals("")) {
            availableLanguages=availableLanguages+"Translation"+ " | ";
        }


        if (favouritesObject.getHadith() != null && !favouritesObject.getHadith().equals("")) {
            availableLanguages=availableLanguages+"Hadith"+ " | ";
        }

        if (favouritesObject.getFazail() != null && !favouritesObject.getFazail().equals("")) {
            availableLanguages=availableLanguages+"Fazail"+ " | ";
        }

        if (favouritesObject.getDescription() != null && !favouritesObject.getDescription().equals("")) {
            availableLanguages=availableLanguages+"Description"+ " | ";
        }

        if (favouritesObject.getWaqiah() != null && !favouritesObject.getWaqiah().equals("")) {
            availableLanguages=availableLanguages+"Waqiah"+ " | ";
        }

        if (favouritesObject.getReference() != null && !favouritesObject.getReference().equals("")) {
            availableLanguages=availableLanguages+"Reference";
        }

        // Drops the trailing " | " left when Reference is absent. For example, Arabic and Roman
        // give "Arabic | Roman | ", which becomes "Arabic | Roman". When Reference is present the
        // string ends in "Reference" and is kept as is. With no fields set it stays empty.
        if (availableLanguages.endsWith("| ") && availableLanguages.length()>3){
            availableLanguages=availableLanguages.substring(0,availableLanguages.length()-3);
        }


        holder.translations_TextView.setText(availableLanguages);

        // The icon and the whole row open the same detail. Each listener captures the Dua bound at
        // this moment, and new listeners are set on every bind, so a recycled holder reports its
        // current item.
        holder.read_ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryItemsView.navigateToDuaDetail(favouritesObject);
            }
        });


        holder.row_LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryItemsView.navigateToDuaDetail(favouritesObject);
            }
        });
    }

    @Override
    public int getItemCount() {
        return favouritesList.size();
    }
}
