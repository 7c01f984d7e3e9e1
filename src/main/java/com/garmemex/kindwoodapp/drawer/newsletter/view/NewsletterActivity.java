/*
 * This is the activity side of a view/presenter pair. It finds its views, wires the toolbar and
 * the subscribe button, and then creates the presenter, which drives the screen back through the
 * View methods. A tap sends both fields to the presenter. The presenter shows and hides the
 * progress overlay, posts messages as short toasts and can close the screen through
 * finishActivity.
 */
package com.garmemex.kindwoodapp.drawer.newsletter.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.drawer.newsletter.contracts.Presenter;
import com.garmemex.kindwoodapp.drawer.newsletter.contracts.View;
import com.garmemex.kindwoodapp.drawer.newsletter.presenter.NewsletterPresenter;
import com.garmemex.kindwoodapp.utilities.UIUtility;

/**
 * Newsletter sign-up form: the user gives a name and an email, the presenter checks them and
 * subscribes, then the screen closes with the server's message.
 */
public class NewsletterActivity extends BaseActivity implements View, android.view.View.OnClickListener {

    private Toolbar newsletterToolbar;
    private ImageView iconImageView;
    private TextView connectedNewsletterTextView;
    private EditText nameEditText;
    private EditText emailEditText;
    private Button subscribeButton;
    private FrameLayout progressbarFrameLayout;
    /**
     * Held through the contract interface and created last in onCreate, after the listeners are
     * set.
     */
    private Presenter newsletterPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsletter);
        initViews();
        setListeners();
        // The presenter fills the masjid name and logo from its constructor, so the views must be
        // found first.
        newsletterPresenter = new NewsletterPresenter(this);
    }

    private void initViews() {
        newsletterToolbar = findViewById(R.id.newsletter_Toolbar);
        iconImageView = findViewById(R.id.icon_ImageView);
        connectedNewsletterTextView = findViewById(R.id.connected_newsletter_TextView);
        nameEditText = findViewById(R.id.name_Edit_Text);
        emailEditText = findViewById(R.id.email_Edit_Text);
        subscribeButton = findViewById(R.id.subscribe_Button);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);

        // getSupportActionBar can return null; the resulting NullPointerException is caught and
        // printed, and the screen carries on with the toolbar's default title.
        try {
            setSupportActionBar(newsletterToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        // The toolbar's navigation button closes the screen without sending anything.
        newsletterToolbar.setNavigationOnClickListener(view -> finish());
        subscribeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(android.view.View view) {
        // Only the subscribe button is registered with this listener, and the id check keeps any
        // other view from starting a request.
        if (view.getId() == R.id.subscribe_Button) {
            hideSoftKeyboard();
            // The EditTexts themselves are passed, so the presenter reads and checks their text.
            newsletterPresenter.doSubscribeNewsletter(nameEditText, emailEditText);
        }
    }

    @Override
    public void showProgressBar() {
        // Delegates to the BaseActivity overload that takes the overlay view.
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setMasjidDetails(String masjidName, String logoUrl) {
        // The masjid name fills the placeholder in the stay_connected_newsletter string.
        connectedNewsletterTextView.setText(getString(R.string.stay_connected_newsletter, masjidName));
        // With no logo URL, the icon keeps the image set in the layout.
        if (logoUrl != null) {
            UIUtility.setImage(iconImageView, logoUrl, R.drawable.ica_icon_real);
        }
    }
}
