/*
 * Shows one album: a header with the title and cover image passed in the intent, and a two-column
 * grid of the album's items loaded from the local database by album id. Tapping an item opens
 * ImageViewerActivity with every item image URL and a start index; tapping the cover opens it with
 * the cover URL alone. Both launches use a shared-element transition named by the same string
 * resource. No network call is made here, so the grid shows only rows already in the database.
 */
package com.garmemex.kindwoodapp.drawer.gallery.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.drawer.gallery.adapter.GalleryAlbumAdapter;
import com.garmemex.kindwoodapp.drawer.gallery.contracts.GalleryPresenter;
import com.garmemex.kindwoodapp.drawer.gallery.contracts.GalleryView;
import com.garmemex.kindwoodapp.drawer.gallery.http.model.wrappers.Success;
import com.garmemex.kindwoodapp.drawer.gallery.presenter.GalleryPresenterImpl;
import com.garmemex.kindwoodapp.home.http.model.wrappers.Medium;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>Album Activity</h1>
 */
public class AlbumActivity extends BaseActivity implements GalleryView, CustomItemClickListener, View.OnClickListener {

    private GalleryPresenter galleryPresenter;
    private RecyclerView gallery_RecyclerView;
    private CardView cardView;
    private Toolbar gallery_Toolbar;
    private ImageView cover_ImageView;
    private TextView title_TextView;
    private LinearLayout no_data_Layout;
    /**
     * Stays 0 when the intent carries no "album_id", and the query then looks for rows with id 0.
     */
    private int album_id = 0;
    /**
     * Set in setCoverData. onItemClick reads it, and clicks come from the adapter built with this
     * same list.
     */
    private List<Success> galleryList;
    private String albumTitle = "";
    private String albumUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        initViews();
        setListener();

        // The keys match those written by GalleryActivity.onItemClick. album_url is absent when
        // the album has no media; getStringExtra then returns null, so albumUrl may be null rather
        // than "".
        album_id = getIntent().getIntExtra("album_id",0);
        albumTitle = getIntent().getStringExtra("album_title");
        albumUrl = getIntent().getStringExtra("album_url");

        setHeaderData();

        // The presenter is created after the header is set. The local query runs synchronously, so
        // when rows exist the grid is filled before onCreate returns.
        galleryPresenter = new GalleryPresenterImpl(this);

        galleryPresenter.getAlbumDataFromLocal(album_id);
    }

    private void setHeaderData()
    {
        title_TextView.setText(albumTitle);
        UIUtility.setImageWithProgress(cover_ImageView,albumUrl,R.drawable.image_placeholder,null);
    }

    private void initViews() {
        title_TextView = findViewById(R.id.title_TextView);
        cover_ImageView = findViewById(R.id.cover_ImageView);
        cardView = findViewById(R.id.cardView);
        gallery_Toolbar = findViewById(R.id.gallery_Toolbar);
        gallery_RecyclerView = findViewById(R.id.gallery_RecyclerView);
        no_data_Layout = findViewById(R.id.no_data_Layout);

        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        gallery_RecyclerView.setLayoutManager(mLayoutManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dimen_sub_main);
        gallery_RecyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        // Keeps the grid from taking the initial focus; the card above requests it instead.
        gallery_RecyclerView.setFocusable(false);
        cardView.requestFocus();
    }

    private void setListener() {

        gallery_Toolbar.setNavigationOnClickListener(v -> finish());
        cover_ImageView.setOnClickListener(this);
    }

    @Override
    public void setCoverData(List<Success> galleryList) {
        this.galleryList = galleryList;
        // galleryList must be non-null. An empty list shows the no-data layout and leaves any
        // earlier adapter in place.
        if(galleryList.size() > 0)
        {
            GalleryAlbumAdapter albumCoverAdapter = new GalleryAlbumAdapter(this,galleryList,this);
            gallery_RecyclerView.setAdapter(albumCoverAdapter);
            no_data_Layout.setVisibility(View.GONE);
        }
        else
        {
            no_data_Layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideNoData() {
        no_data_Layout.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int pos) {

        Intent intent = new Intent(this,ImageViewerActivity.class);
        Bundle bundle = new Bundle();

        ArrayList<String> albumImages = new ArrayList<>();

        // Items without media are skipped, so the url list can be shorter than the grid; the
        // viewer index counts only the items with media before pos.
        int viewerPos = 0;
        for(int i = 0; i < galleryList.size(); i++)
        {
            if(galleryList.get(i).getMedia() != null && galleryList.get(i).getMedia().size() > 0)
            {
                if(i < pos)
                {
                    viewerPos++;
                }
                // Only the first medium of each item goes to the viewer.
                albumImages.add(((Medium) galleryList.get(i).getMedia().get(0)).getUrl());
            }
        }

        bundle.putStringArrayList("image_urls",albumImages);
        // Example: items 0 to 3 where item 1 has no media, and pos 3 is tapped. viewerPos counts
        // items 0 and 2, giving 2, and albumImages holds three URLs whose index 2 belongs to item
        // 3.
        bundle.putInt("pos",viewerPos);

        intent.putExtras(bundle);

        String transitionName = getString(R.string.gallery_image_transition);

        // Pairs the tapped cell's gallery_ImageView with the transition name so the viewer can
        // animate from that image.
        ActivityCompat.startActivity(  this,
                intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(this, new Pair<>(  view.findViewById(R.id.gallery_ImageView), transitionName)).toBundle());
    }

    @Override
    public void onClick(View view) {

        if(view.getId() == R.id.cover_ImageView)
        {
            // Sends a single "image_url" instead of a list; ImageViewerActivity wraps it in a
            // one-entry list with start index 0.
            Intent intent = new Intent(this,ImageViewerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("image_url",albumUrl);

            intent.putExtras(bundle);

            String transitionName = getString(R.string.gallery_image_transition);

            ActivityCompat.startActivity(  this,
                    intent,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(this, new Pair<>(  view.findViewById(R.id.cover_ImageView), transitionName)).toBundle());
        }
    }
}
