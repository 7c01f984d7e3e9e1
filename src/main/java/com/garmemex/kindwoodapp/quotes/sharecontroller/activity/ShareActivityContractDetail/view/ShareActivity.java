/*
 * Runs the share editor as the view half of a presenter pair: onCreate finds the views, wires the
 * listeners, sets the text from the extra, then creates ShareActivityPresenterImp and asks it to
 * build each panel. The presenter answers through the ShareActivityView methods below, which only
 * apply the values it hands over to the text, image, lists and panels; the screen itself keeps
 * just lastProgress. User input flows back the other way, since every listener forwards a position
 * or progress to the presenter. The static context and fragmentManager are shared with the
 * presenter and adapters for the life of the screen.
 */
package com.garmemex.kindwoodapp.quotes.sharecontroller.activity.ShareActivityContractDetail.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.quotes.sharecontroller.activity.ShareActivityContractDetail.contract.ShareActivityView;
import com.garmemex.kindwoodapp.quotes.sharecontroller.activity.ShareActivityContractDetail.presenter.ShareActivityPresenterImp;
import com.garmemex.kindwoodapp.quotes.sharecontroller.adapter.ColorAdapter;
import com.garmemex.kindwoodapp.quotes.sharecontroller.adapter.FontAdapter;
import com.garmemex.kindwoodapp.quotes.sharecontroller.adapter.ImageAdapter;
import com.garmemex.kindwoodapp.quotes.sharecontroller.adapter.ShareViewPagerAdapter;
import com.garmemex.kindwoodapp.quotes.sharecontroller.utility.Shadow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Share editor: the text passed in the "Text" extra is laid over a background image, and the user
 * picks the background, font, size, colour, blur, shadow and an image filter. The share action sends
 * the composed picture as a PNG.
 */
public class ShareActivity extends BaseActivity implements ShareActivityView {

    /**
     * The presenter and its adapters build their views and fragments through these.
     */
    public static Context context;
    /**
     * Both statics are set in onCreate and cleared in onDestroy only by the instance that set
     * them.
     */
    public static FragmentManager fragmentManager;

    /**
     * Range of the text-size bar: progress runs from 0 to 14 inclusive and is handed to the
     * presenter unchanged.
     */
    private static final int TEXT_SIZE_STEPS = 14;
    /**
     * Range of the blur/shadow bar: progress runs from 0 to 255 inclusive.
     */
    private static final int BLUR_SHADOW_STEPS = 255;

    private ShareActivityPresenterImp presenter;

    private Toolbar shareToolbar;
    private FrameLayout shareContainer;
    private ImageView containerImageView;
    private TextView containerTextView;
    private TabLayout editorTabLayout;
    private LinearLayout backgroundPanel;
    private LinearLayout fontPanel;
    private LinearLayout colorPanel;
    private LinearLayout filterPanel;
    private GridView backgroundGridView;
    private RecyclerView fontRecyclerView;
    private SeekBar textSizeSeekBar;
    private RecyclerView colorRecyclerView;
    private TabLayout textShadowTabLayout;
    private SeekBar blurShadowSeekBar;
    private ViewPager filterViewPager;

    /**
     * Kept for the presenter through getLastProgress and setlastProgress; this class never reads
     * it itself, and it starts at 0.
     */
    private int lastProgress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Set before the presenter is built, so the statics are already filled during the
        // presenter calls below.
        context = this;
        fragmentManager = getSupportFragmentManager();

        // Views must be found before listeners are attached and before the presenter pushes
        // adapters into them.
        initViews();
        setListeners();

        String text = getIntent().getStringExtra("Text");
        // A missing extra shows an empty text instead of passing null to setText.
        containerTextView.setText(text != null ? text : "");
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
        // Shadow.currenttextColor must hold a form such as "#RRGGBB".
        containerTextView.setTextColor(Color.parseColor(Shadow.currenttextColor));

        presenter = new ShareActivityPresenterImp(this);
        // From here on the presenter drives the view; every listener set above calls into it, so
        // it must exist before any of them can fire.
        presenter.setView(this);

