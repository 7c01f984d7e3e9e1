/*
 * Gson fills this from the asset's JSON keys. A missing id reads as 0, since the field is a
 * primitive int, and a missing text key reads as null. Only id and categoryLevel2 have setters, so
 * every other field keeps its parsed value. It must be Serializable because DuaAzkarCategoryEnt,
 * which is Serializable, holds a list of these.
 */
package com.garmemex.kindwoodapp.duaoazkar.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the bundled ica_dua_o_azkar.json asset. Level 1 splits dua from azkar, level 2 is
 * the category shown in the list, and audio names a bundled "<audio>.mp3" asset (empty for none).
 */
public class DuaOAzkarEnt implements Serializable {

    /**
     * Defaults to 0 when the key is absent.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("category_level_1")
    @Expose
    private String categoryLevel1;
    /**
     * This level has a setter, so the grouping key can be rewritten after parsing. The other two
     * levels cannot.
     */
    @SerializedName("category_level_2")
    @Expose
    private String categoryLevel2;
    @SerializedName("category_level_3")
    @Expose
    private String categoryLevel3;
    @SerializedName("title")
    @Expose
    private String title;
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
    /**
     * Holds the JSON key "fazail"; getFacial returns it.
     */
    @SerializedName("fazail")
    @Expose
    private String facial;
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
     * An empty value means there is no audio. Otherwise the value is the asset's base name, with
     * ".mp3" added when the file is opened.
     */
    @SerializedName("audio")
    @Expose
    private String audio;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryLevel1() {
        return categoryLevel1;
    }

    public String getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setCategoryLevel2(String categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }

    public String getCategoryLevel3() {
        return categoryLevel3;
    }

    public String getTitle() {
        return title;
    }

    public String getArabic() {
        return arabic;
    }

    public String getRoman() {
        return roman;
    }

    public String getTranslation() {
        return translation;
    }

    public String getHadith() {
        return hadith;
    }

    public String getFacial() {
        return facial;
    }

    public String getDescription() {
        return description;
    }

    public String getWaqiah() {
        return waqiah;
    }

    public String getReference() {
        return reference;
    }

    public String getAudio() {
        return audio;
    }
}
