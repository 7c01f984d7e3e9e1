// Stand-in for com.google.firebase.auth.FirebaseAuth (served in no usable version): signs in
// locally from a Google credential. The account is read from the claims of the Google ID token
// (sub, name, email, picture), with no call to the Firebase servers.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {

    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * Null until a sign-in in this process succeeds; unlike Firebase, which restores the signed-in
     * user after a restart, this stub keeps no user across restarts.
     */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Any credential but Google's fails here, unlike Firebase, which also accepts other
        // providers' credentials.
        if (!(credential instanceof GoogleAuthProvider.GoogleAuthCredential)) {
            return Tasks.forException(new IllegalArgumentException("Unsupported credential"));
        }
        String idToken = ((GoogleAuthProvider.GoogleAuthCredential) credential).idToken;
        try {
            JSONObject claims = readClaims(idToken);
            String picture = claims.optString("picture", null);
            currentUser = new FirebaseUser(
                    claims.getString("sub"),
                    claims.optString("name", null),
                    claims.optString("email", null),
                    picture == null ? null : Uri.parse(picture));
            return Tasks.forResult(new AuthResult() {
            });
        } catch (JSONException | IllegalArgumentException | NullPointerException e) {
            return Tasks.forException(new IllegalArgumentException("Invalid Google ID token", e));
        }
    }

    private static JSONObject readClaims(String idToken) throws JSONException {
        String[] parts = idToken.split("\\.");
        if (parts.length < 2) {
            throw new IllegalArgumentException("Not a JWT");
        }
        byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return new JSONObject(new String(payload, StandardCharsets.UTF_8));
    }
}
