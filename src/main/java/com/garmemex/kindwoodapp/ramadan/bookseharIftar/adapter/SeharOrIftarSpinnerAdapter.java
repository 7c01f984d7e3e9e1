/*
 * Supplies a fixed String array to a spinner, inflating the given layout for each closed-spinner
 * row and reusing rows through a holder stored in the view's tag. Position 0 acts as a
 * placeholder: it cannot be selected and is drawn in gray, while the other drop-down rows are
 * drawn black.
 */
package com.garmemex.kindwoodapp.ramadan.bookseharIftar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garmemex.kindwoodapp.R;

/*Adapter to show spinner in sehar or iftar*/

public class SeharOrIftarSpinnerAdapter extends BaseAdapter {

    /**
     * Layout inflated in getView; it must contain a TextView with the id spinner_TextView.
     */
    private int mResourceId;
    private Context context;
    private String[] mCategoryList;
    private String colorPrimary;



    /**
     * Stores the caller's array reference itself, so getCount and getItem reflect any later
     * changes made to that array.
     */
    public SeharOrIftarSpinnerAdapter(Context context, int resource, String color, String[] objects) {
        this.context = context;
        mCategoryList = objects;
        mResourceId = resource;
        colorPrimary = color;
    }


    @Override
    public int getCount() {
        return mCategoryList.length;
    }

    @Override
    public String getItem(int position) {
        return mCategoryList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // the first item is a placeholder and cannot be selected
    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }




    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // BaseAdapter builds the drop-down row by calling this adapter's getView, so the same row
        // is reused here and recolored: gray for position 0, black for every real item.
        View v = super.getDropDownView(position, convertView, parent);
        TextView tv = (TextView) v;
        if (position == 0) {
            tv.setTextColor(Color.GRAY);

        } else {
            tv.setTextColor(Color.BLACK);
        }

        return v;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SeharOrIftarSpinnerViewHolder holder;

        // A null convertView means there is no recycled row, so the layout is inflated, the
        // TextView is looked up once and the holder is kept in the tag; otherwise the tagged
        // holder is reused.
        if (convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(mResourceId,parent,false);
            holder = new SeharOrIftarSpinnerViewHolder();
            holder.spinnerTextView = convertView.findViewById(R.id.spinner_TextView);
            convertView.setTag(holder);
        }

        else {
            holder = (SeharOrIftarSpinnerViewHolder) convertView.getTag();
        }

        // Only the placeholder row is recolored here.
        if (position == 0){
            holder.spinnerTextView.setTextColor(Color.GRAY);

        }

        holder.mItem = getItem(position);
        holder.setContent(holder, holder.mItem);

        return convertView;

    }



    /**
     * Caches the row's TextView and current item so recycled rows skip findViewById.
     */
    public class SeharOrIftarSpinnerViewHolder  {
        protected TextView spinnerTextView;
        protected String mItem;

        public void setContent(SeharOrIftarSpinnerViewHolder mHolder, String spinnerItem){
            mHolder.spinnerTextView.setText(spinnerItem);
        }
    }


}
