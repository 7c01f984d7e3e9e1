/*
 * Carries one page of notifications as Gson reads it: the rows in data and the server's from, to,
 * total and per_page counters.
 */
package com.garmemex.kindwoodapp.notifications.https.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of notifications with the paging values of the server.
 */
public class NotificationsSuccess {

    @SerializedName("data")
    @Expose
    private List<Datum> data;
    /**
     * The paging fields have no setters, so only Gson fills them, by reflection; each stays null
     * when the server omits its key.
     */
    @SerializedName("from")
    @Expose
    private Integer from;
    @SerializedName("to")
    @Expose
    private Integer to;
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

    public Integer getTo() {
        return to;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getPerPage() {
        return perPage;
    }
}
