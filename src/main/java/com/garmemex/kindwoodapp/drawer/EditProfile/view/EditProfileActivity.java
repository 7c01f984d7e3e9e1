/*
 * Runs the profile summary screen. It shows the name, email, phone and address, and manages the
 * profile photo. Whenever the screen resumes, EditProfilePresenter loads the user data again and
 * calls back setUserData, so changes made in the password, detail or Islamic center screens show
 * up on return. A photo change goes through several steps: the bottom sheet, a network check,
 * runtime permissions, a single-photo file picker, onActivityResult and finally
 * presenter.uploadUserImage. The presenter then reports progress through setImage,
 * setImageProgressbarVis, setProfileImageClickable and setImageUrl. Two fields are shared between
 * the presenter callbacks and the click handling: imgURL decides whether tapping the photo opens
 * the viewer, and isPhotoAllReadySet decides whether the sheet offers removal.
 */
package com.garmemex.kindwoodapp.drawer.EditProfile.view;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pair;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.auth.http.model.daos.UserDao;
import com.garmemex.kindwoodapp.changeislamiccenter.view.ChangeIslamicCenterActivity;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.drawer.EditProfile.contracts.View;
import com.garmemex.kindwoodapp.drawer.EditProfile.presenter.EditProfilePresenter;
import com.garmemex.kindwoodapp.drawer.gallery.view.ImageViewerActivity;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.dialog.DialogClass;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

import java.io.File;
import java.util.ArrayList;

/**
 * It handles all task related to edit profile
 */
public class EditProfileActivity extends BaseActivity implements View, android.view.View.OnClickListener {


    private static final String TAG=EditProfileActivity.class.getSimpleName();
    private TextView name_TextView;
    private TextView personalInfoTextView;
    private TextView email_TextView;
    private TextView phone_TextView;
    private TextView address_TextView;
    private ImageView profile_ImageView;
    private RelativeLayout personalinfo_RelativeLayout;
    private EditProfilePresenter editProfilePresenter;
    private TextView changePassword_TextView;
    private FrameLayout progressbarFrameLayout;
    private FrameLayout profileFrameLayout;
    private CoordinatorLayout coordinatorLayout;
    private BottomSheetDialog bottomSheetDialog;
    private LinearLayout changePhotoLinearLayout;
    private LinearLayout removePhotoLinearLayout;
    private ProgressBar imageProgressBar;
    private ImageView changeprofile_ImageView;
    private Toolbar edit_profile_toolbar;
    private TextView changeIslamicCenter_TextView;
    /**
     * A request code that links the permission request in showGallery to its result in
     * onRequestPermissionsResult.
     */
    private static int MY_PERMISSIONS_REQUESTS = 993;
    /**
     * Decides whether the remove-photo row is visible when the bottom sheet opens. It becomes true
     * when setUserData finds a local or remote image and when a picked file is shown. The
     * presenter can also change it through setPhotoStatus.
     */
    private boolean isPhotoAllReadySet=false;
    private CardView cameraCardView;
    /**
     * Rebuilt from each successful picker result. Only its first entry is uploaded.
     */
    private  ArrayList<String> photoPaths = null;
    /**
     * Stays empty until a remote image URL is known. While it is empty or null, tapping the
     * profile photo does nothing.
     */
    private String imgURL="";
    /**
     * Holds the most recent user data passed in by the presenter.
     */
    private UserDao userInfo;

