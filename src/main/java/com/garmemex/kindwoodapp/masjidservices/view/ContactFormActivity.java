/*
 * Shows the form a signed-in user fills to contact the masjid about one service, whose id arrives
 * in the "serviceId" intent extra. onCreate binds the widgets and tints the field icons, then
 * creates ContactFormPresenter, which at once fills name, email and phone from the stored profile
 * and sets the masjid logo through this activity's FormView methods. A submit tap checks the
 * network, then hands the four fields and the service id to the presenter. The presenter validates
 * and sends the request, then calls back here to show or hide progress, show a message or close
 * the screen.
 */
package com.garmemex.kindwoodapp.masjidservices.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.http.model.daos.UserDao;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.daos.MasjidDao;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.masjidservices.contracts.Form.FormView;
import com.garmemex.kindwoodapp.masjidservices.presenter.Form.ContactFormPresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

public class ContactFormActivity extends BaseActivity implements FormView, View.OnClickListener {

    Toolbar contactFormToolbar;
    ImageView backImageView, icon_ImageView;
    Button contactFormButton;
    EditText numberEditText, emailEditText, nameEditText, messageEditText;
    ContactFormPresenter contactFormPresenter;
    private FrameLayout progressbarFrameLayout;
    int serviceId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_form);
        // initViews must come before applyTintOnDrawableStart and the presenter, because both
        // write into the EditTexts it looks up.
        initViews();
        setListeners();
        applyTintOnDrawableStart();
        contactFormPresenter = new ContactFormPresenter(this);
        // A missing extra gives 0. The id is only read when submit is tapped, so setting it after
        // the presenter is created is enough.
        serviceId = getIntent().getIntExtra("serviceId", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setListeners() {
        contactFormToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        contactFormButton.setOnClickListener(this);
    }

    private void initViews() {
        icon_ImageView = findViewById(R.id.icon_ImageView);
        contactFormToolbar = findViewById(R.id.contact_form_toolbar);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        contactFormButton = findViewById(R.id.contact_form_submit_id);
        numberEditText = findViewById(R.id.number_Edit_Text);
        emailEditText = findViewById(R.id.email_Edit_Text);
        nameEditText = findViewById(R.id.name_Edit_Text);
        messageEditText = findViewById(R.id.message_Edit_Text);
        setSupportActionBar(contactFormToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.contact_form_submit_id:
                // With no network nothing is validated and only a toast appears. Otherwise the
                // keyboard is hidden after validation, whether or not a field failed.
                if(UIUtility.isNetworkAvailable()){
                    contactFormPresenter.validateForm(numberEditText, emailEditText, nameEditText, messageEditText,serviceId);
                    hideSoftKeyboard();
                } else{
                    showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
                }

                break;
        }
    }

    private void applyTintOnDrawableStart(){
        Drawable name = getContext().getResources().getDrawable(R.drawable.username_masjid_service_icon);
        Drawable email = getContext().getResources().getDrawable(R.drawable.email_masjid_service_icon);
        Drawable phone = getContext().getResources().getDrawable(R.drawable.phone_masjid_service_icon);
        // A stored theme color string goes through Color.parseColor, which takes forms such as
        // "#RRGGBB" and throws IllegalArgumentException on text it cannot parse. With no stored
        // color the app's colorPrimary resource is used.
        if(preferences.getColorPrimary() != null){
            DrawableCompat.setTint(name, Color.parseColor(preferences.getColorPrimary()));
            DrawableCompat.setTint(email, Color.parseColor(preferences.getColorPrimary()));
            DrawableCompat.setTint(phone, Color.parseColor(preferences.getColorPrimary()));
        }else{
            DrawableCompat.setTint(name, getResources().getColor(R.color.colorPrimary));
            DrawableCompat.setTint(email, getResources().getColor(R.color.colorPrimary));
            DrawableCompat.setTint(phone, getResources().getColor(R.color.colorPrimary));
        }
        // Each tinted icon goes on the left side of its field at the drawable's own size; the
        // message field gets none.
        nameEditText.setCompoundDrawablesWithIntrinsicBounds(name, null, null, null);
        emailEditText.setCompoundDrawablesWithIntrinsicBounds(email, null, null, null);
        numberEditText.setCompoundDrawablesWithIntrinsicBounds(phone, null, null, null);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setTextFields(UserDao user) {
        nameEditText.setText(""+user.getSuccess().getData().getName());
        emailEditText.setText(""+user.getSuccess().getData().getEmail());
        // The email is filled from the profile and then disabled, so the user cannot change the
        // email that validateForm reads and sends.
        emailEditText.setEnabled(false);
        numberEditText.setText(""+user.getSuccess().getData().getPhoneNumber());
    }

    @Override
    public void setUIData(MasjidDao masjidDao) {
        // The logo is loaded only when the logo object and its URL exist and the URL is not empty;
        // otherwise the layout's own image stays.
        if(masjidDao.getSuccess().getLogo()!=null && masjidDao.getSuccess().getLogo().getUrl()!=null && !masjidDao.getSuccess().getLogo().getUrl().equals(""))
        UIUtility.setImage(icon_ImageView,
                masjidDao.getSuccess().getLogo().getUrl(),
                R.drawable.ica_icon_real);
    }
}
