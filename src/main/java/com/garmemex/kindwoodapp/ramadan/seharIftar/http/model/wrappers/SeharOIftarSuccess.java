/*
 * Gson model of one Sehar or Iftar request as the API returns it, with the requesting user nested
 * as a SeharOIftarUser under the "user" key. Every field is a boxed Integer or a String. A key
 * that is missing or null in the JSON therefore leaves the field null rather than 0 or empty, and
 * the getters return that null. Times and dates stay as raw strings, and parsing them is left to
 * whoever reads the object.
 */
package com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One Sehar or Iftar request. sehrOrIftar is 0 for Sehar and 1 for Iftar, approved is 1 once the masjid
 * approved it, times are "HH:mm:ss" and the date comes as "yyyy-MM-dd HH:mm:ss".
 */
public class SeharOIftarSuccess {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * This field is boxed, so code such as getSehrOrIftar() == 0 unboxes it and throws a
     * NullPointerException when the key was absent; check for null or compare with equals.
     */
    @SerializedName("sehr_or_iftar")
    @Expose
    private Integer sehrOrIftar;
    @SerializedName("from_time")
    @Expose
    private String fromTime;
    @SerializedName("to_time")
    @Expose
    private String toTime;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("approved")
    @Expose
    private Integer approved;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;
    /**
     * Filled from the nested JSON object; it stays null when the response has no "user" entry, so
     * check it before reading its fields.
     */
    @SerializedName("user")
    @Expose
    private SeharOIftarUser user;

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

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getSehrOrIftar() {
        return sehrOrIftar;
    }

    public void setSehrOrIftar(Integer sehrOrIftar) {
        this.sehrOrIftar = sehrOrIftar;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getApproved() {
        return approved;
    }

    public void setApproved(Integer approved) {
        this.approved = approved;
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

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public SeharOIftarUser getUser() {
        return user;
    }

    public void setUser(SeharOIftarUser user) {
        this.user = user;
    }
}
