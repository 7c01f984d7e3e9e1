/*
 * Gson holder for the category nested under a question's "question_category" key. It stays
 * Serializable because serializing the enclosing question with a non-null category would otherwise
 * throw NotSerializableException.
 */
package com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Category a question was filed under; kept in tbl_questions as category_id and category_name.
 */
public class QuestionCategory implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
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
