/*
 * Holds one day's Ramadan timetable entry as Gson reads it from a JSON response. Each field is
 * bound to a snake_case key by @SerializedName, and the getters and setters only pass values
 * through. The date, the times and the timestamps stay as raw strings, so any parsing or
 * formatting is left to whatever displays them.
 */
package com.garmemex.kindwoodapp.ramadantimetable.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RamadanScheduleSuccess {

    /**
     * A boxed Integer rather than int, so an absent or null JSON value leaves null here instead of
     * 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Kept exactly as the server sends it; nothing here checks its format or compares it with
     * iftarTime.
     */
    @SerializedName("sahr_time")
    @Expose
    private String sahrTime;
    @SerializedName("iftar_time")
    @Expose
    private String iftarTime;
    @SerializedName("taraweeh_time")
    @Expose
    private String taraweehTime;
    /**
     * The juzz range is a pair of plain strings, from and to, with no check that from comes before
     * to.
     */
    @SerializedName("taraweeh_juzz_from")
    @Expose
    private String taraweehJuzzFrom;
    @SerializedName("taraweeh_juzz_to")
    @Expose
    private String taraweehJuzzTo;
    /**
     * The Java field is tahajudTime while the JSON key is tahajjud_time. The annotation decides
     * the mapping, not the field name, so renaming the field does not affect parsing, but changing
     * the key string does.
     */
    @SerializedName("tahajjud_time")
    @Expose
    private String tahajudTime;
    @SerializedName("tahajjud_imam")
    @Expose
    private String tahajjudImam;

    public String getTahajudTime() {
        return tahajudTime;
    }

    public void setTahajudTime(String tahajudTime) {
        this.tahajudTime = tahajudTime;
    }

    public String getTahajjudImam() {
        return tahajjudImam;
    }

    public void setTahajjudImam(String tahajjudImam) {
        this.tahajjudImam = tahajjudImam;
    }

    /**
     * Fields declared after the accessors are read the same way, because Gson binds by annotation
     * and not by position in the class.
     */
    @SerializedName("imam")
    @Expose
    private String imam;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSahrTime() {
        return sahrTime;
    }

    public void setSahrTime(String sahrTime) {
        this.sahrTime = sahrTime;
    }

    public String getIftarTime() {
        return iftarTime;
    }

    public void setIftarTime(String iftarTime) {
        this.iftarTime = iftarTime;
    }

    public String getTaraweehTime() {
        return taraweehTime;
    }

    public void setTaraweehTime(String taraweehTime) {
        this.taraweehTime = taraweehTime;
    }

    public String getTaraweehJuzzFrom() {
        return taraweehJuzzFrom;
    }

    public void setTaraweehJuzzFrom(String taraweehJuzzFrom) {
        this.taraweehJuzzFrom = taraweehJuzzFrom;
    }

    public String getTaraweehJuzzTo() {
        return taraweehJuzzTo;
    }

    public void setTaraweehJuzzTo(String taraweehJuzzTo) {
        this.taraweehJuzzTo = taraweehJuzzTo;
    }

    public String getImam() {
        return imam;
    }

    public void setImam(String imam) {
        this.imam = imam;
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
