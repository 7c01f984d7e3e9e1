/*
 * Holds one entry of the JSON list that Gson maps into this class, with @SerializedName tying each
 * snake_case key to a camelCase field. Every value is stored as sent: the two identifiers as boxed
 * Integers, and the date, each prayer or sun time and the two timestamps as plain Strings, with no
 * parsing or time-zone handling. Keys missing from the JSON leave their field null, so callers
 * must check before use. @Expose only takes effect when the Gson instance is built to exclude
 * fields lacking it; otherwise every field here is read and written anyway.
 */
package com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrayerTimingsSuccess
{

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Boxed so that an absent or null masjid_id stays null rather than turning into 0.
     */
    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;
    /**
     * Kept as the raw string from the response; no date format is checked here.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Each of the five prayers has an _a and an _i field mapped from matching JSON keys; both are
     * opaque strings here.
     */
    @SerializedName("fajr_a")
    @Expose
    private String fajrA;
    @SerializedName("fajr_i")
    @Expose
    private String fajrI;
    @SerializedName("sunrise")
    @Expose
    private String sunrise;
    @SerializedName("dahur_a")
    @Expose
    private String dahurA;
    @SerializedName("dahur_i")
    @Expose
    private String dahurI;
    @SerializedName("asar_a")
    @Expose
    private String asarA;
    @SerializedName("asar_i")
    @Expose
    private String asarI;
    @SerializedName("magrib_a")
    @Expose
    private String magribA;
    @SerializedName("magrib_i")
    @Expose
    private String magribI;
    /**
     * Sunrise and sunset have a single field each, unlike the paired prayer fields.
     */
    @SerializedName("sunset")
    @Expose
    private String sunset;
    @SerializedName("isha_a")
    @Expose
    private String ishaA;
    @SerializedName("isha_i")
    @Expose
    private String ishaI;
    /**
     * Both timestamps are kept as strings exactly as the server formats them.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Accessors neither validate nor convert; a setter stores whatever it is given, null included.
     */
    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public Integer getMasjidId()
    {
        return masjidId;
    }

    public void setMasjidId(Integer masjidId)
    {
        this.masjidId = masjidId;
    }

    public String getDate()
    {
        return date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public String getFajrA()
    {
        return fajrA;
    }

    public void setFajrA(String fajrA)
    {
        this.fajrA = fajrA;
    }

    public String getFajrI()
    {
        return fajrI;
    }

    public void setFajrI(String fajrI)
    {
        this.fajrI = fajrI;
    }

    public String getSunrise()
    {
        return sunrise;
    }

    public void setSunrise(String sunrise)
    {
        this.sunrise = sunrise;
    }

    public String getDahurA()
    {
        return dahurA;
    }

    public void setDahurA(String dahurA)
    {
        this.dahurA = dahurA;
    }

    public String getDahurI()
    {
        return dahurI;
    }

    public void setDahurI(String dahurI)
    {
        this.dahurI = dahurI;
    }

    public String getAsarA()
    {
        return asarA;
    }

    public void setAsarA(String asarA)
    {
        this.asarA = asarA;
    }

    public String getAsarI()
    {
        return asarI;
    }

    public void setAsarI(String asarI)
    {
        this.asarI = asarI;
    }

    public String getMagribA()
    {
        return magribA;
    }

    public void setMagribA(String magribA)
    {
        this.magribA = magribA;
    }

    public String getMagribI()
    {
        return magribI;
    }

    public void setMagribI(String magribI)
    {
        this.magribI = magribI;
    }

    public String getSunset()
    {
        return sunset;
    }

    public void setSunset(String sunset)
    {
        this.sunset = sunset;
    }

    public String getIshaA()
    {
        return ishaA;
    }

    public void setIshaA(String ishaA)
    {
        this.ishaA = ishaA;
    }

    public String getIshaI()
    {
        return ishaI;
    }

    public void setIshaI(String ishaI)
    {
        this.ishaI = ishaI;
    }

    public String getCreatedAt()
    {
        return createdAt;
    }

    public void setCreatedAt(String createdAt)
    {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt()
    {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt)
    {
        this.updatedAt = updatedAt;
    }
}
