/*
 * Gson model of the user object nested inside each Sehar or Iftar request. Every field has a
 * public getter and setter, so an instance can be filled by parsing or by hand. Numbers are boxed
 * Integers and everything else is a String, so any key the server leaves out stays null, and the
 * timestamps are kept unparsed.
 */
package com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user who sent a Sehar or Iftar request.
 */
public class SeharOIftarUser {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * The email, phone number and address are carried as plain strings with no format check in
     * this class.
     */
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * This is kept as the raw number from the server, and this class maps it to no named type. A
     * missing key gives null, which throws when unboxed.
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
     * Like userType, this is an Integer that is null when absent, so test it with equals rather
     * than unboxing it into a boolean check.
     */
    @SerializedName("two_factor_enabled")
    @Expose
    private Integer twoFactorEnabled;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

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

    public Integer getTwoFactorEnabled() {
        return twoFactorEnabled;
    }

    public void setTwoFactorEnabled(Integer twoFactorEnabled) {
        this.twoFactorEnabled = twoFactorEnabled;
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
}
