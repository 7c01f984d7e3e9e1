/*
 * Maps the is_featured and card_type keys with Gson; @Expose marks both fields for a Gson instance
 * set to include only exposed fields, and the accessors read and write them unchanged.
 */
package com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedMobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherProperties_ {

    /**
     * Boxed Boolean, so a missing key leaves null rather than false, and unboxing it without a
     * null check would throw.
     */
    @SerializedName("is_featured")
    @Expose
    private Boolean isFeatured;
    @SerializedName("card_type")
    @Expose
    private String cardType;

    /**
     * 
     * @return
     *     The isFeatured
     */
    public Boolean getIsFeatured() {
        return isFeatured;
    }

    /**
     * 
     * @param isFeatured
     *     The is_featured
     */
    public void setIsFeatured(Boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    /**
     * 
     * @return
     *     The cardType
     */
    public String getCardType() {
        return cardType;
    }

    /**
     * 
     * @param cardType
     *     The card_type
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

}
