/*
 * Feeds a spinner with the names of Country, State or City items from one list, with each row
 * inflated from custom_spinner_item. getView reuses a row when the spinner hands one back and
 * keeps the row's text view in a holder stored as the view's tag. It then picks the name to show
 * by testing the runtime type of the item at that position.
 */
package com.garmemex.kindwoodapp.drawer.countryspinner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.cities.City;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.countries.Country;
import com.garmemex.kindwoodapp.drawer.countryspinner.model.states.State;

import java.util.List;

/**
 * T is not constrained, and only Country, State and City items get a name, because getView tests
 * for exactly these three types.
 */
public class CountrySpinnerAdapter<T> extends BaseAdapter {

    private List<T> countriesList;
    private Context context;

    public class CountrySpinnerAdapterViewHolder {

        protected String mItem;
        protected TextView spinnerTextView;

        public void setContent(CountrySpinnerAdapterViewHolder holder, String content) {
            holder.spinnerTextView.setText(content);
        }
    }

    public CountrySpinnerAdapter(Context context, List<T> data) {
        this.context = context;
        this.countriesList = data;
    }

    @Override
    public int getCount() {
        // Counts the list passed to the constructor, so an empty list gives a spinner with no
        // rows.
        return countriesList.size();
    }

    @Override
    public Object getItem(int position) {
        return countriesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        CountrySpinnerAdapterViewHolder viewHolder;

        // A null convertView means there is no recycled row, so a new row is built and its holder
        // is saved as the tag so that later binds skip findViewById.
        if (convertView == null) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.custom_spinner_item, parent, false);

            viewHolder = new CountrySpinnerAdapterViewHolder();

            viewHolder.spinnerTextView = convertView.findViewById(R.id.spinner_TextView);

            convertView.setTag(viewHolder);

        } else {

            viewHolder = (CountrySpinnerAdapterViewHolder) convertView.getTag();

        }

        // The type tests run in order, and an item that matches none of them leaves mItem as it
        // was: the last name bound to a recycled row, or null for a new holder.
        if (getItem(position) instanceof Country)
            viewHolder.mItem = ((Country) getItem(position)).getName();
        else if (getItem(position) instanceof State)
            viewHolder.mItem = ((State) getItem(position)).getName();
        else if (getItem(position) instanceof City)
            viewHolder.mItem = ((City) getItem(position)).getName();

        viewHolder.setContent(viewHolder, viewHolder.mItem);

        return convertView;

    }
}
