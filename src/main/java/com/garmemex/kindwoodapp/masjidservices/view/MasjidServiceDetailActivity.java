/*
 * Shows one masjid service, passed as a serializable Success in the "serviceItem" intent extra:
 * its title, description, an icon and a large background image. The background comes from the
 * service's own image, else from the masjid's big image read through MasjidDetailPresenter, else
 * from a bundled drawable. Whichever remote URL is shown is kept in imageUrl, so a tap on the
 * background can open it full-screen in ImageViewerActivity. The contact button opens
 * ContactFormActivity with the service id, or the login screen for guest users.
 */
package com.garmemex.kindwoodapp.masjidservices.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.view.LoginActivity;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.drawer.gallery.view.ImageViewerActivity;
import com.garmemex.kindwoodapp.masjidservices.contracts.Detail.DetailView;
import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Success;
import com.garmemex.kindwoodapp.masjidservices.presenter.MasjidDetailPresenter;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.squareup.picasso.Picasso;

public class MasjidServiceDetailActivity extends BaseActivity implements DetailView, View.OnClickListener {
    private Toolbar masjidServicesDetailToolbar;
    private TextView nameTextView, detailTextView, toolbar_Title_Text;
    private ImageView icon_ImageView, backImageView, backgroundImageView;
    private Button contactServiceButton;
    private Success serviceItem;
    private ProgressBar progressBar;
    private MasjidDetailPresenter presenter;
    /**
     * Stays empty when only the bundled drawable is shown, and the background tap then opens
     * nothing.
     */
    private String imageUrl= "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_masjid_service_detail);
        initViews();
        setListeners();
        presenter = new MasjidDetailPresenter(this);
        serviceItem = (Success) getIntent().getSerializableExtra("serviceItem");
        // Without the extra no view is filled and the layout keeps its defaults.
        if (serviceItem != null) {
            setUIData();
        }
    }

    private void setListeners() {
        contactServiceButton.setOnClickListener(this);
        backgroundImageView.setOnClickListener(this);
        masjidServicesDetailToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {
        masjidServicesDetailToolbar = findViewById(R.id.masjid_services_detail_Toolbar);
        setSupportActionBar(masjidServicesDetailToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        backgroundImageView = findViewById(R.id.background_ImageView);
        icon_ImageView = findViewById(R.id.icon_ImageView);
        nameTextView = findViewById(R.id.name_TextView);
        toolbar_Title_Text = findViewById(R.id.toolbar_title);
        detailTextView = findViewById(R.id.detail_TextView);
        progressBar = findViewById(R.id.progress_bar);
        contactServiceButton = findViewById(R.id.contact_service_Button);
        contactServiceButton.bringToFront();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setUIData() {
        // The icon is scaled to the intrinsic width and height of masjid_services_icon, so a
        // remote icon of any size fills the same box as the bundled one. A NullPointerException
        // from this chain is printed and the icon left as it was.
        if (serviceItem.getIcon() != null && serviceItem.getIcon().getUrl() != null) {
            try {
                Picasso.get().load(serviceItem.getIcon().getUrl())
                        .resize(ContextCompat.getDrawable(this, R.drawable.masjid_services_icon).getIntrinsicWidth(),
                                ContextCompat.getDrawable(this, R.drawable.masjid_services_icon).getIntrinsicHeight())
                        .into(icon_ImageView);
            } catch (NullPointerException ignored) {
                ignored.printStackTrace();
            }
        }
        // An empty service image URL counts as missing, so the code falls through to the masjid
        // image.
        if(serviceItem.getImage()!=null && serviceItem.getImage().getUrl()!=null && !serviceItem.getImage().getUrl().equals("")) {
            imageUrl = serviceItem.getImage().getUrl();
            UIUtility.setImageWithProgress(backgroundImageView,
                    serviceItem.getImage().getUrl(),
                    R.drawable.no_image_placeholder,
                    progressBar);
            progressBar.setVisibility(View.GONE);
        }else{
            progressBar.setVisibility(View.GONE);
            // This local variable hides the field, and the field is updated only when the lookup
            // chain succeeds. Any exception in that chain, such as a missing big image, turns into
            // an empty string, which selects the bundled drawable.
            String imageUrl ;
            try{
                imageUrl = presenter.getMasjidDetail().getSuccess().getBigImage().getUrl();
                this.imageUrl = imageUrl;
            }catch (Exception e){
                imageUrl = "";
            }
            if (!imageUrl.equals(""))
                Picasso.get().load(imageUrl).into(backgroundImageView);
            else
                Picasso.get().load(R.drawable.community_services).into(backgroundImageView);
        }

        if (serviceItem.getTitle() != null) {
            nameTextView.setText(serviceItem.getTitle());
            toolbar_Title_Text.setText(serviceItem.getTitle());
        }
        // A null description leaves the layout text; an empty one shows the no_desc_found message.
        if (serviceItem.getDescription() != null){
            if(!serviceItem.getDescription().equals("")){
                detailTextView.setText(serviceItem.getDescription());
            } else {
                detailTextView.setText(getResources().getString(R.string.no_desc_found));
            }
        }

    }

    @Override
    public void navigateToContactForm() {
        Bundle bundle = new Bundle();
        // The key "serviceId" matches the one ContactFormActivity reads with getIntExtra.
        bundle.putInt("serviceId", serviceItem.getId());
        changeActivity(ContactFormActivity.class, bundle, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.background_ImageView:
                // The shared-element pair uses v itself, since findViewById on a view returns that
                // view when its id matches. The transition name comes from
                // gallery_image_transition, and the URL travels in the "image_url" extra.
                if(!UIUtility.isEmptyOrNull(imageUrl)){
                    Intent intent = new Intent(MasjidServiceDetailActivity.this, ImageViewerActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("image_url", imageUrl);
                    intent.putExtras(bundle1);
                    String transitionName = getString(R.string.gallery_image_transition);
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(MasjidServiceDetailActivity.this,
                            new Pair<View, String>(v.findViewById(R.id.background_ImageView), transitionName));
                    ActivityCompat.startActivity(MasjidServiceDetailActivity.this, intent, options.toBundle());
                }

                break;
            case R.id.contact_service_Button:
                // Guests are sent to LoginActivity. Only other users reach the form, which fills
                // name, email and phone from the stored profile.
                if(preferences.isGuestLogin()){
                    this.changeActivity(LoginActivity.class, false);
                } else{
                    navigateToContactForm();
                }

                break;
            case android.R.id.home:
                finish();
        }
    }

}
