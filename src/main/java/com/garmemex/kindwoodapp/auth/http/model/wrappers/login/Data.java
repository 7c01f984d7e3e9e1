/*
 * Gson model of a user: each annotated field comes from its JSON key, the profile image and masjid
 * are parsed into nested ProfileImage and MasjidDto objects, and the accessors do no validation.
 * The same class is what ChangeIslamicCenterWrapper holds under "success", and it is also reached
 * through the login Success that UserDao stores.
 */
package com.garmemex.kindwoodapp.auth.http.model.wrappers.login;

import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user record returned by the auth endpoints. profilePictureLocal is not sent by the server:
 * it holds the path of a picture picked on this device.
 */
public class Data {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * masjidId duplicates the id inside the nested masjid object; the two are separate fields, and
     * setting one does not update the other.
     */
    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * userType is a boxed Integer that stays null when the key is absent, so unboxing it without a
     * check throws NullPointerException.
     */
    @SerializedName("user_type")
    @Expose
    private Integer userType;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Timestamps are kept as raw server strings.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * profileImage is null when the response has no "profile_image" key, so reading
     * getProfileImage().getUrl() needs a null check.
     */
    @SerializedName("profile_image")
    @Expose
    private ProfileImage profileImage;
    @SerializedName("masjid")
    @Expose
    private MasjidDto masjid;
    private String profilePictureLocal;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMasjidId() {
        return masjidId;
    }

    public void setMasjidId(Integer masjidId) {
        this.masjidId = masjidId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public ProfileImage getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(ProfileImage profileImage) {
        this.profileImage = profileImage;
    }

    public MasjidDto getMasjid() {
        return masjid;
    }

    public void setMasjid(MasjidDto masjid) {
        this.masjid = masjid;
    }

    public String getProfilePictureLocal() {
        return profilePictureLocal;
    }

    public void setProfilePictureLocal(String profilePictureLocal) {
        this.profilePictureLocal = profilePictureLocal;
    }
}
