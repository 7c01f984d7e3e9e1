/*
 * Holds one masjid service as Gson reads it from the server JSON: each field is filled from the
 * key named in its @SerializedName, and the getters and setters only read and write those fields,
 * with no checks or defaults. A missing key leaves its field null, so callers must null-check
 * before unboxing the Integer values.
 */
package com.garmemex.kindwoodapp.masjidservices.http.models.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One masjid service. Serializable because it travels to MasjidServiceDetailActivity as the
 * "serviceItem" extra.
 */
public class Success implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("enabled")
    @Expose
    private Integer enabled;
    /**
     * Java serialization of a Success also writes icon and image, so Icon and Image must be
     * Serializable or writing the extra throws NotSerializableException.
     */
    @SerializedName("icon")
    @Expose
    private Icon icon;
    @SerializedName("image")
    @Expose
    private Image image;
    /**
     * Timestamps stay as the raw strings the server sent; nothing here parses them.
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

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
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
