/*
 * Holds one amaal entry that Gson maps from the server JSON key by key, plus the list code the app
 * stores beside it; the getters and setters copy values in and out with no validation. Every
 * numeric field is a boxed Integer, so a missing key or an unset code reads back as null, and
 * unboxing it into an int throws NullPointerException.
 */
package com.garmemex.kindwoodapp.monthsamaal.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One amaal of an Islamic month. Serializable because it travels to AmaalDetailActivity as the
 * "key_bundle_amaal" extra.
 */
public class MonthsAmaalSuccess implements Serializable {

    /**
     * Compare these Integer fields with equals or intValue: == on two Integer objects compares
     * references, so two ids of 1000 from separate objects can test unequal, while values from
     * -128 to 127 often match only because of the boxing cache.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("category")
    @Expose
    private Integer category;
    /**
     * Local list code, not sent by the server: 1 for ahkam, 2 for waqiyat; stored as
     * tbl_monthly_amaal.amaal_id.
     */
    @SerializedName("ahkam")
    @Expose
    private Integer ahkam;
    @SerializedName("month")
    @Expose
    private Integer month;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("ref")
    @Expose
    private String ref;
    /**
     * created_at and updated_at stay as the server's raw strings; nothing here parses them into
     * dates.
     */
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

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public Integer getAhkam() {
        return ahkam;
    }

    public void setAhkam(Integer ahkam) {
        this.ahkam = ahkam;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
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
