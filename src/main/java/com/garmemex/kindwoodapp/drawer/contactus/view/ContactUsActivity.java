/*
 * Shows the contact screen: the masjid's email, phones and website as tappable rows, and a form
 * prefilled with the user's name, email and phone. onCreate binds the widgets and listeners before
 * creating the presenter, because the presenter's constructor immediately fills those widgets.
 * Taps are routed through one onClick to the presenter, except the phone row, which first shows a
 * radio list of numbers; the presenter then calls back into the View methods here to launch mail,
 * dialer or browser intents, toast messages, toggle the progress overlay and finish after a
 * successful submit.
 */
package com.garmemex.kindwoodapp.drawer.contactus.view;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.http.model.wrappers.login.Data;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.drawer.contactus.contracts.View;
import com.garmemex.kindwoodapp.drawer.contactus.presenter.ContactUsPresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.dialog.DialogClass;

public class ContactUsActivity extends BaseActivity implements View,
        android.view.View.OnClickListener{

    private Toolbar contact_us_toolbar;
    private TextView email_TextView;
    private TextView phone_TextView;
    private TextView web_TextView;
    private EditText name_Edit_Text;
    private EditText email_Edit_Text;
    private EditText phone_EditText;
    private EditText message_Edit_Text;
    private LinearLayout email_LinearLayout;
    private LinearLayout phone_LinearLayout;
    private LinearLayout web_LinearLayout;
    private TextView submit_TextView;
    private ScrollView contact_us_ScrollView;
    private FrameLayout progressbarFrameLayout;
    private ImageView emailImageView,phoneImageView,webImageView;
    private ContactUsPresenter contactUsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        initViews();
        setListeners();
        // Must come after initViews, since the constructor calls setMasjidDetail and
        // setEditTextValues on the bound widgets.
        contactUsPresenter = new ContactUsPresenter(this);

    }

    private void setListeners() {
        // The toolbar's back arrow simply closes the screen.
        contact_us_toolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
        email_LinearLayout.setOnClickListener(this);
        phone_LinearLayout.setOnClickListener(this);
        web_LinearLayout.setOnClickListener(this);
        submit_TextView.setOnClickListener(this);
        message_Edit_Text.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View v, boolean hasFocus) {
                if (hasFocus){
                    contact_us_ScrollView.fullScroll(android.view.View.FOCUS_DOWN);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        contact_us_toolbar=findViewById(R.id.contact_us_toolbar);
        email_TextView=findViewById(R.id.email_TextView);
        phone_TextView=findViewById(R.id.phone_TextView);
        web_TextView=findViewById(R.id.web_TextView);
        name_Edit_Text=findViewById(R.id.name_Edit_Text);
        email_Edit_Text=findViewById(R.id.email_Edit_Text);
        phone_EditText=findViewById(R.id.phone_EditText);
        message_Edit_Text=findViewById(R.id.message_Edit_Text);
        email_LinearLayout=findViewById(R.id.email_LinearLayout);
        phone_LinearLayout=findViewById(R.id.phone_LinearLayout);
        web_LinearLayout=findViewById(R.id.web_LinearLayout);
        submit_TextView=findViewById(R.id.submit_TextView);
        contact_us_ScrollView=findViewById(R.id.contact_us_ScrollView);
        progressbarFrameLayout=findViewById(R.id.progressbar_FrameLayout);
        emailImageView=findViewById(R.id.email_ImageView);
        phoneImageView=findViewById(R.id.phone_ImageView);
        webImageView=findViewById(R.id.web_ImageView);

        // If no action bar is available, the NullPointerException is caught and printed and the
        // default title simply stays.
        try {
            setSupportActionBar(contact_us_toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setMasjidDetail(MasjidDto masjidDto) {
        email_TextView.setText(masjidDto.getEmail());
        // Phone text: both numbers joined by " | " when both are set, phone1 alone otherwise, and
        // the not-specified string whenever phone1 is null or empty, even if phone2 is set.
        if (masjidDto.getPhone1()!=null && !masjidDto.getPhone1().equals("")){
            if (masjidDto.getPhone2()!=null && !masjidDto.getPhone2().equals("")){
                phone_TextView.setText(masjidDto.getPhone1()+" | "+masjidDto.getPhone2());
            }else {
                phone_TextView.setText(masjidDto.getPhone1());
            }
        }else {
            phone_TextView.setText(ContextService.getInstance().getContext().getString(R.string.not_specified));
        }
        web_TextView.setText(masjidDto.getWebsite());
    }

    @Override
    public void setEditTextValues(Data user) {
        name_Edit_Text.setText(user.getName());
        email_Edit_Text.setText(user.getEmail());
        // The email is prefilled and locked, yet validateFields still checks it before sending.
        email_Edit_Text.setEnabled(false);
        phone_EditText.setText(user.getPhoneNumber());

    }

    @Override
    public void openMailChooser(String mail) {
        String uriText = "mailto:"+mail;
        // ACTION_SENDTO with a mailto URI targets mail apps; with none installed the exception is
        // swallowed and the tap does nothing.
        Intent intent =new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(uriText));
        try {
            startActivity(intent);
        }catch (ActivityNotFoundException e){

        }
    }

    @Override
    public void openCallChooser(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent =new  Intent(android.content.Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+number));
        startActivity(intent);
    }

    @Override
    public void openWebUrl(String weblink) {
        if (weblink == null || weblink.trim().isEmpty()) {
            return;
        }
        String url = weblink.trim();
        if (Uri.parse(url).getScheme() == null) {
            url = "http://" + url;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {

        }
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this,msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // Delegates to the BaseActivity overload with this screen's overlay frame.
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
    }

    @Override
    public void navigateToHome() {
        finish();
    }

    @Override
    public void onClick(android.view.View v) {

        switch (v.getId()){
            case R.id.email_LinearLayout :
                contactUsPresenter.sendMail();
                break;
            case R.id.phone_LinearLayout :
                openNumberList();
                break;
            case R.id.web_LinearLayout :
                contactUsPresenter.openWeb();
                break;
            case R.id.submit_TextView :
                // The keyboard is hidden on every submit tap, whether or not validation then
                // passes.
                hideSoftKeyboard();
                contactUsPresenter.validateFields(name_Edit_Text,phone_EditText,email_Edit_Text,message_Edit_Text);
                break;
        }

    }

    private void openNumberList() {
        // The presenter rebuilds the list on each getPhoneNumbers call; both calls read the same
        // stored record, so size and contents match.
        String[] numbers = new String[contactUsPresenter.getPhoneNumbers().size()];
        contactUsPresenter.getPhoneNumbers().toArray(numbers);
        // keeps the radio choice until the dialog is confirmed
        final int[] selectedItem = {0};
        // Item 0 starts checked, matching the initial selectedItem, so confirming without a tap
        // calls the first number.
        DialogClass.radioButtonListDialog(
                ContactUsActivity.this,
                "Please select any one number to make call",
                numbers,
                0,
                (dialog, which) -> {
                    // The confirm listener ignores its own which and uses the stored choice: 0
                    // maps to makeCall(0) and any other index to makeCall(1), which covers the at
                    // most two numbers the list can hold.
                    if (selectedItem[0] == 0) {
                        contactUsPresenter.makeCall(0);
                    } else {
                        contactUsPresenter.makeCall(1);
                    }
                },
                (dialog, which) -> selectedItem[0] = which).show();
    }
}
