/*
 * Holds one entry of the live streaming response as Gson maps it: scalar keys become boxed or
 * string fields, and the nested "cover" object becomes a Cover. The class only stores and returns
 * values. Every field is exposed and renamed from its snake_case key, and any absent key leaves
 * its field null.
 */
package com.garmemex.kindwoodapp.livestreaming.https.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One streamed video; videoId is what the player loads, videoUrl is what gets shared.
 */
public class LiveStreamingSuccess {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("author")
    @Expose
    private String author;
    /**
     * The length arrives as text and is not parsed here, so any formatting or conversion is up to
     * the caller.
     */
    @SerializedName("video_length")
    @Expose
    private String videoLength;
    /**
     * Only a number, separate from the nested cover object below. The picture's URL is reached
     * through getCover().getUrl(), not through this field.
     */
    @SerializedName("cover_image")
    @Expose
    private Integer coverImage;
    @SerializedName("video_url")
    @Expose
    private String videoUrl;
    @SerializedName("video_id")
    @Expose
    private String videoId;
    /**
     * A boxed Integer, not a boolean. Test it with equals, or with intValue after a null check: ==
     * on two Integer objects compares references, and unboxing null throws.
     */
    @SerializedName("is_enabled")
    @Expose
    private Integer isEnabled;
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
     * Null when the response has no cover object, so check getCover() before reading its fields.
     */
    @SerializedName("cover")
    @Expose
    private Cover cover;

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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public Integer getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(Integer coverImage) {
        this.coverImage = coverImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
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

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Cover getCover() {
        return cover;
    }

    public void setCover(Cover cover) {
        this.cover = cover;
    }
}
