/*
 * Gson model of one sunnah entry, with each field taken from the snake_case JSON key named in its
 * SerializedName. It implements Serializable so that an entry, or a SunnahCategoryEnt holding a
 * list of them, can be passed between screens as an extra. Apart from audio, the fields have
 * getters only, so they keep the parsed values, and a key absent from the JSON leaves its field
 * null.
 */
package com.garmemex.kindwoodapp.sunnah.model.wrapper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the bundled ica_sunnah.json asset. Level 1 splits daily sunnah from "Human Rights",
 * level 2 is the category shown in the list, and audio names a bundled "<audio>.mp3" asset (empty
 * for none).
 */
public class SunnahEnt implements Serializable {

    @SerializedName("category_level_1")
    @Expose
    private String categoryLevel1;
    @SerializedName("category_level_2")
    @Expose
    private String categoryLevel2;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * arabic and quranArabic are separate keys, as are translation and quranTranslation, and
     * either one may be null on its own.
     */
    @SerializedName("arabic")
    @Expose
    private String arabic;
    @SerializedName("quran_arabic")
    @Expose
    private String quranArabic;
    @SerializedName("roman")
    @Expose
    private String roman;
    @SerializedName("translation")
    @Expose
    private String translation;
    @SerializedName("quran_translation")
    @Expose
    private String quranTranslation;
    @SerializedName("hadith")
    @Expose
    private String hadith;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("reference")
    @Expose
    private String reference;
    @SerializedName("audio")
    @Expose
    private String audio;

    public String getCategoryLevel1() {
        return categoryLevel1;
    }

    public String getCategoryLevel2() {
        return categoryLevel2;
    }

    public String getTitle() {
        return title;
    }

    public String getArabic() {
        return arabic;
    }

    public String getQuranArabic() {
        return quranArabic;
    }

    public String getRoman() {
        return roman;
    }

    public String getTranslation() {
        return translation;
    }

    public String getQuranTranslation() {
        return quranTranslation;
    }

    public String getHadith() {
        return hadith;
    }

    public String getDescription() {
        return description;
    }

    public String getReference() {
        return reference;
    }

    public String getAudio() {
        return audio;
    }

    /**
     * Audio is the one field that can change after parsing; every other value stays as Gson read
     * it.
     */
    public void setAudio(String audio) {
        this.audio = audio;
    }
}
