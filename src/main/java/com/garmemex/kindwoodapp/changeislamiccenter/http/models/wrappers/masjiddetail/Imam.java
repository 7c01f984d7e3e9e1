/*
 * Gson model of one entry of a masjid's "imams" array: scalar fields come from their JSON keys and
 * the picture is parsed into a nested Image, with accessors that neither check nor convert.
 * Numeric fields are boxed Integers, so absent keys leave null.
 */
package com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One imam of the masjid.
 */
public class Imam {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * masjidId repeats the owning masjid's id as the server sends it; nothing here checks that it
     * matches the MasjidDto the imam sits in.
     */
    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Contact strings are passed through unformatted, and phone and email are not validated.
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * attachmentId and image are separate fields from the JSON; the id is not used to build or
     * look up the image here.
     */
    @SerializedName("attachment_id")
    @Expose
    private Integer attachmentId;
    /**
     * Timestamps stay as the server's strings.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * image is null when the imam has no "image" key, so getImage().getUrl() needs a null check
     * first.
     */
    @SerializedName("image")
    @Expose
    private Image image;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(Integer attachmentId) {
        this.attachmentId = attachmentId;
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

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }
}
