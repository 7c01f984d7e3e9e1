/*
 * Gson model of one masjid row in the nearby list. Each field is filled from the JSON key named in
 * its annotation and stays null when that key is missing.
 */
package com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjidnearby;

import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.Logo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One masjid near the user; status 1 is an active masjid.
 */
public class Success {

    /**
     * Boxed, so a missing id stays null. The selection screen skips a tapped row whose id is null
     * instead of selecting it.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Reuses the logo type of the masjid-detail model, so both replies parse the "logo" object the
     * same way.
     */
    @SerializedName("logo")
    @Expose
    private Logo logo;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Logo getLogo() {
        return logo;
    }

    public void setLogo(Logo logo) {
        this.logo = logo;
    }
}
