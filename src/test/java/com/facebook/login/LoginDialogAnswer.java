// Stand-in for Facebook's login dialog (FacebookActivity, which signs the user in at facebook.com, out of reach here):
// the result it hands LoginManager when the user signs in. In the SDK's package, where its result type is open.
package com.facebook.login;

import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

public final class LoginDialogAnswer
{
    private LoginDialogAnswer()
    {
    }

    /** The result intent for LoginManager's request intent: a token for the user, with the permissions asked. */
    public static Intent signedIn(Intent request, String token, String userId)
    {
        // The request is read from the extras LoginManager packs into its request intent, under
        // these exact keys. A different key throws a NullPointerException.
        LoginClient.Request asked = request.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // The token carries the request's application id and permissions, so it answers that same
        // request.
        AccessToken accessToken = new AccessToken(token, asked.getApplicationId(), userId, asked.getPermissions(), null, null,
                AccessTokenSource.WEB_VIEW, null, null, null);
        // The result goes under the key LoginManager reads back.
        return new Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(asked, accessToken));
    }
}
