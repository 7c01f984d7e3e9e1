/*
 * Holds one collection item as Gson maps it from the JSON, with one field for each key named in
 * its @SerializedName and plain getters and setters that store whatever they are given. The text
 * fields (Quran Arabic and translation, Arabic, roman, translation, hadith, fazail, description,
 * waqiah, reference) come from separate keys, so any of them may be null for an item that lacks
 * it. The nested Audio, Image and Type objects are Serializable as well, so Java serialization can
 * write the whole item as one extra.
 */
package com.garmemex.kindwoodapp.quotes.https.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One item of the Islamic collection (a quote, dua or sunnah); it travels between screens as
 * a Serializable extra.
 */
public class Dua implements Serializable {

    /**
     * The Integer fields are boxed: they are null when the key is absent, they throw
     * NullPointerException if unboxed then, and == between two of them compares references, so two
     * ids of 1000 from separate objects can test unequal; use equals or intValue.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("hash")
    @Expose
    private String hash;
    /**
     * typeId and the nested type object are mapped from different keys, and nothing here keeps
     * them in step; a setter on one leaves the other unchanged.
     */
    @SerializedName("type_id")
    @Expose
    private Integer typeId;
    @SerializedName("category_map_id")
    @Expose
    private Integer categoryMapId;
    /**
     * order is kept as sent; sorting by it must handle null.
     */
    @SerializedName("order")
    @Expose
    private Integer order;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * quran_arabic and quran_translation are separate keys from arabic and translation; Gson fills
     * each pair independently.
     */
    @SerializedName("quran_arabic")
    @Expose
    private String quranArabic;
    @SerializedName("quran_translation")
    @Expose
    private String quranTranslation;
    @SerializedName("arabic")
    @Expose
    private String arabic;
    @SerializedName("roman")
    @Expose
    private String roman;
    @SerializedName("translation")
    @Expose
    private String translation;
    @SerializedName("hadith")
    @Expose
    private String hadith;
    @SerializedName("fazail")
    @Expose
    private String fazail;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("waqiah")
    @Expose
    private String waqiah;
    @SerializedName("reference")
    @Expose
    private String reference;
    /**
     * audio is null when the item has no "audio" key; callers must check it before reading its url
     * or filename.
     */
    @SerializedName("audio")
    @Expose
    private Audio audio;
    @SerializedName("image")
    @Expose
    private Image image;
    @SerializedName("enabled")
    @Expose
    private Integer enabled;
    /**
     * date stays the raw string from the JSON; nothing here parses it.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * category is a String here, while categoryMapId is a separate Integer key.
     */
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * isFavourite is a plain Integer; setIsFavourite changes only this object's field and stores
     * nothing elsewhere.
     */
    @SerializedName("is_favourite")
    @Expose
    private Integer isFavourite;
    @SerializedName("type")
    @Expose
    private Type type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public Integer getCategoryMapId() {
        return categoryMapId;
    }

    public void setCategoryMapId(Integer categoryMapId) {
        this.categoryMapId = categoryMapId;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuranArabic() {
        return quranArabic;
    }

    public void setQuranArabic(String quranArabic) {
        this.quranArabic = quranArabic;
    }

    public String getQuranTranslation() {
        return quranTranslation;
    }

    public void setQuranTranslation(String quranTranslation) {
        this.quranTranslation = quranTranslation;
    }

    public String getArabic() {
        return arabic;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }

    public String getRoman() {
        return roman;
    }

    public void setRoman(String roman) {
        this.roman = roman;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getHadith() {
        return hadith;
    }

    public void setHadith(String hadith) {
        this.hadith = hadith;
    }

    public String getFazail() {
        return fazail;
    }

    public void setFazail(String fazail) {
        this.fazail = fazail;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWaqiah() {
        return waqiah;
    }

    public void setWaqiah(String waqiah) {
        this.waqiah = waqiah;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public Audio getAudio() {
        return audio;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(Integer isFavourite) {
        this.isFavourite = isFavourite;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

}
