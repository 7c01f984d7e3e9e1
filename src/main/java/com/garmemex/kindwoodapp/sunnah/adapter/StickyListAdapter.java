/*
 * Feeds a sticky-header list where each Sunnah entry gets its own header row and one detail row
 * beneath it. getHeaderView shows the title plus play and share buttons, and forwards their clicks
 * to the ListingView with the entry at that position. getView fills up to eight optional text
 * sections and hides each one that is empty. Both kinds of rows are recycled through tag-stored
 * holders, so every bind resets text, visibility and listeners rather than relying on a fresh
 * inflate. The list passed in is used directly, not copied.
 */
package com.garmemex.kindwoodapp.sunnah.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.sunnah.contracts.ListingView;
import com.garmemex.kindwoodapp.sunnah.model.wrapper.SunnahEnt;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class StickyListAdapter extends BaseAdapter implements StickyListHeadersAdapter
{
    private LayoutInflater inflater;
    /**
     * Same list object the caller supplied; the position indexes into it for items, headers and
     * click targets.
     */
    private List<SunnahEnt> sunnahEntList;
    /**
     * Receives the play/pause and share requests from the header buttons.
     */
    private ListingView listingView;
    private String colorPrimary;

    /**
     * Takes the list, the listener and a color string; the inflater comes from the given context
     * and is reused for both row types.
     */
    public StickyListAdapter(Context context, List<SunnahEnt> homePagerAdapter,String colorPrimary, ListingView listingView)
    {
        inflater = LayoutInflater.from(context);
        this.sunnahEntList = homePagerAdapter;
        this.listingView = listingView;
        this.colorPrimary=colorPrimary;
    }

    /**
     * The count comes straight from the list size, so an empty list yields no rows and no headers.
     */
    @Override
    public int getCount()
    {
        return sunnahEntList.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the SunnahEnt at that index; an out-of-range index throws from the list.
        return sunnahEntList.get(position);
    }

    /**
     * The row id is just the index, so ids change if the list is reordered.
     */
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // First use of a row: inflate the detail layout once and cache every lookup in a holder
        // stored as the view's tag.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.row_sunnah_detail_footer, parent, false);
            holder.quranArabic_TextView = convertView.findViewById(R.id.quranArabic_TextView);
            holder.quranTranslation_TextView = convertView.findViewById(R.id.quranTranslation_TextView);
            holder.arabic_TextView = convertView.findViewById(R.id.arabic_TextView);
            holder.roman_TextView = convertView.findViewById(R.id.roman_TextView);
            holder.translation_TextView = convertView.findViewById(R.id.translation_TextView);
            holder.hadith_TextView = convertView.findViewById(R.id.hadith_TextView);
            holder.description_TextView = convertView.findViewById(R.id.description_TextView);
            holder.reference_TextView = convertView.findViewById(R.id.reference_TextView);

            holder.quranArabic_LinearLayout = convertView.findViewById(R.id.quranArabic_LinearLayout);
            holder.quranTranslation_LinearLayout = convertView.findViewById(R.id.quranTranslation_LinearLayout);
            holder.arabic_LinearLayout = convertView.findViewById(R.id.arabic_LinearLayout);
            holder.roman_LinearLayout = convertView.findViewById(R.id.roman_LinearLayout);
            holder.translation_LinearLayout = convertView.findViewById(R.id.translation_LinearLayout);
            holder.hadith_LinearLayout = convertView.findViewById(R.id.hadith_LinearLayout);
            holder.description_LinearLayout = convertView.findViewById(R.id.description_LinearLayout);
            holder.reference_LinearLayout = convertView.findViewById(R.id.reference_LinearLayout);

            holder.oneTextView = convertView.findViewById(R.id.one_TextView);
            holder.twoTextView = convertView.findViewById(R.id.two_TextView);
            holder.threeTextView = convertView.findViewById(R.id.three_TextView);
            holder.fourTextView = convertView.findViewById(R.id.four_TextView);
            holder.fiveTextView = convertView.findViewById(R.id.five_TextView);
            holder.sixTextView = convertView.findViewById(R.id.six_TextView);
            holder.sevenTextView = convertView.findViewById(R.id.seven_TextView);
            holder.eightTextView = convertView.findViewById(R.id.eight_TextView);

            convertView.setTag(holder);
        }
        else
        {
            // Recycled row: the holder already points at this view's children, so no lookups are
            // repeated.
            holder = (ViewHolder) convertView.getTag();
        }

        // Each section shows only when its text is non-null and non-empty. The explicit GONE
        // branch matters because a recycled row keeps the visibility of whatever entry it showed
        // last. Example: a row that showed Arabic text is reused for an entry whose getArabic() is
        // null, and without GONE the old Arabic would still appear.
        if (sunnahEntList.get(position).getQuranArabic() != null && !sunnahEntList.get(position).getQuranArabic().equals(""))
        {
            holder.quranArabic_TextView.setText(sunnahEntList.get(position).getQuranArabic());
            holder.quranArabic_LinearLayout.setVisibility(View.VISIBLE);
        }
        else
            holder.quranArabic_LinearLayout.setVisibility(View.GONE);

        if (sunnahEntList.get(position).getQuranTranslation() != null && !sunnahEntList.get(position).getQuranTranslation().equals(""))
        {
            holder.quranTranslation_TextView.setText(sunnahEntList.get(position).getQuranTranslation());
            holder.quranTranslation_LinearLayout.setVisibility(View.VISIBLE);
        }
        else
            holder.quranTranslation_LinearLayout.setVisibility(View.GONE);

        if (sunnahEntList.get(position).getArabic() != null && !sunnahEntList.get(position).getArabic().equals(""))
        {
            holder.arabic_TextView.setText(sunnahEntList.get(position).getArabic());
            holder.arabic_LinearLayout.setVisibility(View.VISIBLE);
        }
        else
            holder.arabic_LinearLayout.setVisibility(View.GONE);

        if (sunnahEntList.get(position).getRoman() != null && !sunnahEntList.get(position).getRoman().equals(""))
        {
            holder.roman_TextView.setText(sunnahEntList.get(position).getRoman());
            holder.roman_LinearLayout.setVisibility(View.VISIBLE);
        }
        else
            holder.roman_LinearLayout.setVisibility(View.GONE);


        if (sunnahEntList.get(position).getTranslation() != null && !sunnahEntList.get(position).getTranslation().equals(""))
        {
            holder.translation_TextView.setText(sunnahEntList.get(position).getTranslation());
            holder.translation_LinearLayout.setVisibility(View.VISIBLE);
        }
        else
            holder.translation_LinearLayout.setVisibility(View.GONE);

        if (sunnahEntList.get(position).getHadith() != null && !sunnahEntList.get(position).getHadith().equals(""))
        {
            holder.hadith_TextView.setText(sunnahEntList.get(position).getHadith());
            holder.hadith_LinearLayout.setVisibility(View.VISIBLE);
        }
        else
            holder.hadith_LinearLayout.setVisibility(View.GONE);

        if (sunnahEntList.get(position).getDescription() != null && !sunnahEntList.get(position).getDescription().equals(""))
        {
            holder.description_TextView.setText(sunnahEntList.get(position).getDescription());
            holder.description_LinearLayout.setVisibility(View.VISIBLE);
        }
        else
            holder.description_LinearLayout.setVisibility(View.GONE);

        if (sunnahEntList.get(position).getReference() != null && !sunnahEntList.get(position).getReference().equals(""))
        {
            holder.reference_TextView.setText(sunnahEntList.get(position).getReference());
            holder.reference_LinearLayout.setVisibility(View.VISIBLE);
        }
        else
            holder.reference_LinearLayout.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent)
    {
        HeaderViewHolder holder;
        // Header rows are recycled the same way as detail rows, with their own holder type.
        if (convertView == null)
        {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.row_sunnah_detail_header, parent, false);
            holder.sunnahTitle_TextView = convertView.findViewById(R.id.sunnahTitle_TextView);
            holder.play_ImageView = convertView.findViewById(R.id.play_ImageView);
            holder.share_ImageView = convertView.findViewById(R.id.share_ImageView);
            holder.headerLinearLayout = convertView.findViewById(R.id.header_LinearLayout);
            convertView.setTag(holder);
        }
        else
        {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        //set header text as the sunnah title
        String headerText = "" + sunnahEntList.get(position).getTitle();
        // Concatenating with "" means a null title shows the word null rather than throwing.
        holder.sunnahTitle_TextView.setText(headerText);

        // The play button shows only for entries with a non-empty audio value.
        if (sunnahEntList.get(position).getAudio() != null && !sunnahEntList.get(position).getAudio().equals(""))
            holder.play_ImageView.setVisibility(View.VISIBLE);
        else
            holder.play_ImageView.setVisibility(View.GONE);

        // The listener is replaced on every bind, so a recycled header calls back with the entry
        // at its current position, not the one it was first built for.
        holder.play_ImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listingView.playPauseSunnah(sunnahEntList.get(position));
            }
        });

        // Share is hidden only when all five of Arabic, hadith, Quran Arabic, Quran translation
        // and translation are empty; roman, description and reference text alone do not enable it.
        // Example: an entry with only a description gets no share button.
        if (isEmpty(sunnahEntList.get(position).getArabic()) && isEmpty(sunnahEntList.get(position).getHadith()) && isEmpty(sunnahEntList.get(position).getQuranArabic()) && isEmpty(sunnahEntList.get(position).getQuranTranslation()) && isEmpty(sunnahEntList.get(position).getTranslation()))
            holder.share_ImageView.setVisibility(View.GONE);
        else
            holder.share_ImageView.setVisibility(View.VISIBLE);
        if (isEmpty(sunnahEntList.get(position).getArabic()) && isEmpty(sunnahEntList.get(position).getHadith()) && isEmpty(sunnahEntList.get(position).getQuranArabic()) && isEmpty(sunnahEntList.get(position).getQuranTranslation()) && isEmpty(sunnahEntList.get(position).getTranslation()))
            holder.share_ImageView.setVisibility(View.GONE);
        else
            holder.share_ImageView.setVisibility(View.VISIBLE);

        // Like play, the share listener is rebound each time so it captures this call's position.
        holder.share_ImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listingView.shareSunnah(sunnahEntList.get(position));
            }
        });
        return convertView;
    }

    // null fields count as empty
    private static boolean isEmpty(String value)
    {
        return value == null || value.equals("");
    }

    /**
     * Returning the position gives every row a distinct header id, so the library draws one header
     * per entry; rows sharing an id would be grouped under one header. Example: three entries give
     * ids 0, 1 and 2, and three headers.
     */
    @Override
    public long getHeaderId(int position)
    {
        return position;
    }

    /**
     * Caches the header row's views to avoid repeated findViewById calls.
     */
    class HeaderViewHolder
    {
        TextView sunnahTitle_TextView;
        ImageView play_ImageView, share_ImageView;
        LinearLayout headerLinearLayout;
    }

    /**
     * Caches the detail row's eight text views and the layout wrapping each, which getView toggles
     * per section.
     */
    class ViewHolder
    {
        TextView quranArabic_TextView, quranTranslation_TextView, arabic_TextView, roman_TextView, translation_TextView, hadith_TextView, description_TextView, reference_TextView;
        TextView oneTextView, twoTextView, threeTextView, fourTextView, fiveTextView,sixTextView,sevenTextView, eightTextView;
        LinearLayout quranArabic_LinearLayout, quranTranslation_LinearLayout, arabic_LinearLayout, roman_LinearLayout, translation_LinearLayout, hadith_LinearLayout, description_LinearLayout, reference_LinearLayout;

    }
}
