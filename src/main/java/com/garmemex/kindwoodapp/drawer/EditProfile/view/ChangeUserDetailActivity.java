/*
 * Runs a form for editing the user's name, phone number and address. onCreate binds the views and
 * listeners, then creates UpdateProfilePresenter with this activity as its UpdateProfileView. The
 * presenter fills the form through setEditTextFields and drives the progress overlay, toasts and
 * navigateToEditProfile. A submit click hides the keyboard, checks the network and passes the
 * three EditText widgets to validateData. Each resume re-applies the tinted icons on the fields.
 */
package com.garmemex.kindwoodapp.drawer.EditProfile.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.http.model.daos.UserDao;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.drawer.EditProfile.contracts.ProfilePresenter;
import com.garmemex.kindwoodapp.drawer.EditProfile.contracts.UpdateProfileView;
import com.garmemex.kindwoodapp.drawer.EditProfile.presenter.UpdateProfilePresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

/**
 * This class will show the form for changing the user's name, number and address.
 */
public class ChangeUserDetailActivity extends BaseActivity implements UpdateProfileView, View.OnClickListener {

    private Toolbar change_detail_toolbar;
    private EditText nameEditText;
    private EditText numberEditText;
    private EditText addressEditText;
    private Button submitButton;
    /**
     * Held as the ProfilePresenter contract, so this activity only needs validateData from the
     * presenter.
     */
    private ProfilePresenter profilePresenter;
    private FrameLayout progressbarFrameLayout;

    /**
     * This method will initialize
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The content view is set before initViews, because the findViewById calls need the
        // inflated layout.
        setContentView(R.layout.activity_change_user_detail);
        initViews();
        setListeners();
        // The presenter is created after the listeners are set, but the submit handler that uses
        // it cannot run before onCreate returns.
        profilePresenter=new UpdateProfilePresenter(this);
    }

    /**
     * This method will set the listeners to the view.
     */
    private void setListeners(){
        change_detail_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's back arrow leaves the form without saving.
                finish();
            }
        });
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The icons are tinted on every resume, not only once in onCreate.
        applyTintOnDrawableStart();
    }

    /**
     * This method will initialize all the view required for the UI
     */
    private void initViews(){
        change_detail_toolbar=findViewById(R.id.change_detail_toolbar);
        nameEditText=findViewById(R.id.name_Edit_Text);
        numberEditText=findViewById(R.id.number_Edit_Text);
        addressEditText=findViewById(R.id.address_Edit_Text);
        submitButton=findViewById(R.id.submit_Button);
        progressbarFrameLayout=findViewById(R.id.progressbar_FrameLayout);
        // A null action bar makes the title call throw; the exception is caught and printed, and
        // the form still shows.
        try{
            setSupportActionBar(change_detail_toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * Set the tint on drawable programmatically
     */
    private void applyTintOnDrawableStart(){
        // Each field gets its own icon: a person for the name, a phone for the number and an
        // address icon for the address. All three are tinted with colorPrimary.
        Drawable signup_person_icon = getContext().getResources().getDrawable(R.drawable.username_masjid_service_icon);
        Drawable signup_number_icon = getContext().getResources().getDrawable(R.drawable.phone_masjid_service_icon);
        Drawable signup_address_icon = getContext().getResources().getDrawable(R.drawable.address_masjid_service_icon);

        DrawableCompat.setTint(signup_person_icon, getResources().getColor(R.color.colorPrimary));
        DrawableCompat.setTint(signup_number_icon, getResources().getColor(R.color.colorPrimary));
        DrawableCompat.setTint(signup_address_icon, getResources().getColor(R.color.colorPrimary));
        nameEditText.setCompoundDrawablesWithIntrinsicBounds(signup_person_icon,null,null,null);
        numberEditText.setCompoundDrawablesWithIntrinsicBounds(signup_number_icon,null,null,null);
        addressEditText.setCompoundDrawablesWithIntrinsicBounds(signup_address_icon,null,null,null);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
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
    public void navigateToEditProfile() {
        // Finishing returns to the previous screen in the back stack. When that screen is
        // EditProfileActivity, its onResume loads the user data again.
        finish();
    }

    @Override
    public void setEditTextFields(UserDao userInfo) {
        // Reads the same success data object three times to fill the form, so the user starts from
        // the current name, number and address.
        nameEditText.setText(userInfo.getSuccess().getData().getName());
        numberEditText.setText(userInfo.getSuccess().getData().getPhoneNumber());
        addressEditText.setText(userInfo.getSuccess().getData().getAddress());
    }

    /**
     * This method will handle click of different views for doing some functionality
     */
    @Override
    public void onClick(View v) {
        // The submit button is the only view registered with this listener.
        if (v.getId()==R.id.submit_Button){
            hideSoftKeyboard();
            // The network is checked before validation, so without a connection nothing is
            // validated and only the err_internet_not_found toast is shown.
            if (UIUtility.isNetworkAvailable())
                profilePresenter.validateData(nameEditText,numberEditText,addressEditText);
            else
                showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
        }
    }
}
