/*
 * Immutable Gson model of one board. Gson fills the fields by reflection, and the constructor sets
 * every field for code that builds a board itself. There are only getters, so a board cannot
 * change after it is made. The primitive int fields read 0 when their keys are missing, while the
 * string and list fields stay null. The three timestamps are kept as raw text and never parsed
 * here.
 */
package com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories;

import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedMobile.MobileCard;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one board (category) with its media and its mobile cards.
 */
public class SuccessItem {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("other_properties")
    private OtherProperties otherProperties;
    /**
     * Primitive, so a board without "masjid_id" reads as masjid 0 rather than null.
     */
    @SerializedName("masjid_id")
    private int masjidId;
    @SerializedName("status")
    private int status;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("deleted_at")
    private String deletedAt;
    /**
     * Board media use this package's Media type, not the Medium type the mobile cards use.
     */
    @SerializedName("media")
    private List<Media> media;
    /**
     * The same MobileCard type the classifiedMobile board wrapper uses, so cards from either reply
     * can be handled alike.
     */
    @SerializedName("mobile_cards")
    private List<MobileCard> mobileCards;

    public SuccessItem(int id, String name, String description, OtherProperties otherProperties, int masjidId,
                       int status, String createdAt, String updatedAt, String deletedAt, List<Media> media,
                       List<MobileCard> mobileCards) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.otherProperties = otherProperties;
        this.masjidId = masjidId;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
        this.media = media;
        this.mobileCards = mobileCards;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public OtherProperties getOtherProperties() {
        return otherProperties;
    }

    public int getMasjidId() {
        return masjidId;
    }

    public int getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public List<Media> getMedia() {
        return media;
    }

    public List<MobileCard> getMobileCards() {
        return mobileCards;
    }
}
