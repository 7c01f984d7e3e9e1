/*
 * Full-screen pager over one or more image URLs. It accepts either a list under "image_urls" with
 * a start index "pos", as sent from an album grid, or a single "image_url", as sent from an album
 * cover. The close icon leaves through the back action.
 */
package com.garmemex.kindwoodapp.drawer.gallery.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.drawer.gallery.adapter.ImageViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>ImageViewer Activity</h1>
 */
public class ImageViewerActivity extends AppCompatActivity implements View.OnClickListener {

    private PhotoView touchImageView;
    private ImageView close_Image;
    private List<String> imageUrl = new ArrayList<>();
    private ViewPager viewPager;
    private int pos = 0;
    /**
     ******************************************************
     *  Function to execute when activity loads
     ******************************************************
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);

        initViews();
        setListeners();

        // getStringArrayListExtra returns null when the key is absent. That case is the
        // single-image launch, which is wrapped in a one-entry list so the adapter always gets a
        // list.
        imageUrl = getIntent().getStringArrayListExtra("image_urls");
        if(imageUrl == null)
        {
            imageUrl = new ArrayList<>();
            imageUrl.add(getIntent().getStringExtra("image_url"));
        }
        // Defaults to 0, the only valid index in the single-image case.
        pos = getIntent().getIntExtra("pos", 0);
        ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(this,imageUrl);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(pos);
    }

    /**
     * Function to set click listeners
     */
    private void setListeners() {
        close_Image.setOnClickListener(this);
    }

    /**
     *Function to initialize views
     */
    private void initViews() {
        viewPager = findViewById(R.id.viewpager);
        close_Image = findViewById(R.id.close_Image);
    }

    /**
     * * Function to listen click events
     * @see View.OnClickListener
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_Image) {
            // Going through onBackPressed rather than finish lets the shared-element return
            // transition run.
            onBackPressed();
        }
    }
}
