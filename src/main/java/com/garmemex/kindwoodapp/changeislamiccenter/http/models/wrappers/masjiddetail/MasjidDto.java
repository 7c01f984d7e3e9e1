/*
 * Gson model of a masjid as the server describes it. Scalar fields are filled from the JSON keys
 * named in their annotations, while logo, big_image, imams, settings, other_properties and meta
 * are parsed into the nested types Logo, BigImage, Imam, Setting, OtherProperties and Meta. The
 * accessors only read and write fields, so every reference, list or boxed number is null when its
 * key is missing, and callers do their own parsing, such as splitting the coordinates at the
 * comma. It is also embedded in the user record as the masjid field of Data.
 */
package com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Masjid details; coordinates is "lat,lng".
 */
public class MasjidDto {

    /**
     * id is a boxed Integer; Data keeps its own masjidId beside the nested MasjidDto, and nothing
     * here keeps the two equal.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * masjidCode is a string separate from the numeric id.
     */
    @SerializedName("masjid_code")
    @Expose
    private String masjidCode;
    /**
     * notificationTopic is stored as sent, and no topic subscription happens in this class.
     */
    @SerializedName("notification_topic")
    @Expose
    private String notificationTopic;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Address parts (address, zip, city, state and country) are separate strings, and no combined
     * address is built here.
     */
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("zip")
    @Expose
    private String zip;
    /**
     * coordinates is not parsed here; for "24.86,67.00", a caller splitting at the comma gets
     * "24.86" and "67.00", and must handle null or a missing comma itself.
     */
    @SerializedName("coordinates")
    @Expose
    private String coordinates;
    @SerializedName("contact_name")
    @Expose
    private String contactName;
    /**
     * phone1 and phone2 map to phone_1 and phone_2 and are independent of each other; either may
     * be null.
     */
    @SerializedName("phone_1")
    @Expose
    private String phone1;
    @SerializedName("phone_2")
    @Expose
    private String phone2;
    @SerializedName("logo")
    @Expose
    private Logo logo;
    @SerializedName("big_image")
    @Expose
    private BigImage bigImage;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * status is a boxed Integer whose meaning is not interpreted here, and unboxing it when the
     * key is absent throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * createdAt is the server's timestamp string; unlike the imam model, this class has no
     * updatedAt field.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Colours arrive as strings and are not parsed; converting them is left to callers, which must
     * cope with null or malformed text.
     */
    @SerializedName("primary_color")
    @Expose
    private String primaryColor;
    @SerializedName("accent_color")
    @Expose
    private String accentColor;
    /**
     * imams and settings are null, not empty, when their keys are missing, so iterate them only
     * after a null check.
     */
    @SerializedName("imams")
    @Expose
    private List<Imam> imams;
    @SerializedName("settings")
    @Expose
    private List<Setting> settings;
    /**
     * otherProperties and meta are single nested objects and are likewise null when their keys are
     * absent.
     */
    @SerializedName("other_properties")
    @Expose
    private OtherProperties otherProperties;
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMasjidCode() {
        return masjidCode;
    }

    public void setMasjidCode(String masjidCode) {
        this.masjidCode = masjidCode;
    }

    public String getNotificationTopic() {
        return notificationTopic;
    }

    public void setNotificationTopic(String notificationTopic) {
        this.notificationTopic = notificationTopic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public Logo getLogo() {
        return logo;
    }

    public void setLogo(Logo logo) {
        this.logo = logo;
    }

    public BigImage getBigImage() {
        return bigImage;
    }

    public void setBigImage(BigImage bigImage) {
        this.bigImage = bigImage;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(String accentColor) {
        this.accentColor = accentColor;
    }

    public List<Imam> getImams() {
        return imams;
    }

    public void setImams(List<Imam> imams) {
        this.imams = imams;
    }

    public List<Setting> getSettings() {
        return settings;
    }

    public void setSettings(List<Setting> settings) {
        this.settings = settings;
    }

    public OtherProperties getOtherProperties() {
        return otherProperties;
    }

    public void setOtherProperties(OtherProperties otherProperties) {
        this.otherProperties = otherProperties;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
