/*
 * Supplies rows for a list of strings. Each row has a title and a check icon, and the icon is
 * visible only on the row whose position equals selectedPos. The selected position is fixed when
 * the adapter is constructed.
 */
package com.garmemex.kindwoodapp.askimam.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmemex.kindwoodapp.R;

import java.util.List;

public class CustomListAdapter extends ArrayAdapter<String> {

    private List<String> categoryList;
    private Context context;
    private int selectedPos = 0;
    private String colorPrimary;

    public CustomListAdapter(@NonNull Context context, List<String> categoryList, String colorPrimary,
                             int selectedPos) {
        super(context, R.layout.simple_list_item, categoryList);
        this.context = context;
        this.categoryList = categoryList;
        this.selectedPos = selectedPos;
        this.colorPrimary = colorPrimary;
    }

    /**
     * Builds the row for position with the title text from categoryList and the check icon set by
     * comparing position to selectedPos. For example, with selectedPos 2 only the third row shows
     * the icon.
     */
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View rowView = inflater.inflate( R.layout.simple_list_item, null, true);

        TextView title_TextView = rowView.findViewById(R.id.title_TextView);

        ImageView checked_ImageView = rowView.findViewById(R.id.checked_ImageView);


        title_TextView.setText(categoryList.get(position));

        // INVISIBLE rather than GONE keeps the icon's space, so titles line up on every row.
        if (position == selectedPos)
            checked_ImageView.setVisibility(View.VISIBLE);
        else
            checked_ImageView.setVisibility(View.INVISIBLE);

        return rowView;
    }
}
