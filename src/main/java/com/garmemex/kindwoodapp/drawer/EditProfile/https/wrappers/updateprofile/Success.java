/*
 * Gson maps the echoed profile fields onto plain strings. Any field the server leaves out stays
 * null, so each one needs a null check before it is shown.
 */
package com.garmemex.kindwoodapp.drawer.EditProfile.https.wrappers.updateprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The updated user fields echoed by the server, under the same keys as the form fields sent.
 */
public class Success {
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The JSON key is phone_number; renaming the Java field keeps the mapping as long as this
     * annotation stays.
     */
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("address")
    @Expose
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
