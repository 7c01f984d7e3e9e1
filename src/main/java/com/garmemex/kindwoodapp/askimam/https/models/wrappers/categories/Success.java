/*
 * Gson data holder for one ask-imam category: each field is filled from the JSON key named in its
 * @SerializedName, and the getters and setters only read and write those fields, with no checks or
 * conversion. All numeric fields are boxed Integers, so a key that is missing or JSON null leaves
 * the field null rather than 0.
 */
package com.garmemex.kindwoodapp.askimam.https.models.wrappers.categories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ask-imam category as the server sends it and as tbl_question_categories stores it;
 * questionsCount is the number shown beside the name in the categories tab.
 */
public class Success {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * enabled is an Integer rather than a boolean, and unboxing it when the key was absent throws
     * NullPointerException.
     */
    @SerializedName("enabled")
    @Expose
    private Integer enabled;
    /**
     * order mirrors the JSON key "order"; nothing here sorts by it, so any ordering is up to the
     * caller.
     */
    @SerializedName("order")
    @Expose
    private Integer order;
    /**
     * Timestamps stay as the server's strings; no date parsing happens in this class.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("questions_count")
    @Expose
    private Integer questionsCount;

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

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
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

    public Integer getQuestionsCount() {
        return questionsCount;
    }

    public void setQuestionsCount(Integer questionsCount) {
        this.questionsCount = questionsCount;
    }
}
