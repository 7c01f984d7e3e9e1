/*
 * Gson model of one page of the notifications reply. HomePresenter treats a null data list as a
 * failed load. It takes total, with null counted as 0, as the record count that stops pagination,
 * and it saves the whole page to the local database.
 */
package com.garmemex.kindwoodapp.home.http.model.wrappers.notifcations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of notifications with the paging values of the server.
 */
public class NotificationsSuccess {

    /**
     * The rows of this page. The screen's adapter appends them after the rows it already holds.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;
    @SerializedName("from")
    @Expose
    private Integer from;
    @SerializedName("to")
    @Expose
    private Integer to;
    /**
     * A missing total becomes 0 in HomePresenter, which stops any further page requests.
     */
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("per_page")
    @Expose
    private Integer perPage;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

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
