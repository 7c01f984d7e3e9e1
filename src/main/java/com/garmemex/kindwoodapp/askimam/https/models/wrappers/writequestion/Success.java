/*
 * Holds one question record as Gson maps it to and from JSON, with each field bound to the
 * snake_case key named in its SerializedName annotation.
 */
package com.garmemex.kindwoodapp.askimam.https.models.wrappers.writequestion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field carries Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation still
 * reads and writes all eight of them.
 */
public class Success {
    /**
     * askImamCategoryId and isPrivate are typed String, while masjidId, askBy and id are boxed
     * Integer. A key missing from the JSON therefore leaves a numeric field null rather than 0.
     */
    @SerializedName("ask_imam_category_id")
    @Expose
    private String askImamCategoryId;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("is_private")
    @Expose
    private String isPrivate;
    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;
    @SerializedName("ask_by")
    @Expose
    private Integer askBy;
    /**
     * Both timestamps stay as raw strings; no parsing or date format is applied in this class.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("id")
    @Expose
    private Integer id;

    public String getAskImamCategoryId() {
        return askImamCategoryId;
    }

    public void setAskImamCategoryId(String askImamCategoryId) {
        this.askImamCategoryId = askImamCategoryId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(String isPrivate) {
        this.isPrivate = isPrivate;
    }

    public Integer getMasjidId() {
        return masjidId;
    }

    public void setMasjidId(Integer masjidId) {
        this.masjidId = masjidId;
    }

    public Integer getAskBy() {
        return askBy;
    }

    public void setAskBy(Integer askBy) {
        this.askBy = askBy;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

}
