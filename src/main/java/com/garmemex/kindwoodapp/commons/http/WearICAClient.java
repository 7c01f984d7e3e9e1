package com.garmemex.kindwoodapp.commons.http;

/**
 * The watch's REST client: the phone's ICAClient set-up (base URL from the ica.base.url setting, default
 * ApiConstants.BASE_URL; the platform, Bearer token, app and masjid headers), with the token the phone sent.
 */
public class WearICAClient {

    /**
     * No state is kept here; each call goes straight through to ICAClient.getInstance.
     */
    public static ICAClient getInstance(String token) {
        // Before the phone has sent a token the requests go without one.
        return ICAClient.getInstance(token == null ? "" : token);
    }
}
