/*
 * Holds one promotion entry as Gson maps it from the JSON, key by key, and is also the base of
 * Local, so every field and accessor here applies to plain tiles too. Only localImagePath is
 * filled on the device rather than by the server. The accessors do no checks: missing keys read
 * back as null, and the numeric fields are boxed Integers that throw NullPointerException if
 * unboxed while null.
 */
package com.garmemex.kindwoodapp.promotions.https.models.wrappers;

import com.garmemex.kindwoodapp.home.http.model.wrappers.Medium;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of a horizontal promotions strip.
 */
public class Super {

    /**
     * Compare the Integer fields with equals, not ==, which compares boxed references.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * attachment and media come from separate keys; either can be null independently of the other.
     */
    @SerializedName("attachment")
    @Expose
    private Attachment attachment;
    @SerializedName("media")
    @Expose
    private List<Medium> media;
    /**
     * Colours are kept as the raw strings the server sent; nothing here checks or parses them.
     */
    @SerializedName("background_color")
    @Expose
    private String backgroundColor;
    @SerializedName("font_color")
    @Expose
    private String fontColor;
    @SerializedName("is_enabled")
    @Expose
    private Integer isEnabled;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * order is a boxed Integer, so sorting by it must handle null for entries whose JSON lacks the
     * key.
     */
    @SerializedName("order")
    @Expose
    private Integer order;
    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;
    /**
     * Path of the downloaded image on the device; never sent by the server.
     */
    private transient String localImagePath;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    public List<Medium> getMedia() {
        return media;
    }

    public void setMedia(List<Medium> media) {
        this.media = media;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public Integer getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Integer isEnabled) {
        this.isEnabled = isEnabled;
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

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Integer getMasjidId() {
        return masjidId;
    }

    public void setMasjidId(Integer masjidId) {
        this.masjidId = masjidId;
    }

    /**
     * Because the field is transient, Gson neither reads nor writes it, so it is null on every
     * object Gson creates until a caller sets it.
     */
    public String getLocalImagePath() {
        return localImagePath;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

}
