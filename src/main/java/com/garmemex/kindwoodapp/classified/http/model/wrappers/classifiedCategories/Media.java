/*
 * Holds one media record as read by Gson, with each field tied to its snake_case JSON key by
 * @SerializedName; the accessors read and write the fields directly with no checks or conversions,
 * so any value, null included, is stored as given.
 */
package com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Media {

    /**
     * Fields typed List<Object> or Object receive Gson's generic forms, so JSON objects become
     * maps, arrays become lists and numbers become doubles; callers must cast or inspect each
     * element.
     */
    @SerializedName("manipulations")
    private List<Object> manipulations;
    /**
     * Primitive int fields stay 0 when their key is missing from the JSON, so a 0 cannot be told
     * apart from an absent value.
     */
    @SerializedName("order_column")
    private int orderColumn;
    @SerializedName("file_name")
    private String fileName;
    @SerializedName("model_type")
    private String modelType;
    /**
     * Timestamps are kept as the raw strings from the JSON; nothing here parses or validates them.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("model_id")
    private int modelId;
    @SerializedName("custom_properties")
    private List<Object> customProperties;
    @SerializedName("url")
    private String url;
    @SerializedName("disk")
    private String disk;
    /**
     * Held as an int, so a size above Integer.MAX_VALUE cannot be represented and Gson fails to
     * parse it.
     */
    @SerializedName("size")
    private int size;
    @SerializedName("responsive_images")
    private List<Object> responsiveImages;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("mime_type")
    private String mimeType;
    @SerializedName("name")
    private String name;
    @SerializedName("id")
    private int id;
    @SerializedName("collection_name")
    private String collectionName;
    @SerializedName("conversion")
    private Object conversion;

    /**
     * Sets url alone; every other field keeps its default of null or 0 until a setter runs. Having
     * no no-argument constructor to call, Gson builds instances without running this one, so
     * parsed objects take url only from the JSON.
     */
    public Media(String url) {
        this.url = url;
    }

    public void setManipulations(List<Object> manipulations) {
        this.manipulations = manipulations;
    }

    public List<Object> getManipulations() {
        return manipulations;
    }

    public void setOrderColumn(int orderColumn) {
        this.orderColumn = orderColumn;
    }

    public int getOrderColumn() {
        return orderColumn;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getModelType() {
        return modelType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public int getModelId() {
        return modelId;
    }

    public void setCustomProperties(List<Object> customProperties) {
        this.customProperties = customProperties;
    }

    public List<Object> getCustomProperties() {
        return customProperties;
    }

    /**
     * Overwrites whatever url the constructor was given.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setDisk(String disk) {
        this.disk = disk;
    }

    public String getDisk() {
        return disk;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public void setResponsiveImages(List<Object> responsiveImages) {
        this.responsiveImages = responsiveImages;
    }

    public List<Object> getResponsiveImages() {
        return responsiveImages;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setConversion(Object conversion) {
        this.conversion = conversion;
    }

    public Object getConversion() {
        return conversion;
    }
}
