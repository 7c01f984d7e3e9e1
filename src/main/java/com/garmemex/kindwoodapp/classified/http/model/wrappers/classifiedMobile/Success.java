package com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedMobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one board: its id (the category id the cards are stored under) and its mobile
 * cards.
 */
public class Success {

    /**
     * Integer: null when the JSON has no id, unlike the int id of the board model.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("mobile_cards")
    @Expose
    private List<MobileCard> mobileCards;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<MobileCard> getMobileCards() {
        return mobileCards;
    }

    public void setMobileCards(List<MobileCard> mobileCards) {
        this.mobileCards = mobileCards;
    }
}
