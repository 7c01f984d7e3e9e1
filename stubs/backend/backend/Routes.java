// Part of the backend stand-in (see Backend.java): every endpoint path of ApiConstants that the app calls,
// answering in the JSON shapes the app's wrapper classes parse.
package backend;

import static backend.Backend.error;
import static backend.Backend.fieldError;
import static backend.Backend.find;
import static backend.Backend.message;
import static backend.Backend.now;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

final class Routes
{
    private Routes()
    {
    }

    static void register(Backend b)
    {
        auth(b);
        HomeRoutes.register(b);
        PrayerRoutes.register(b);
        DrawerRoutes.register(b);
        CommunityRoutes.register(b);
        PromotionsQuotesRoutes.register(b);
        RamadanRoutes.register(b);
    }

    // ---- sign-in: login, register, social, guest, logout, forgot password, terms and privacy ----

    private static void auth(Backend b)
    {
        b.route("POST", "login", false, req -> {
            JsonObject user = b.byEmail(req.field("username"));
            if (user == null || !b.passwords.get(user.get("id").getAsInt()).equals(req.field("password")))
            {
                JsonObject body = new JsonObject();
                body.addProperty("code", "INVALID_CREDENTIALS");
                body.addProperty("error", "These credentials do not match our records.");
                return new Backend.Res(401, body);
            }
            // the app signs in to its own masjid: a user who has none joins it
            if (user.get("masjid_id").isJsonNull())
            {
                user.addProperty("masjid_id", masjidOrNull(b, req.field("masjid_id")));
            }
            return signedIn(b, user);
        });
        b.route("POST", "register/user", false, req -> register(b, req, req.field("username"), req.field("password")));
        b.route("POST", "register-social", false, req -> {
            JsonObject user = b.byEmail(req.field("email"));
            if (user != null)
            {
                return signedIn(b, user);
            }
            return register(b, req, req.field("email"), req.field("password"));
        });
        b.route("POST", "login-as-guest", false, req -> {
            JsonObject guest = newUser(b, "Guest", null, masjidOrNull(b, String.valueOf(req.masjidId)));
            guest.addProperty("user_type", 2);
            return signedIn(b, guest);
        });
        b.route("GET", "logout", true, req -> {
            b.tokens.remove(req.token);
            return message("Successfully logged out.");
        });
        b.route("POST", "password/email", false, req -> b.byEmail(req.field("email")) == null
                ? fieldError("email", "We can't find a user with that e-mail address.")
                : message("We have e-mailed your password reset link!"));
        b.route("GET", "t&c/(\\d+)", false, req -> setting(b, req.intParam(1), "TERMS_AND_CONDITION"));
        b.route("GET", "p&p/(\\d+)", false, req -> setting(b, req.intParam(1), "PRIVACY_AND_POLICY"));
    }

    private static Integer masjidOrNull(Backend b, String id)
    {
        return id != null && id.matches("\\d+") && b.masjids.containsKey(Integer.parseInt(id)) ? Integer.parseInt(id) : null;
    }

    private static JsonObject newUser(Backend b, String name, String email, Integer masjidId)
    {
        JsonObject user = new JsonObject();
        int id = b.newId();
        user.addProperty("id", id);
        user.addProperty("name", name);
        user.addProperty("username", email);
        user.addProperty("email", email);
        user.add("phone_number", JsonNull.INSTANCE);
        user.add("address", JsonNull.INSTANCE);
        user.addProperty("masjid_id", masjidId);
        user.addProperty("user_type", 1);
        user.add("profile_image", JsonNull.INSTANCE);
        user.addProperty("created_at", now());
        user.addProperty("updated_at", now());
        b.users.put(id, user);
        return user;
    }

    private static Backend.Res register(Backend b, Backend.Req req, String email, String password)
    {
        if (req.field("name") == null || req.field("name").isEmpty() || email == null || !email.contains("@")
                || password == null || password.isEmpty())
        {
            return error(422, "The name, email and password fields are required.");
        }
        if (b.byEmail(email) != null)
        {
            return error(422, "The username has already been taken.");
        }
        JsonObject user = newUser(b, req.field("name"), email, masjidOrNull(b, req.field("masjid_id")));
        b.passwords.put(user.get("id").getAsInt(), password);
        if (req.field("image") != null && !req.field("image").isEmpty())
        {
            JsonObject image = new JsonObject();
            image.addProperty("id", b.newId());
            image.addProperty("url", req.field("image"));
            user.add("profile_image", image);
        }
        return signedIn(b, user);
    }

    private static Backend.Res signedIn(Backend b, JsonObject user)
    {
        JsonObject success = new JsonObject();
        success.addProperty("token", b.issueToken(user));
        success.add("data", b.userData(user));
        return ok(success);
    }

    private static Backend.Res setting(Backend b, int masjidId, String key)
    {
        JsonObject masjid = b.masjids.get(masjidId);
        if (masjid == null)
        {
            return error(404, "Masjid not found.");
        }
        for (JsonElement s : masjid.getAsJsonArray("settings"))
        {
            if (s.getAsJsonObject().get("key").getAsString().equals(key))
            {
                return ok(s);
            }
        }
        return error(404, "Setting not found.");
    }
}
