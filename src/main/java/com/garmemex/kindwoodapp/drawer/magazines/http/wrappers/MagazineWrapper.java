/*
 * Gson model of the magazine response, which holds one success object under the JSON key success,
 * read and written through a getter and a setter.
 */
package com.garmemex.kindwoodapp.drawer.magazines.http.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MagazineWrapper {
    @SerializedName("success")
    @Expose
    private MagazineSuccess success;


    public MagazineSuccess getSuccess() {
        return success;
    }

    public void setSuccess(MagazineSuccess success) {
        this.success = success;
    }
}
