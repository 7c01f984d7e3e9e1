/*
 * Contract for the edit-profile presenter. It groups user-data loading with two request flows:
 * deleting an attachment by integer id and uploading an image from a file path. Each flow is
 * paired with a success callback that takes the parsed reply and a failure callback that takes a
 * message.
 */
package com.garmemex.kindwoodapp.drawer.EditProfile.contracts;

import com.garmemex.kindwoodapp.auth.http.model.daos.UserDao;
import com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.DeleteAttachement.DeleteSuccess;
import com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.updateimage.UpdateImageWrapper;

public interface Presenter {
    void setUserData();
    UserDao getUserInfo();
    void deleteAttachment(int imageId);
    void onDeleteAttachmentSuccess(DeleteSuccess deleteSuccess);
    void onDeleteAttachmentFailure(String message);
    void uploadUserImage(String imagePath);
    void onImageUploadSuccess(UpdateImageWrapper updateImageWrapper);
    void onImageUploadFailure(String message);
}
