/*
 * Gson model for a response section holding three lists of Dua, read from the JSON keys quote, dua
 * and sunnah.
 */
package com.garmemex.kindwoodapp.quotes.https.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Success {

    /**
     * Each list starts null and stays null when its key is absent from the JSON, so callers must
     * check for null before use.
     */
    @SerializedName("quote")
    @Expose
    private List<Dua> quote = null;
    @SerializedName("dua")
    @Expose
    private List<Dua> dua = null;
    @SerializedName("sunnah")
    @Expose
    private List<Dua> sunnah = null;

    public List<Dua> getQuote() {
        return quote;
    }

    public void setQuote(List<Dua> quote) {
        this.quote = quote;
    }

    public List<Dua> getDua() {
        return dua;
    }

    public void setDua(List<Dua> dua) {
        this.dua = dua;
    }

    public List<Dua> getSunnah() {
        return sunnah;
    }

    public void setSunnah(List<Dua> sunnah) {
        this.sunnah = sunnah;
    }

}
