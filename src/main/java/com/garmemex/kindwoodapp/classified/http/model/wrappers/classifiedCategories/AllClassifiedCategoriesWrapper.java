/*
 * Gson reads the top-level "success" array into SuccessItem boards. getSuccess returns null when
 * the key is missing, and setSuccess replaces the whole list.
 */
package com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the board list: {"success": [board, ...]}.
 */
public class AllClassifiedCategoriesWrapper {

    @SerializedName("success")
    private List<SuccessItem> success;

    public List<SuccessItem> getSuccess() {
        return success;
    }

    public void setSuccess(List<SuccessItem> success) {
        this.success = success;
    }
}
