/*
 * Describes the auth backend endpoints for Retrofit, each returning a Call that is run with one of
 * the matching callbacks. Paths are relative to the Retrofit base URL, and the FormUrlEncoded
 * methods send their Field arguments as a form body. Login, registration, social sign-in and guest
 * login all return a LoginWrapper, so one callback type serves all of them.
 */
package com.garmemex.kindwoodapp.auth.http.api;

import com.garmemex.kindwoodapp.auth.http.model.privacyterms.PrivacyTermsWrapper;
import com.garmemex.kindwoodapp.auth.http.model.wrappers.LogOutWrapper;
import com.garmemex.kindwoodapp.auth.http.model.wrappers.forgotpassword.ResetPasswordWrapper;
import com.garmemex.kindwoodapp.auth.http.model.wrappers.login.LoginWrapper;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AuthAPI {

    @POST("login")
    @FormUrlEncoded
    Call<LoginWrapper> loginUser(@Field("username") String username, @Field("password") String password, @Field("masjid_id") String masjidId);

    /**
     * The address passed as email is sent under the username form field.
     */
    @POST("register/user")
    @FormUrlEncoded
    Call<LoginWrapper> registerUser(@Field("name") String name, @Field("username") String email, @Field("password") String password, @Field("masjid_id") String masjidId);

    @POST("register-social")
    @FormUrlEncoded
    Call<LoginWrapper> socialMediaSignInUser(@Field("name") String name, @Field("username") String username, @Field("email") String email, @Field("password") String password, @Field("image") String image, @Field("masjid_id") String masjidId);

    @GET("logout")
    Call<LogOutWrapper> logOutUser();

    @POST("login-as-guest")
    Call<LoginWrapper> loginGuest();

    // privacy and terms
    @GET("p&p/{id}")
    Call<PrivacyTermsWrapper> getPrivacy(@Path("id") String id);

    /**
     * The id fills the {id} segment. Privacy and terms share one response type, so the caller must
     * remember which one it asked for.
     */
    @GET("t&c/{id}")
    Call<PrivacyTermsWrapper> getTerms(@Path("id") String id);

    @POST("password/email")
    @FormUrlEncoded
    Call<ResetPasswordWrapper> requestForgotPassword(@Field("email") String email);

}
