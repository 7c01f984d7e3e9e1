/*
 * Gson model of one notification row from the server's data list. The four paging fields carry no
 * annotations and are filled only when a row is read back from the local database. HomePresenter
 * reads total from the first stored row to size the list when offline. It passes type to its
 * navigation switch when a notification is opened.
 */
package com.garmemex.kindwoodapp.home.http.model.wrappers.notifcations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification. from, to, total and perPage are filled only from the local database, which
 * stores the page values on every row.
 */
public class Datum {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("created_by")
    @Expose
    private Integer createdBy;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * HomePresenter opens prayer timings for 0, promotions for 1, quotes for 2 and events for 4.
     * Any other value, or null, opens nothing.
     */
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Kept as the server's strings. No shown code reads delivered, sendType or country.
     */
    @SerializedName("delivered")
    @Expose
    private String delivered;
    @SerializedName("send_type")
    @Expose
    private String sendType;
    @SerializedName("country")
    @Expose
    private String country;
    private Integer from;
    private Integer to;
    /**
     * On a stored row this is the server's total of all notifications, used as the record count
     * when offline. For example, 45 on the server with only 20 rows stored still reports 45, so
     * paging stays bounded by the server's count.
     */
    private Integer total;
    private Integer perPage;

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

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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

    public String getDelivered() {
        return delivered;
    }

    public void setDelivered(String delivered) {
        this.delivered = delivered;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Null on rows that come straight from the server, since the page values sit on
     * NotificationsSuccess there.
     */
    public Integer getFrom() {
        return from;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public Integer getTo() {
        return to;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getPerPage() {
        return perPage;
    }

    public void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }
}