        presenter.OnGridChangeAdapter();
        // Shows the first background, the same call that a tap on grid position 0 makes.
        presenter.OnGridImageChange(0, getResources());
        presenter.OnFontHorizontalRecycle();
        presenter.OnColorHorizontalRecycle();
        // TabLayout selects the first tab added to an empty layout and calls the selected
        // listener, so this line already reaches presenter.OnTabChanges and the presenter must
        // exist first. Both tabs must also exist before OnTabThreeContent, because
        // setInflateTabThreeContent skips any position getTabAt cannot find.
        textShadowTabLayout.addTab(textShadowTabLayout.newTab());
        textShadowTabLayout.addTab(textShadowTabLayout.newTab());
        presenter.OnTabThreeContent();
        presenter.OnViewPagerFragment();
        // This is the same call the editor tab listener makes, so the initial panel visibility
        // matches the selected tab.
        presenter.OnTabChangeVisibility(editorTabLayout);
        setTabChangeColor();
    }

    private void initViews() {
        shareToolbar = findViewById(R.id.share_Toolbar);
        shareContainer = findViewById(R.id.share_container_FrameLayout);
        containerImageView = findViewById(R.id.share_container_ImageView);
        containerTextView = findViewById(R.id.share_container_TextView);
        editorTabLayout = findViewById(R.id.share_editor_TabLayout);
        backgroundPanel = findViewById(R.id.background_panel_LinearLayout);
        fontPanel = findViewById(R.id.font_panel_LinearLayout);
        colorPanel = findViewById(R.id.color_panel_LinearLayout);
        filterPanel = findViewById(R.id.filter_panel_LinearLayout);
        backgroundGridView = findViewById(R.id.background_GridView);
        fontRecyclerView = findViewById(R.id.font_RecyclerView);
        textSizeSeekBar = findViewById(R.id.text_size_SeekBar);
        colorRecyclerView = findViewById(R.id.color_RecyclerView);
        textShadowTabLayout = findViewById(R.id.text_shadow_TabLayout);
        blurShadowSeekBar = findViewById(R.id.blur_shadow_SeekBar);
        filterViewPager = findViewById(R.id.filter_ViewPager);

        textSizeSeekBar.setMax(TEXT_SIZE_STEPS);
        blurShadowSeekBar.setMax(BLUR_SHADOW_STEPS);
        // A blur mask filter is drawn only in software on older devices.
        containerTextView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // getSupportActionBar can return null; the catch lets the screen open with the default
        // title setting in that case.
        try {
            setSupportActionBar(shareToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        shareToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        backgroundGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.OnGridImageChange(position, getResources());
            }
        });

        editorTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.OnTabChangeVisibility(editorTabLayout);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        textShadowTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.OnTabChanges(textShadowTabLayout);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        textSizeSeekBar.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The guard skips programmatic changes, so only drags on the bar reach the
                // presenter.
                if (fromUser) {
                    // Width available for the text is the view width minus its left and right
                    // padding; for example, a width of 600 with 24 px of padding on each side
                    // gives 552.
                    presenter.OnTextSizeChange(progress, containerTextView, containerTextView.getWidth()
                            - containerTextView.getPaddingLeft() - containerTextView.getPaddingRight());
                }
            }
        });

        blurShadowSeekBar.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // setTextAndShaddowProgress moves this bar with fromUser false, so the guard
                    // keeps that update from looping back into OnTextBlurAndShadow.
                    presenter.OnTextBlurAndShadow(progress);
                }
            }
        });

        // The font and colour adapters have no click handling of their own, so taps are read off
        // the lists here.
        fontRecyclerView.addOnItemTouchListener(new ItemTapListener(fontRecyclerView) {
            @Override
            void onItemTap(int position) {
                presenter.OnTextFontChange(position);
            }
        });
        colorRecyclerView.addOnItemTouchListener(new ItemTapListener(colorRecyclerView) {
            @Override
            void onItemTap(int position) {
                presenter.OnColorChange(position, textShadowTabLayout);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is consumed here; any other item goes to the base class.
        if (item.getItemId() == R.id.action_share) {
            shareComposedImage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Draws the background and text as they are shown into a PNG in the cache and offers it to the
     * share chooser through the app's file provider.
     */
    private void shareComposedImage() {
        // Before layout the container has no size, and createBitmap throws
        // IllegalArgumentException for a zero width or height, so the share is skipped.
        if (shareContainer.getWidth() <= 0 || shareContainer.getHeight() <= 0) {
            return;
        }
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 x 1080 container needs 4,665,600 bytes.
        Bitmap bitmap = Bitmap.createBitmap(shareContainer.getWidth(), shareContainer.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the container renders the background and the text with its current font, colour,
        // blur and shadow, as shown on screen.
        shareContainer.draw(new Canvas(bitmap));

        File folder = new File(getCacheDir(), "shared_images");
        // The name is fixed, so each share overwrites the previous picture instead of filling the
        // cache.
        File imageFile = new File(folder, "share_quote.png");
        try {
            if (!folder.exists() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();

            // getUriForFile throws IllegalArgumentException when the authority or folder is not
            // declared for the app's FileProvider; that case is caught below.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/png");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Without this flag the receiving app could not open the content URI.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.islamic_share_image_via)));
        } catch (IOException | IllegalArgumentException | ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.islamic_err_share_image, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setGridImageAdapter(ImageAdapter imageAdapter) {
        backgroundGridView.setAdapter(imageAdapter);
    }

    @Override
    public void setContainerImage(Drawable drawable) {
        containerImageView.setImageDrawable(drawable);
    }

    @Override
    public void setContainerTextSize(int textsize) {
        // Sizes are in sp, so the user's font-scale setting enlarges them.
        containerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
    }

    @Override
    public void setFontHorizontalRecycleView(FontAdapter fontAdapter, RecyclerView.LayoutManager layoutManager, DefaultItemAnimator defaultItemAnimator, DividerItemDecoration dividerItemDecoration) {
        // addItemDecoration adds another divider on each call, so calling this method twice stacks
        // the dividers.
        fontRecyclerView.setLayoutManager(layoutManager);
        fontRecyclerView.setItemAnimator(defaultItemAnimator);
        fontRecyclerView.addItemDecoration(dividerItemDecoration);
        fontRecyclerView.setAdapter(fontAdapter);
    }

    @Override
    public void setColorHorizontalRecycleView(ColorAdapter colorAdapter, RecyclerView.LayoutManager layoutManager, DefaultItemAnimator defaultItemAnimator, DividerItemDecoration dividerItemDecoration) {
        // The same divider stacking applies here if this method is called more than once.
        colorRecyclerView.setLayoutManager(layoutManager);
        colorRecyclerView.setItemAnimator(defaultItemAnimator);
        colorRecyclerView.addItemDecoration(dividerItemDecoration);
        colorRecyclerView.setAdapter(colorAdapter);
    }

    @Override
    public void setTextFont(Typeface tf) {
        containerTextView.setTypeface(tf);
    }

    @Override
    public void setTextColor(int color) {
        containerTextView.setTextColor(color);
    }

    @Override
    public void setTextBlur(float blur) {
        // A radius of 0 cannot make a blur mask, so it removes the blur.
        containerTextView.getPaint().setMaskFilter(blur > 0 ? new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL) : null);
        // Changing the Paint directly does not redraw the view, so invalidate is needed for the
        // new blur to appear.
        containerTextView.invalidate();
    }

    @Override
    public void setTextShadow(float blur, float x, float y, int color) {
        // A blur radius of 0 removes the shadow layer entirely, whatever the offsets and colour.
        containerTextView.setShadowLayer(blur, x, y, color);
    }

    @Override
    public void setTextAndShaddowProgress(int value) {
        // This triggers the bar's listener with fromUser false, which the guard there ignores.
        blurShadowSeekBar.setProgress(value);
    }

    @Override
    public void setTabChangeColor() {
        // A saved primary colour takes precedence; with none saved, the app's colorPrimary
        // resource is used, and a malformed saved string makes parseColor throw.
        String colorPrimary = preferences.getColorPrimary();
        int color = colorPrimary != null ? Color.parseColor(colorPrimary) : getResources().getColor(R.color.colorPrimary);
        editorTabLayout.setSelectedTabIndicatorColor(color);
        textShadowTabLayout.setSelectedTabIndicatorColor(color);
    }

    @Override
    public void setViewpagerFragmentAdapter(ShareViewPagerAdapter viewPager) {
        filterViewPager.setAdapter(viewPager);
    }

    @Override
    public void setInflateTabThreeContent(int postition, LinearLayout layout) {
        // getTabAt returns null for any position other than 0 and 1, the two tabs added in
        // onCreate, and such a position is then ignored.
        TabLayout.Tab tab = textShadowTabLayout.getTabAt(postition);
        if (tab != null) {
            tab.setCustomView(layout);
        }
    }

    @Override
    public void setTabFourVisibility(int visibility) {
        // The four panels are shown or hidden only through these setters, at the presenter's
        // request.
        filterPanel.setVisibility(visibility);
    }

    @Override
    public void setTabThreeVisibility(int visibility) {
        colorPanel.setVisibility(visibility);
    }

    @Override
    public void setTabTwoVisibility(int visibility) {
        fontPanel.setVisibility(visibility);
    }

    @Override
    public void setTabOneVisibility(int visibility) {
        backgroundPanel.setVisibility(visibility);
    }

    @Override
    public int getLastProgress() {
        return lastProgress;
    }

    @Override
    public void setlastProgress(int value) {
        lastProgress = value;
    }

    @Override
    public void setBitmapImage(Bitmap bitmapImage) {
        containerImageView.setImageBitmap(bitmapImage);
    }

    @Override
    protected void onDestroy() {
        // A new instance may run onCreate before the old one's onDestroy, so only the instance
        // still held in the statics clears them; otherwise the new screen would lose them.
        if (context == this) {
            context = null;
            fragmentManager = null;
        }
        super.onDestroy();
    }

    /**
     * Seek bar listener whose start and stop callbacks do nothing.
     */
    private abstract static class SimpleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * Left empty so that each anonymous listener above overrides only onProgressChanged.
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Turns a single tap on a list row into the row's adapter position.
     */
    private abstract static class ItemTapListener extends RecyclerView.SimpleOnItemTouchListener {

        private final GestureDetector gestureDetector;

        ItemTapListener(final RecyclerView recyclerView) {
            // Each list gets its own detector, built with that list's context, so taps on the font
            // list and the colour list are tracked apart.
            gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // A tap between rows finds no child and is ignored.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        int position = recyclerView.getChildAdapterPosition(child);
                        // NO_POSITION means the row's adapter position cannot be determined, as
                        // during pending adapter updates; such taps are dropped.
                        if (position != RecyclerView.NO_POSITION) {
                            onItemTap(position);
                        }
                    }
                    return true;
                }
            });
        }

        abstract void onItemTap(int position);

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Every event goes to the detector so it sees both the down and the up; returning
            // false leaves scrolling and row touches to the list itself.
            gestureDetector.onTouchEvent(e);
            return false;
        }
    }
}
