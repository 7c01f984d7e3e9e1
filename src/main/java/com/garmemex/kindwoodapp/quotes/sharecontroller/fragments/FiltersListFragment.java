/*
 * Shows a horizontal strip of photo-filter previews and reports the filter the user picks.
 * onCreateView builds the list, adapter and spacing, then calls prepareThumbnail. On a worker
 * thread, prepareThumbnail makes one preview image, tags it as "Normal" and with every filter from
 * FilterPack, and runs the items through ThumbnailsManager before handing the result to the UI
 * thread. thumbnailItemList is the list the ThumbnailsAdapter reads, so it is replaced only on the
 * UI thread. Taps come back through onFilterSelected and go to the listener given to setListener.
 */
package com.garmemex.kindwoodapp.quotes.sharecontroller.fragments;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.quotes.sharecontroller.adapter.ThumbnailsAdapter;
import com.garmemex.kindwoodapp.quotes.sharecontroller.utility.SpacesItemDecoration;
import com.garmemex.kindwoodapp.quotes.sharecontroller.utility.Utility;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;

import java.util.ArrayList;
import java.util.List;

public class FiltersListFragment extends Fragment implements ThumbnailsAdapter.ThumbnailsAdapterListener {

    RecyclerView recyclerView;

    /**
     * Shared with mAdapter by reference and refilled in place, so the adapter sees the new items.
     */
    List<ThumbnailItem> thumbnailItemList;
    ThumbnailsAdapter mAdapter;

    /**
     * Stays null until setListener is called; until then selections are dropped.
     */
    FiltersListFragmentListener listener;

    public void setListener(FiltersListFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_filters_list, container, false);
        recyclerView = v.findViewById(R.id.recycler_view);

        thumbnailItemList = new ArrayList<>();
        mAdapter = new ThumbnailsAdapter(getActivity(), thumbnailItemList, this);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Converts 8 dp to pixels for the current screen; at a density of 2.0 this gives 16 px
        // between items.
        int space = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8,
                getResources().getDisplayMetrics()
        );
        recyclerView.addItemDecoration(new SpacesItemDecoration(space));
        recyclerView.setAdapter(mAdapter);

        // Null makes the first strip use the bundled image in Utility.selectedImage.
        prepareThumbnail(null);
        return v;
    }

    /**
     * Runs on a background thread because decoding and filtering thumbnails is slow; only the
     * list and adapter refresh go back to the UI thread.
     */
    public void prepareThumbnail(final Bitmap bitmap) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                final Activity activity = getActivity();
                // Returns without work if the fragment is no longer attached, since the resources
                // and the filter pack both need an Activity.
                if (activity == null)
                    return;
                Bitmap thumbImage;

                if (bitmap == null)
                    thumbImage = BitmapFactory.decodeResource(activity.getResources(), Utility.selectedImage);
                else {
                    // A passed bitmap is scaled to 100 by 100 px without filtering; the caller's
                    // bitmap itself is not changed.
                    thumbImage = Bitmap.createScaledBitmap(bitmap, 100, 100, false);
                }

                // Decoding returns null on failure, in which case the strip is left unchanged.
                if (thumbImage == null)
                    return;

                // ThumbnailsManager keeps a shared list; clearing it here and the local list before
                // the refill stops a repeated call from duplicating entries.
                ThumbnailsManager.clearThumbs();

                // add normal bitmap first
                ThumbnailItem thumbnailItem = new ThumbnailItem();
                thumbnailItem.image = thumbImage;
                thumbnailItem.filterName = "Normal";
                ThumbnailsManager.addThumb(thumbnailItem);

                List<Filter> filters = FilterPack.getFilterPack(activity);

                // Every preview shares the same source bitmap; only the filter and its name
                // differ.
                for (Filter filter : filters) {
                    ThumbnailItem tI = new ThumbnailItem();
                    tI.image = thumbImage;
                    tI.filter = filter;
                    tI.filterName = filter.getName();
                    ThumbnailsManager.addThumb(tI);
                }

                // The adapter's list is changed only on the UI thread;
                // notifyDataSetChanged follows only after all items are added.
                final List<ThumbnailItem> items = new ArrayList<>(ThumbnailsManager.processThumbs(activity));

                // The activity captured above stays usable even if the fragment is detached.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        thumbnailItemList.clear();
                        thumbnailItemList.addAll(items);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        // Each call starts a new thread, and overlapping calls each post their own refresh.
        new Thread(r).start();
    }

    @Override
    public void onFilterSelected(Filter filter) {
        // Forwards the adapter's pick along with this fragment's resources; getResources needs the
        // fragment to be attached.
        if (listener != null)
            listener.onFilterSelected(filter, getResources());
    }

    public interface FiltersListFragmentListener {
        void onFilterSelected(Filter filter, Resources resources);
    }
}
