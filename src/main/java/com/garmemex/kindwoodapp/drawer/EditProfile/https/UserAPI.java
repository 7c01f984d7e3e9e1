/*
 * Declares the Retrofit endpoints for the profile screens: image upload, profile update, password
 * change and attachment deletion. The presenters build an implementation from ICAClient's Retrofit
 * instance with the stored token, then enqueue each returned Call with a matching callback.
 */
package com.garmemex.kindwoodapp.drawer.EditProfile.https;

import com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.DeleteAttachement.DeleteSuccess;
import com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.changepassword.ChangePasswordWrapper;
import com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.updateimage.UpdateImageWrapper;
import com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.updateprofile.UpdateProfileWrapper;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface UserAPI {
    /**
     * The request is sent as multipart. The form field name and file name come from the Part the
     * caller builds, and EditProfilePresenter names that field "file".
     */
    @Multipart
    @POST("user/set-image")
    Call<UpdateImageWrapper> uploadUserImage(@Part MultipartBody.Part image);

    @FormUrlEncoded
    @PUT("user/profile")
    Call<UpdateProfileWrapper> updateProfile(@Field("name") String name,
                                             @Field("phone_number") String phoneNnumber,
                                             @Field("address") String address);

    @FormUrlEncoded
    @POST("change-password")
    Call<ChangePasswordWrapper> changePassword(@Field("old_pass") String oldPass,
                                               @Field("new_pass") String newPass);

    /**
     * The id fills the path segment, so id 42 requests DELETE attachment/42.
     */
    @DELETE("attachment/{id}")
    Call<DeleteSuccess> deleteAttachment(@Path("id") int id);
}
