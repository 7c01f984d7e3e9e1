/*
 * Pulls a readable message out of an OkHttp error body that holds JSON. extractErrorBody picks a
 * JSON path by errorCode and falls back to the raw body text, while getErrorCode returns the
 * server's "code" and "error" fields together. Both read the body with string(), which OkHttp
 * allows only once per body, so callers must not read the body before passing it in.
 */
package com.garmemex.kindwoodapp.utilities;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkUtility {

    /**
     * errorCode 0 expects {"error": "..."}, and codes 1, 2 and 3 take the first message in the
     * error.username, error.email or error.secret_token array. Any other code skips the JSON step
     * and goes to the raw-body fallback.
     */
    public static String extractErrorBody(ResponseBody response, int errorCode) {
        try {
            if (errorCode == 0) {
                return new JSONObject(response.string()).getString("error");

            } else if (errorCode == 1) {
                return new JSONObject(response.string()).getJSONObject("error").getJSONArray("username").getString(0);
            } else if (errorCode == 2) {
                return new JSONObject(response.string()).getJSONObject("error").getJSONArray("email").getString(0);
            }
            if(errorCode == 3){
                return new JSONObject(response.string()).getJSONObject("error").getJSONArray("secret_token").getString(0);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            return response.string();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Index 0 holds "code" and index 1 holds "error"; if either key is missing or the body is not
     * JSON, both entries are "".
     */
    public static String[] getErrorCode(ResponseBody errorBody) {
        JSONObject jObjError = null;
        try {
            jObjError = new JSONObject(errorBody.string());
            String error = jObjError.getString("error");
            String code = jObjError.getString("code");
            return new String[]{code, error};
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new String[]{"", ""};
    }

}
