/*
 * Feeds an image slider with one page per Success item, each showing that item's first media URL,
 * or a single placeholder page when the list is empty. getCount sets noImagesFound when the list
 * is empty and instantiateItem reads it, so the flag is only correct after the ViewPager has asked
 * for the count. Tapping a page opens the item's own url, which is separate from its media URL,
 * through an ACTION_VIEW intent.
 */
package com.garmemex.kindwoodapp.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.home.http.model.wrappers.Success;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HomeViewPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Replaced by the constructor's list, which is kept by reference, so later changes by the
     * caller appear after notifyDataSetChanged.
     */
    private List<Success> imagesList = new ArrayList<>();
    /**
     * Set in getCount when the list is empty; instantiateItem reads it to decide whether to build
     * the placeholder page.
     */
    private boolean noImagesFound = false;

    public HomeViewPagerAdapter(Context context, List<Success> imagesList) {
        this.context = context;
        this.imagesList = imagesList;
    }

    @Override
    public int getCount() {
        // An empty list still yields one page so the placeholder can be shown.
        if (imagesList.size() == 0) {
            noImagesFound = true;
            return 1;
        } else {
            return imagesList.size();
        }

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.row_home_slider, container, false);
        ImageView sliderImage = layout.findViewById(R.id.slider_ImageView);
        ProgressBar progressBar = layout.findViewById(R.id.progress_bar);
        if (!noImagesFound) {
            // Each link of the chain is checked; if any fails, the page keeps the layout's default
            // image and the progress bar is left as inflated.
            if (imagesList.get(position).getMedia()!=null &&imagesList.get(position).getMedia().size()>0 &&
                    imagesList.get(position).getMedia().get(0) != null &&
                    imagesList.get(position).getMedia().get(0).getUrl() != null &&
                    !imagesList.get(position).getMedia().get(0).getUrl().equals("")) {
                UIUtility.setImageWithProgress(sliderImage, imagesList.get(position).getMedia().get(0).getUrl(),
                        R.drawable.no_image_placeholder, progressBar);
            }
        } else {
            // On the placeholder page the drawable is loaded through Picasso and the progress bar
            // is hidden, since nothing else loads.
            Picasso.get().load(R.drawable.no_image_placeholder).into(sliderImage);
            progressBar.setVisibility(View.GONE);
        }
        sliderImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check keeps the placeholder page from indexing into an empty list;
                // pages whose url is null or empty ignore taps.
                if (imagesList.size() > 0 && imagesList.get(position).getUrl()!=null && !imagesList.get(position).getUrl().equals("")) {
                    try {
                        String url = imagesList.get(position).getUrl();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // NEW_TASK lets the intent start from a context that may not be an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
