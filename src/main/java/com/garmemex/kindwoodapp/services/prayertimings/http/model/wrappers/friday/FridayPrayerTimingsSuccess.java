/*
 * Gson model for one Friday record inside the jumma-v2 response, carrying its id, masjid id, date,
 * three numbered iqama and adhan times, and creation and update stamps. Each field maps a
 * snake_case JSON key through SerializedName, and Expose keeps it included when Gson is built to
 * skip unannotated fields.
 */
package com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.friday;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FridayPrayerTimingsSuccess {

    /**
     * Boxed Integer, not int, so an absent or null id in the JSON stays null rather than becoming
     * zero; callers must check before unboxing.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;
    /**
     * Kept as the raw JSON string; no date parsing happens here, so its format is whatever the
     * server sends.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * The iqama and adhan times come in three numbered slots, each a raw string; a slot absent
     * from the JSON is left null.
     */
    @SerializedName("iqama_time1")
    @Expose
    private String iqamaTime1;
    @SerializedName("iqama_time2")
    @Expose
    private String iqamaTime2;
    @SerializedName("iqama_time3")
    @Expose
    private String iqamaTime3;
    @SerializedName("adhan_time1")
    @Expose
    private String adhanTime1;
    @SerializedName("adhan_time2")
    @Expose
    private String adhanTime2;
    @SerializedName("adhan_time3")
    @Expose
    private String adhanTime3;
    /**
     * Creation and update stamps are stored as received and are not read by any logic in this
     * class.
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

    public String getIqamaTime1() {
        return iqamaTime1;
    }

    public void setIqamaTime1(String iqamaTime1) {
        this.iqamaTime1 = iqamaTime1;
    }

    public String getAdhanTime1() {
        return adhanTime1;
    }

    public void setAdhanTime1(String adhanTime1) {
        this.adhanTime1 = adhanTime1;
    }

    public String getIqamaTime2() {
        return iqamaTime2;
    }

    public void setIqamaTime2(String iqamaTime2) {
        this.iqamaTime2 = iqamaTime2;
    }

    public String getAdhanTime2() {
        return adhanTime2;
    }

    public void setAdhanTime2(String adhanTime2) {
        this.adhanTime2 = adhanTime2;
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

    public String getIqamaTime3() {
        return iqamaTime3;
    }

    public void setIqamaTime3(String iqamaTime3) {
        this.iqamaTime3 = iqamaTime3;
    }

    public String getAdhanTime3() {
        return adhanTime3;
    }

    public void setAdhanTime3(String adhanTime3) {
        this.adhanTime3 = adhanTime3;
    }
}