    /**
     * It will initialize the main view
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        initView();
        setListeners();
        editProfilePresenter=new EditProfilePresenter(this);
        // Shows the tinted default profile icon until the presenter supplies an actual image.
        setTintImageView();
    }

    /**
     * This method will call when activity comes to front after paused
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and again on every return from a child screen, so the summary always
        // reflects the latest data.
        editProfilePresenter.setUserData();
    }

    /**
     * This method will setup all required listener for the view.
     */
    private void setListeners(){
        personalinfo_RelativeLayout.setOnClickListener(this);
        edit_profile_toolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                finish();
            }
        });
        changePassword_TextView.setOnClickListener(this);
        profile_ImageView.setOnClickListener(this);
        changeprofile_ImageView.setOnClickListener(this);
        changeIslamicCenter_TextView.setOnClickListener(this);
    }

    /**
     * This method will initialize the all the view required for main view
     */
    private void initView(){
        edit_profile_toolbar=findViewById(R.id.edit_profile_toolbar);
        name_TextView=findViewById(R.id.name_TextView);
        personalInfoTextView=findViewById(R.id.personal_info_TextView);
        email_TextView=findViewById(R.id.email_TextView);
        phone_TextView=findViewById(R.id.phone_TextView);
        address_TextView=findViewById(R.id.address_TextView);
        profile_ImageView=findViewById(R.id.profile_ImageView);
        changeprofile_ImageView=findViewById(R.id.changeprofile_ImageView);
        personalinfo_RelativeLayout=findViewById(R.id.personalinfo_RelativeLayout);
        changePassword_TextView=findViewById(R.id.changePassword_TextView);
        changeIslamicCenter_TextView=findViewById(R.id.changeIslamicCenter_TextView);
        progressbarFrameLayout=findViewById(R.id.progressbar_FrameLayout);
        cameraCardView=findViewById(R.id.camera_CardView);
        imageProgressBar=findViewById(R.id.image_ProgressBar);
        try{
            setSupportActionBar(edit_profile_toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }


    /**
     * This method will set the property to the BottomSheet
     * It will set the required view to the BottomSheet
     * It will load the layout from the resource to the BottomSheet
     */
    private void setBottomSheetProperties(){
        // A new dialog is built on each open, so the visibility of the remove row always matches
        // isPhotoAllReadySet at that moment. Both rows send their clicks to this activity's
        // onClick.
        bottomSheetDialog=new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_edit_profile);
        changePhotoLinearLayout=bottomSheetDialog.findViewById(R.id.change_photo_LinearLayout);
        removePhotoLinearLayout=bottomSheetDialog.findViewById(R.id.remove_photo_LinearLayout);
        ImageView changePhotoImageView=bottomSheetDialog.findViewById(R.id.change_photo_ImageView);
        ImageView removePhotoImageView=bottomSheetDialog.findViewById(R.id.remove_photo_ImageView);
        if (isPhotoAllReadySet){
            removePhotoLinearLayout.setVisibility(android.view.View.VISIBLE);
        }
        else {
            removePhotoLinearLayout.setVisibility(android.view.View.GONE);
        }
        changePhotoLinearLayout.setOnClickListener(this);
        removePhotoLinearLayout.setOnClickListener(this);
        bottomSheetDialog.show();
    }

    /**
     * This method set the user data to the view
     */
    @Override
    public void setUserData(UserDao userInfo) {
        this.userInfo=userInfo;
        // Each of the four text fields shows its value when it is non-null and non-empty;
        // otherwise it shows the not_specified string.
        if (userInfo.getSuccess().getData().getName()!=null&&!userInfo.getSuccess().getData().getName().equals(""))
            name_TextView.setText(userInfo.getSuccess().getData().getName());
        else
            name_TextView.setText(ContextService.getInstance().getContext().getString(R.string.not_specified));
        if (userInfo.getSuccess().getData().getEmail()!=null&&!userInfo.getSuccess().getData().getEmail().equals(""))
            email_TextView.setText(userInfo.getSuccess().getData().getEmail());
        else
            email_TextView.setText(ContextService.getInstance().getContext().getString(R.string.not_specified));
        if (userInfo.getSuccess().getData().getPhoneNumber()!=null&&!userInfo.getSuccess().getData().getPhoneNumber().equals(""))
            phone_TextView.setText(userInfo.getSuccess().getData().getPhoneNumber());
        else
            phone_TextView.setText(ContextService.getInstance().getContext().getString(R.string.not_specified));
        if (userInfo.getSuccess().getData().getAddress()!=null&&!userInfo.getSuccess().getData().getAddress().equals(""))
            address_TextView.setText(userInfo.getSuccess().getData().getAddress());
        else
            address_TextView.setText(ContextService.getInstance().getContext().getString(R.string.not_specified));
        // The local file path is preferred over the remote URL; the remote URL is used only when
        // the local path is null or an empty string.
        try {
            if (userInfo.getSuccess().getData().getProfilePictureLocal()!=null
                    && !userInfo.getSuccess().getData().getProfilePictureLocal().equals("")) {
                setProfileImagePlaceHolder(userInfo);
                isPhotoAllReadySet=true;
            } else {
                // A remote image is used only when one exists and its URL is non-empty. If neither
                // a local nor a remote image qualifies, imgURL and isPhotoAllReadySet keep the
                // values they had before.
                if (userInfo.getSuccess().getData().getProfileImage() != null) {
                    if (!userInfo.getSuccess().getData().getProfileImage().getUrl().isEmpty()) {
                        imgURL = userInfo.getSuccess().getData().getProfileImage().getUrl();
                        UIUtility.setCircularImage(profile_ImageView, userInfo.getSuccess().getData().getProfileImage().getUrl(), R.drawable.profile_img);
                        isPhotoAllReadySet = true;
                    }
                }
            }
        }
        catch (Exception e){
            // The text fields are already set when this runs, so an exception while choosing the
            // image only affects the photo.
            e.printStackTrace();
        }
    }

    /**
     * This will set the user profile image from the locally stored picture
     */
    private void setProfileImagePlaceHolder(UserDao userInfo){
        // The photo shown comes from the local file, while imgURL may still point to the remote
        // copy that the full-screen viewer opens.
        File file=new File(userInfo.getSuccess().getData().getProfilePictureLocal());
        // The URL is stored only when a remote profile image with a URL exists.
        if (userInfo.getSuccess().getData().getProfileImage()!=null
                && userInfo.getSuccess().getData().getProfileImage().getUrl()!=null)
        imgURL=userInfo.getSuccess().getData().getProfileImage().getUrl();
        UIUtility.setCircularImage(profile_ImageView,file,R.drawable.profile_img);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPhotoStatus(boolean isReset) {
        // Lets the presenter decide whether the next bottom sheet offers removal.
        this.isPhotoAllReadySet=isReset;
    }

    /**
     * This method set the Icon on the view with the tint.
     * Tint provide the color to the Icon.
     */
    private void setTintImageView(){
        // Replaces the photo with the tinted default icon. This is used on create and from the
        // setProfileImage callback; it does not clear imgURL.
        Drawable chat_icon=getContext().getResources().getDrawable(R.drawable.profile_img);
        DrawableCompat.setTint(chat_icon,getResources().getColor(R.color.colorPrimary));
        profile_ImageView.setImageDrawable(chat_icon);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
    }

    @Override
    public void showProgressBar() {
        showProgressBar(progressbarFrameLayout);
    }

    /**
     * This method updates the image view with the image from a URL or from a local file
     */
    @Override
    public void setImage(String imgURL,boolean fromUrl) {
        // With a URL, the URL is stored so a tap opens it in the viewer, and the image is loaded
        // from it. With a local path, the picked file is shown at once and the photo is marked as
        // set. The small spinner is shown, and both image views are disabled, so neither another
        // pick nor the viewer can start until setProfileImageClickable(true) is called.
        if (fromUrl){
            this.imgURL=imgURL;
            UIUtility.setCircularImage(profile_ImageView,imgURL,R.drawable.profile_img);
        }
        else {
            File file=new File(imgURL);
            UIUtility.setCircularImage(profile_ImageView,file,R.drawable.profile_img);
            setPhotoStatus(true);
            setImageProgressbarVis(android.view.View.VISIBLE);
            setProfileImageClickable(false);
        }
    }

    @Override
    public void setImageProgressbarVis(int value) {
        imageProgressBar.setVisibility(value);
    }

    /**
     * This method will handle the click of different view present in main view of the Edit profile activity
     */
    @Override
    public void onClick(android.view.View v) {
        // One handler serves the main screen views and the bottom sheet rows, because all of them
        // register this activity as their listener.
        switch (v.getId()){
            case R.id.changeprofile_ImageView:
                setBottomSheetProperties();
                break;
            case R.id.changePassword_TextView:
                changeActivity(ChangePasswordActivity.class,false);
                break;
            case R.id.personalinfo_RelativeLayout:
                changeActivity(ChangeUserDetailActivity.class,false);
                break;
            case R.id.profile_ImageView:
                // The viewer receives the URL under the key "image_url". v is the profile
                // ImageView itself, so findViewById on it returns v as the shared element for the
                // transition.
                if (!UIUtility.isEmptyOrNull(imgURL)) {
                    Intent intent = new Intent(EditProfileActivity.this, ImageViewerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("image_url",imgURL);
                    intent.putExtras(bundle);
                    String transitionName = getString(R.string.gallery_image_transition);

                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(EditProfileActivity.this,
                                    new Pair<android.view.View, String>(v.findViewById(R.id.profile_ImageView), transitionName));
                    ActivityCompat.startActivity(this, intent, options.toBundle());
                }
                break;
            case R.id.changeIslamicCenter_TextView:
                Bundle bundle = new Bundle();
                // isFromDrawer is passed as true to ChangeIslamicCenterActivity.
                bundle.putBoolean("isFromDrawer", true);
                changeActivity(ChangeIslamicCenterActivity.class,bundle,false);
                break;
            case R.id.change_photo_LinearLayout:
                // The sheet is closed before the picker flow starts, so it does not stay on top of
                // the picker.
                bottomSheetDialog.dismiss();
                    showGallery();
                break;
            case R.id.remove_photo_LinearLayout:
                bottomSheetDialog.dismiss();
                // The attachment is deleted only after the user confirms with yes. The id comes
                // from the presenter's own user data, not from the userInfo field here.
                DialogClass.createSimpleDialog(EditProfileActivity.this,
                        (dialogInterface, i) -> {editProfilePresenter.deleteAttachment(editProfilePresenter.getUserInfo().getSuccess().getData()
                                .getProfileImage().getId()); },
                        ContextService.getInstance().getContext().getString(R.string.delete),
                        ContextService.getInstance().getContext().getString(R.string.check_delete),
                        android.R.string.yes,
                        android.R.string.no).show();

                break;
        }
    }

    /**
     * This opens the gallary to select the image. Support both camera and galary
     * Number of image can be selected is one image
     */
    private void showGallery(){
        // The network is checked first, then permissions. When a permission is missing, all three
        // are requested, and the picker opens from onRequestPermissionsResult instead of here.
        if (UIUtility.isNetworkAvailable()) {
            if (checkPermissionGranted()) {
                FilePickerBuilder.getInstance()
                        .setMaxCount(1)
                        .setActivityTheme(R.style.LibAppTheme)
                        .pickPhoto(this);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA},
                        MY_PERMISSIONS_REQUESTS);
            }
        }
        else
            showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
    }



    /**
     * This method will open gallery after taking the permission from the user
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The picker opens only when the request code matches and all three permissions are now
        // granted; every other case shows the permission_denied toast.
        if (requestCode ==MY_PERMISSIONS_REQUESTS && checkPermissionGranted())
            FilePickerBuilder.getInstance()
                    .setMaxCount(1)
                    .setActivityTheme(R.style.LibAppTheme)
                    .pickPhoto(this);
        else
            Toast.makeText(this,ContextService.getInstance().getContext().getString(R.string.permission_denied),Toast.LENGTH_SHORT).show();
    }

    /**
     * This method will checked permission is granted or not at runtime
     * @return true after the permission granted
     */
    private boolean checkPermissionGranted(){
        // Below Android M permissions are granted at install time, so the check passes without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return (checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED&&
                    checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    &&checkSelfPermission(CAMERA) == PackageManager.PERMISSION_GRANTED);
        }
        return true;
    }

    /**
     * This method will take the action after selecting the image from the gallery
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK photo-picker result that carries data is handled; cancellations and other
        // requests are ignored.
        if (requestCode == FilePickerConst.REQUEST_CODE_PHOTO && resultCode == RESULT_OK && data!= null) {
            photoPaths = new ArrayList<>();
            // The picker is limited to one photo, so the first selected path is the photo to
            // upload.
            photoPaths.addAll(data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_MEDIA));
            if (photoPaths!=null)
                Log.d("editprofile","file name = "+photoPaths.get(0));
            // The network is checked again, because the connection may have dropped while the user
            // was picking.
            if (UIUtility.isNetworkAvailable())
                editProfilePresenter.uploadUserImage(photoPaths.get(0));
            else
                showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
        }
    }

    @Override
    public void setProfileImage() {
        setTintImageView();
    }

    @Override
    public void setProfileImageClickable(boolean clickable) {
        // Both image views are enabled or disabled together, so the viewer and the change-photo
        // sheet are blocked at the same time.
        profile_ImageView.setEnabled(clickable);
        changeprofile_ImageView.setEnabled(clickable);
    }

    /**
     * This method will store the URL of the profile image
     */
    @Override
    public void setImageUrl(String imgURL) {
        // Stores only the URL for the viewer and leaves the displayed image unchanged.
        this.imgURL=imgURL;
    }
}
