/*
 * Gson maps each field to its JSON key. The boxed Integer fields stay null when a key is missing,
 * while subscribersCount is a primitive and reads 0 instead. The same class is rebuilt from the
 * table rows, so it can carry either reservation signal: the subscriber list from the server or
 * the stored count. The nested Image is Serializable too, which lets the whole event go into an
 * extra.
 */
package com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One event as the server sends it and as tbl_events stores it. Serializable because it travels
 * to EventDetailActivity as the "eventItem" extra.
 */
public class Success implements Serializable {

    /**
     * Boxed, so it can be null; it must be checked before unboxing.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;
    @SerializedName("created_by")
    @Expose
    private Integer createdBy;
    /**
     * Null when the event has no picture; callers must check before reading the URL.
     */
    @SerializedName("image")
    @Expose
    private Image image;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Stays null when the server omits it, as opposed to 0 seats.
     */
    @SerializedName("seats")
    @Expose
    private Integer seats;
    /**
     * This flag and isReminded are kept as the integers sent; nothing here turns them into
     * booleans.
     */
    @SerializedName("is_reservable")
    @Expose
    private Integer isReservable;
    @SerializedName("is_reminded")
    @Expose
    private Integer isReminded;
    /**
     * The raw type code; no mapping to names is done in this class.
     */
    @SerializedName("event_type")
    @Expose
    private Integer eventType;
    @SerializedName("organize_by")
    @Expose
    private String organizeBy;
    /**
     * WearEventsListAdapter parses this and toDate with the pattern "yyyy-MM-dd HH:mm:ss", so
     * other shapes will not format there.
     */
    @SerializedName("from_date")
    @Expose
    private String fromDate;
    @SerializedName("to_date")
    @Expose
    private String toDate;
    /**
     * Both timestamps are kept as raw strings and never parsed here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * The current user's subscriptions to this event; a non-empty list means reserved.
     */
    @SerializedName("subscribers")
    @Expose
    private List<Object> subscribers = null;
    /**
     * Read back from tbl_events.subscribers_count; a positive value means reserved.
     */
    @SerializedName("subscribers_count")
    @Expose
    private int subscribersCount;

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

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getSeats() {
        return seats;
    }

    public void setSeats(Integer seats) {
        this.seats = seats;
    }

    public Integer getIsReservable() {
        return isReservable;
    }

    public void setIsReservable(Integer isReservable) {
        this.isReservable = isReservable;
    }

    public Integer getIsReminded() {
        return isReminded;
    }

    public void setIsReminded(Integer isReminded) {
        this.isReminded = isReminded;
    }

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public String getOrganizeBy() {
        return organizeBy;
    }

    public void setOrganizeBy(String organizeBy) {
        this.organizeBy = organizeBy;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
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

    /**
     * Can return null when the key was absent, so a null check comes before any emptiness check.
     */
    public List<Object> getSubscribers() {
        return subscribers;
    }

    public void setSubscribers(List<Object> subscribers) {
        this.subscribers = subscribers;
    }

    /**
     * Reads 0 when the count was never set, which counts as not reserved.
     */
    public int getSubscribersCount() {
        return subscribersCount;
    }

    public void setSubscribersCount(int subscribersCount) {
        this.subscribersCount = subscribersCount;
    }
}
