/*
 * Lists gallery covers in a two-column grid. It first shows whatever cover rows are stored
 * locally, then, when online, asks the presenter for a network refresh that rewrites the store and
 * calls setCoverData again. Tapping a cover opens AlbumActivity with that album's id, title and
 * first image URL, under the keys AlbumActivity reads.
 */
package com.garmemex.kindwoodapp.drawer.gallery.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.drawer.gallery.adapter.GalleryCoverAdapter;
import com.garmemex.kindwoodapp.drawer.gallery.contracts.GalleryPresenter;
import com.garmemex.kindwoodapp.drawer.gallery.contracts.GalleryView;
import com.garmemex.kindwoodapp.drawer.gallery.http.model.wrappers.Success;
import com.garmemex.kindwoodapp.drawer.gallery.presenter.GalleryPresenterImpl;
import com.garmemex.kindwoodapp.home.http.model.wrappers.Medium;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.SpacesItemDecoration;

import java.util.List;

/**
 * <h1>Gallery Activity</h1>
 */
public class GalleryActivity extends BaseActivity implements GalleryView, CustomItemClickListener {

    private GalleryPresenter galleryPresenter;
    private RecyclerView gallery_RecyclerView;
    private Toolbar gallery_Toolbar;
    private FrameLayout progressbarFrameLayout;
    private LinearLayout no_data_Layout;
    private List<Success> galleryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        initViews();
        setListener();

        galleryPresenter = new GalleryPresenterImpl(this);

        // The local load runs first so cached covers show at once; when the cache is empty it
        // shows the progress bar instead.
        galleryPresenter.getGalleryDataFromLocal();

        // Offline, no request is made that could end the spinner an empty local load showed, so it
        // is hidden here. getGalleryData repeats this network check itself.
        if(UIUtility.isNetworkAvailable())
        {
            galleryPresenter.getGalleryData();
        }
        else
        {
            hideProgressBar();
        }
    }

    private void initViews() {
        gallery_Toolbar = findViewById(R.id.gallery_Toolbar);
        gallery_RecyclerView = findViewById(R.id.gallery_RecyclerView);
        no_data_Layout = findViewById(R.id.no_data_Layout);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);

        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        gallery_RecyclerView.setLayoutManager(mLayoutManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dimen_sub_main);
        gallery_RecyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
    }

    private void setListener() {

        gallery_Toolbar.setNavigationOnClickListener(v -> finish());

    }

    /**
     * May run twice, once from the cache and once after a network refresh; each call with rows
     * replaces both the adapter and the list used by onItemClick.
     */
    @Override
    public void setCoverData(List<Success> galleryList) {
        this.galleryList = galleryList;
        // An empty list shows the no-data layout but keeps any previous adapter.
        if(galleryList.size() > 0)
        {
            GalleryCoverAdapter albumCoverAdapter = new GalleryCoverAdapter(this,galleryList,this);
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
        // Calls the inherited overload, which takes the frame to toggle.
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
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
        Bundle bundle = new Bundle();
        // pos indexes the same list the current adapter was built with, so the item tapped is the
        // item read.
        bundle.putInt("album_id",galleryList.get(pos).getId());
        bundle.putString("album_title",galleryList.get(pos).getTitle());
        // album_url is left out when the album has no media, and AlbumActivity then gets null for
        // it.
        if(galleryList.get(pos).getMedia() != null && galleryList.get(pos).getMedia().size() > 0)
        {
            bundle.putString("album_url", ((Medium) galleryList.get(pos).getMedia().get(0)).getUrl());
        }
        changeActivity(AlbumActivity.class,bundle,false);
    }
}
