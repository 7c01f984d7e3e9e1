package com.garmemex.kindwoodapp.auth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.facebook.login.LoginDialogAnswer;
import com.garmemex.kindwoodapp.AppHost;
import com.garmemex.kindwoodapp.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.UnaryOperator;

/**
 * Stand-ins for the sign-in services LoginActivity reaches through the served SDKs, which can't reach their servers
 * here. Each answers the sign-in activity the SDK starts (for result) with the result intent that activity returns
 * when the user picks the account, so the SDK's own parsing and callbacks hand LoginActivity the account:
 * - Google: SignInHubActivity (with Play services) returns "googleSignInAccount"; the account's ID token carries the
 *   profile (sub, name, email, picture) that FirebaseAuth's stand-in reads;
 * - Facebook: FacebookActivity returns a token result (LoginDialogAnswer); the profile then comes from the Graph API
 *   (https://graph.facebook.com), answered here in-process: /me gives the account the access token is for.
 */
final class SignInServices
{
    record Account(String id, String name, String email, String picture)
    {
    }

    /**
     * Maps tokens handed out by facebook() to their accounts. It is concurrent because the SDK
     * makes Graph requests off the main thread.
     */
    private static final Map<String, Account> graphTokens = new ConcurrentHashMap<>();
    /**
     * A URL stream handler factory can be set only once per JVM, so this flag keeps it to one
     * install across tests.
     */
    private static boolean graphServed;

    private SignInServices()
    {
    }

