/*
 * Gson model of one media file, Serializable so it can travel inside the serialized objects that
 * hold it. Each field maps to the snake_case JSON key named in @SerializedName. On the slider
 * path, HomePresenter reads only collectionName and matches it exactly against "tablet" or
 * "mobile". A medium is dropped there only when its slide also has a rendition for the device.
 */
package com.garmemex.kindwoodapp.home.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One media file of a slide, album or promotion; collectionName tells the "mobile" and "tablet"
 * renditions apart.
 */
public class Medium implements Serializable {

    @SerializedName("model_id")
    @Expose
    private Integer modelId;
    /**
     * HomePresenter calls equals on its constant with this value as the argument, so a null here
     * never matches and causes no error.
     */
    @SerializedName("collection_name")
    @Expose
    private String collectionName;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("file_name")
    @Expose
    private String fileName;
    @SerializedName("mime_type")
    @Expose
    private String mimeType;
    @SerializedName("url")
    @Expose
    private String url;

    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
