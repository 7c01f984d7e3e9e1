/*
 * Gson data class for one schedule entry, used in the API response list, in the stored DAO and in
 * by-date lookups. Each field is filled from the JSON key in its SerializedName. @Expose marks it
 * for Gson setups that only handle exposed fields. Every value is kept as a String except
 * masjid_id and id, which are Integer, so a missing key leaves them null instead of 0.
 */
package com.garmemex.kindwoodapp.ramadan.timetable.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RamadanScheduleSuccess {

    /**
     * Time strings such as this one are kept exactly as sent; nothing here parses or checks their
     * format.
     */
    @SerializedName("taraweeh_time")
    @Expose
    private String taraweehTime;
    @SerializedName("imam")
    @Expose
    private String imam;
    @SerializedName("iftar_time")
    @Expose
    private String iftarTime;
    @SerializedName("sahr_time")
    @Expose
    private String sahrTime;
    /**
     * Both timestamps are raw strings from the server, not converted to date objects.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Kept as text; getQayamByDate filters with date = ? on a string argument, so a lookup must
     * use the same text form.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * The juzz range is two strings, to and from, read separately and not checked against each
     * other.
     */
    @SerializedName("taraweeh_juzz_to")
    @Expose
    private String taraweehJuzzTo;
    @SerializedName("taraweeh_juzz_from")
    @Expose
    private String taraweehJuzzFrom;
    /**
     * Integer rather than int, so an absent masjid_id stays null.
     */
    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The Java name spells tahajud with one j while the JSON key is tahajjud_time; the getter and
     * setter follow the Java spelling.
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
