package com.garmemex.kindwoodapp.persistent.db.token;

import com.garmemex.kindwoodapp.persistent.prefs.IcaWearPreferences;

/**
 * The watch's token: the one the phone sent, which WearListenerService keeps in IcaWearPreferences (null before).
 */
public class WearTokenModelImpl implements Model {
    @Override
    public String getAuthenticationToken() {
        // Read afresh on every call, so a token stored later is seen at once.
        return new IcaWearPreferences().getTokenFromPref();
    }
}