    /** Taps Google sign-in and signs in with the account in the sign-in activity it starts. */
    static void google(AppHost host, Account account) throws JSONException
    {
        // The click starts the sign-in activity for result; answer() then takes that intent.
        host.front().findViewById(R.id.google_Button_Wrapper).performClick();
        // JWT times are in seconds, and the token is good for one hour (3600 s).
        long now = System.currentTimeMillis() / 1000;
        JSONObject claims = new JSONObject().put("iss", "https://accounts.google.com")
                .put("aud", host.front().getString(R.string.default_web_client_id)).put("sub", account.id())
                .put("name", account.name()).put("email", account.email()).put("picture", account.picture())
                .put("iat", now).put("exp", now + 3600);
        // A JWT has three parts, header.claims.signature. The third is fixed text, not a signature
        // over the other two.
        String idToken = base64("{\"alg\":\"RS256\",\"typ\":\"JWT\"}") + "." + base64(claims.toString()) + "." + base64("signature");
        // the SDK's own form of a signed-in account (as it stores it)
        JSONObject stored = new JSONObject().put("id", account.id()).put("tokenId", idToken).put("email", account.email())
                .put("displayName", account.name()).put("photoUrl", account.picture()).put("expirationTime", now + 3600)
                .put("obfuscatedIdentifier", account.id()).put("grantedScopes", new JSONArray().put("openid").put("profile").put("email"));
        // The extra the SDK reads the signed-in account from.
        Intent result = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(stored.toString()));
        answer(host, request -> result);
    }

    /** Taps Facebook sign-in and signs in with the account in the login dialog it starts. */
    static void facebook(AppHost host, Account account) throws IOException
    {
        // Installed before the click, so the SDK's first Graph request already comes here.
        serveGraph();
        host.front().findViewById(R.id.facebook_Button).performClick();
        // Each sign-in gets a fresh random token, so accounts from different calls never mix.
        String token = UUID.randomUUID().toString().replace("-", "");
        graphTokens.put(token, account);
        answer(host, request -> LoginDialogAnswer.signedIn(request, token, account.id()));
    }

    /** The sign-in activity the front one just started for result answers it, instead of coming to the front. */
    private static void answer(AppHost host, UnaryOperator<Intent> activity)
    {
        // The intent the SDK just started is never launched. Its result goes straight back to the
        // front activity as if the user had picked the account.
        Intent request = shadowOf(host.front()).getNextStartedActivity();
        shadowOf(host.front()).receiveResult(request, Activity.RESULT_OK, activity.apply(request));
    }

    private static String base64(String text)
    {
        // URL-safe, no wrap, no padding: the form JWT parts take.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** Sends https requests for graph.facebook.com to the Graph API stand-in (other hosts are reached as before). */
    private static synchronized void serveGraph() throws IOException
    {
        if (graphServed)
        {
            return;
        }
        graphServed = true;
        // Made before the factory is set, so it holds the JVM's default https handler. new
        // URL(context, spec) reuses the context's handler when the protocol matches.
        URL https = new URL("https://graph.facebook.com/"); // keeps the JVM's own https handler, for other hosts
        // Returning null leaves other protocols with their default handlers.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler()
        {
            @Override
            protected URLConnection openConnection(URL url) throws IOException
            {
                return "graph.facebook.com".equals(url.getHost()) ? new GraphConnection(url) : new URL(https, url.toExternalForm()).openConnection();
            }
        });
    }

    /**
     * A request to the Graph API stand-in, answered in-process: GET /{version}/me?fields=...&access_token=... gives the
     * token's account with the fields asked; anything else an error, as Graph does.
     */
    private static final class GraphConnection extends HttpURLConnection
    {
        private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
        private byte[] body;

        GraphConnection(URL url)
        {
            super(url);
        }

        @Override
        public void connect() throws IOException
        {
            // getResponseCode and getInputStream both call connect, so the answer is built only
            // once.
            if (connected)
            {
                return;
            }
            connected = true;
            Map<String, String> query = new HashMap<>();
            // No query means no token, which gives the invalid-token error.
            for (String pair : url.getQuery() == null ? new String[0] : url.getQuery().split("&"))
            {
                // Splits at the first "=" only; a key without one gets an empty value.
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            Account account = graphTokens.get(query.get("access_token"));
            try
            {
                JSONObject answer = new JSONObject();
                // Any version segment such as v12.0 is accepted; the token must be known and the
                // method GET.
                if (account != null && "GET".equals(method) && url.getPath().matches("/v[\\d.]+/me"))
                {
                    responseCode = 200;
                    answer.put("id", account.id());
                    for (String field : query.getOrDefault("fields", "").split(","))
                    {
                        // Drops field modifiers, so "picture.type(large)" and "picture{url}" both
                        // become "picture". Unknown fields are skipped.
                        switch (field.replaceAll("[.{].*", ""))
                        {
                            case "name" -> answer.put("name", account.name());
                            case "email" -> answer.put("email", account.email());
                            case "picture" -> answer.put("picture", new JSONObject().put("data",
                                    new JSONObject().put("url", account.picture()).put("is_silhouette", false)));
                            default -> { }
                        }
                    }
                }
                else
                {
                    // An unknown or missing token gets code 190; a known token with any other
                    // request gets 100.
                    responseCode = 400;
                    answer.put("error", new JSONObject().put("message", account == null ? "Invalid OAuth access token." : "Unsupported request.")
                            .put("type", "OAuthException").put("code", account == null ? 190 : 100));
                }
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
            catch (JSONException e)
            {
                throw new IOException(e);
            }
        }

        @Override
        public OutputStream getOutputStream()
        {
            // Request bodies are collected and never read.
            return sent;
        }

        @Override
        public int getResponseCode() throws IOException
        {
            connect();
            return responseCode;
        }

        @Override
        public InputStream getInputStream() throws IOException
        {
            connect();
            // As with HttpURLConnection, an error status throws here and the body is read through
            // getErrorStream.
            if (responseCode >= 400)
            {
                throw new IOException("HTTP " + responseCode);
            }
            return new ByteArrayInputStream(body);
        }

        @Override
        public InputStream getErrorStream()
        {
            // Null on success, and before connect, since responseCode is then unset.
            return responseCode >= 400 ? new ByteArrayInputStream(body) : null;
        }

        @Override
        public void disconnect()
        {
        }

        @Override
        public boolean usingProxy()
        {
            return false;
        }
    }
}
