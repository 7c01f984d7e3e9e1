/*
 * Runs a screen where the user types the current password and a new password twice, then submits
 * them for a change. onCreate inflates the layout, binds the views, wires the listeners and then
 * builds ChangePasswordPresenter with this activity as its view. A submit click hides the
 * keyboard, checks the network and passes the three input widgets to the presenter. The presenter
 * reports back through the ChangePasswordView callbacks: the progress overlay, toast messages and
 * navigateToEditProfile, which closes the screen. The lock icons on the fields are tinted again on
 * every resume.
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
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.drawer.EditProfile.contracts.ChangePasswordView;
import com.garmemex.kindwoodapp.drawer.EditProfile.presenter.ChangePasswordPresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;

/**
 * Change password info
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener, ChangePasswordView {
    /**
     * The three password fields go to the presenter as widgets rather than as their text.
     */
    private EditText currentPasswordEditText;
    private EditText newPasswordEditText;
    private EditText newConfirmPasswordEditText;
    private Button submitButton;
    private ChangePasswordPresenter changePasswordPresenter;
    private FrameLayout progressbarFrameLayout;
    private Toolbar change_password_toolbar;


    /**
     * This method will initialize
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews, because findViewById can only find views
        // in a content view that is already set.
        setContentView(R.layout.activity_change_password);
        initViews();
        // This must run after initViews, since it attaches listeners to the button and toolbar
        // fields that initViews assigns.
        setListeners();
        // The presenter is created last, but it is only used from onClick, and clicks cannot be
        // delivered before onCreate returns.
        changePasswordPresenter=new ChangePasswordPresenter(this);
    }

    /**
     * This method will set listeners to the view
     */
    private void setListeners(){
        submitButton.setOnClickListener(this);
        change_password_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's navigation icon closes the screen without sending anything.
                finish();
            }
        });
    }

    /**
     * This method will initialize all view elements.
     */
    private void initViews(){
        currentPasswordEditText=findViewById(R.id.currentPassword_EditText);
        newPasswordEditText=findViewById(R.id.newPassword_EditText);
        newConfirmPasswordEditText=findViewById(R.id.newConfirmPassword_EditText);
        submitButton=findViewById(R.id.submit_Button);
        progressbarFrameLayout=findViewById(R.id.progressbar_FrameLayout);
        change_password_toolbar=findViewById(R.id.change_password_toolbar);
        // If getSupportActionBar returns null, the call throws and the exception is caught here,
        // so the toolbar title stays visible and the screen still loads.
        try{
            setSupportActionBar(change_password_toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * This method will handle click of the submit button
     * and request the password change.
     */
    @Override
    public void onClick(View view) {
        // Only the submit button is registered with this listener, so only its id leads to an
        // action.
        if (view.getId()==R.id.submit_Button){
            hideSoftKeyboard();
            // Without a network the presenter is never called, and the user only sees the
            // err_internet_not_found toast.
            if (UIUtility.isNetworkAvailable()){
                changePasswordPresenter.requestChangePassword(currentPasswordEditText,newPasswordEditText,newConfirmPasswordEditText);
            }
            else
                showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
        }
    }

    /**
     * This method set the drawable image programmatically
     */
    private void applyTintOnDrawableStart(){
        // A single tinted drawable is set as the start icon of all three password fields.
        Drawable password_icon = getContext().getResources().getDrawable(R.drawable.password_icon);
        DrawableCompat.setTint(password_icon, getResources().getColor(R.color.colorPrimary));
        currentPasswordEditText.setCompoundDrawablesWithIntrinsicBounds(password_icon,null,null,null);
        newPasswordEditText.setCompoundDrawablesWithIntrinsicBounds(password_icon,null,null,null);
        newConfirmPasswordEditText.setCompoundDrawablesWithIntrinsicBounds(password_icon,null,null,null);
    }

    @Override
    public void showProgressBar() {
        // Delegates to the BaseActivity overload, which is given the overlay layout from the
        // content view.
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        applyTintOnDrawableStart();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToEditProfile() {
        // Finishing returns to the screen below this one in the back stack, which is
        // EditProfileActivity when the screen was opened from there.
        finish();
    }
}
