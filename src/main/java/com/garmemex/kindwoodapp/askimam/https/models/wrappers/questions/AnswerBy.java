package com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Imam or scholar who answered a question; an empty name keeps the answer block hidden.
 */
public class AnswerBy implements Serializable {

    /**
     * Both fields must stay Serializable because this object travels inside the question extra.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Null when absent; treat null like empty before deciding to show the answer.
     */
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
