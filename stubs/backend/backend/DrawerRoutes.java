// Part of the backend stand-in (see Backend.java). The drawer's screens: profile, password, images, newsletter, albums, magazine, volunteer, membership.
package backend;

import static backend.Backend.error;
import static backend.Backend.find;
import static backend.Backend.message;
import static backend.Backend.now;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class DrawerRoutes
{
    private DrawerRoutes()
    {
    }

    static void register(Backend b)
    {
        profile(b);
        b.route("POST", "newsletter", false, req -> {
            String email = req.field("email");
            if (blank(req.field("name")) || blank(email) || !email.contains("@"))
            {
                return error(422, "A name and a valid email are required.");
            }
            for (JsonElement e : b.kept("newsletter"))
            {
                JsonObject s = e.getAsJsonObject();
                if (s.get("masjid_id").getAsInt() == req.masjidId && s.get("email").getAsString().equalsIgnoreCase(email))
                {
                    return error(422, "This email is already subscribed to the newsletter.");
                }
            }
            JsonObject s = new JsonObject();
            s.addProperty("masjid_id", req.masjidId);
            s.addProperty("name", req.field("name"));
            s.addProperty("email", email);
            s.addProperty("created_at", now());
            b.kept("newsletter").add(s);
            return message("You are subscribed to the newsletter.");
        });
        // albums?include=media&enable=1: the published albums (with their media when asked), in their order
        b.route("GET", "albums", false, req -> {
            List<JsonObject> albums = new ArrayList<>();
            for (JsonElement e : b.data(req, "albums"))
            {
                JsonObject album = e.getAsJsonObject().deepCopy();
                if ("1".equals(req.field("enable")) && album.get("status").getAsInt() != 1)
                {
                    continue;
                }
                JsonArray media = album.getAsJsonArray("media");
                int images = 0;
                for (JsonElement m : media)
                {
                    images += "images".equals(m.getAsJsonObject().get("collection_name").getAsString()) ? 1 : 0;
                }
                album.addProperty("images_count", images);
                if (req.field("include") == null || !req.field("include").contains("media"))
                {
                    album.remove("media");
                }
                albums.add(album);
            }
            albums.sort(Comparator.comparingInt(a -> a.get("order").getAsInt()));
            JsonArray list = new JsonArray();
            albums.forEach(list::add);
            return ok(list);
        });
        b.route("GET", "masjid-magazine", false, req -> setting(b, req, "MAGAZINE_LINK"));
        b.route("GET", "setting/([A-Z_]+)", false, req -> setting(b, req, req.params.group(1)));
        volunteer(b);
        membership(b);
    }

    // ---- profile: details, password, image ----

    private static void profile(Backend b)
    {
        b.route("PUT", "user/profile", true, req -> {
            if (blank(req.field("name")))
            {
                return error(422, "The name field is required.");
            }
            req.user.addProperty("name", req.field("name"));
            req.user.addProperty("phone_number", req.field("phone_number"));
            req.user.addProperty("address", req.field("address"));
            req.user.addProperty("updated_at", now());
            return ok(req.user);
        });
        b.route("POST", "change-password", true, req -> {
            int id = req.user.get("id").getAsInt();
            if (!b.passwords.get(id).equals(req.field("old_pass")))
            {
                return error(422, "The old password is incorrect.");
            }
            if (blank(req.field("new_pass")))
            {
                return error(422, "The new password is required.");
            }
            b.passwords.put(id, req.field("new_pass"));
            return ok(new JsonPrimitive(true));
        });
        b.route("POST", "user/set-image", true, req -> {
            byte[] bytes = req.files.get("file");
            if (bytes == null || bytes.length == 0)
            {
                return error(422, "The file field is required.");
            }
            int id = b.newId();
            b.uploads.put(id, bytes);
            JsonObject image = new JsonObject();
            image.addProperty("id", id);
            image.addProperty("url", b.baseUrl() + "attachment/" + id);
            req.user.add("profile_image", image);
            return ok(image);
        });
        // the bytes of an upload, at the url set-image gave
        b.route("GET", "attachment/(\\d+)", false, req -> {
            byte[] bytes = b.uploads.get(req.intParam(1));
            if (bytes == null)
            {
                return error(404, "Attachment not found.");
            }
            boolean png = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
            return new Backend.Res(200, bytes, png ? "image/png" : "image/jpeg");
        });
        b.route("DELETE", "attachment/(\\d+)", true, req -> {
            int id = req.intParam(1);
            if (b.uploads.remove(id) == null)
            {
                return error(404, "Attachment not found.");
            }
            for (JsonObject user : b.users.values())
            {
                JsonElement image = user.get("profile_image");
                if (image != null && image.isJsonObject() && image.getAsJsonObject().get("id").getAsInt() == id)
                {
                    user.add("profile_image", JsonNull.INSTANCE);
                }
            }
            return ok(new JsonPrimitive(true));
        });
    }

    // ---- volunteer services and requests ----

    private static void volunteer(Backend b)
    {
        b.route("GET", "volunteer-service/enabled", false, req -> ok(enabled(b.data(req, "volunteer_services"))));
        b.route("POST", "volunteer-request", true, req -> {
            String service = req.field("volunteer_service_id");
            JsonObject found = service != null && service.matches("\\d+")
                    ? find(enabled(b.data(req, "volunteer_services")), "id", Integer.parseInt(service)) : null;
            if (found == null)
            {
                return error(422, "The selected volunteer service is invalid.");
            }
            if (blank(req.field("name")) || blank(req.field("email")) || blank(req.field("phone")))
            {
                return error(422, "The name, email and phone fields are required.");
            }
            JsonObject request = new JsonObject();
            request.addProperty("id", b.newId());
            request.addProperty("masjid_id", req.masjidId);
            request.addProperty("user_id", req.user.get("id").getAsInt());
            for (String key : new String[]{"name", "email", "phone", "street", "city", "state", "zip", "country"})
            {
                request.addProperty(key, req.field(key));
            }
            request.addProperty("volunteer_service_id", found.get("id").getAsInt());
            request.addProperty("created_at", now());
            b.kept("volunteer-requests").add(request);
            return ok(request);
        });
    }

    private static JsonArray enabled(JsonArray services)
    {
        JsonArray list = new JsonArray();
        for (JsonElement e : services)
        {
            if (e.getAsJsonObject().get("enabled").getAsInt() == 1)
            {
                list.add(e);
            }
        }
        return list;
    }

    // ---- membership: types, relations, sign-up ----

    private static void membership(Backend b)
    {
        b.route("GET", "member-type", false, req -> ok(b.data(req, "member_types")));
        b.route("GET", "sub-member/relation", false, req -> ok(b.data(req, "relations")));
        b.route("POST", "member", true, req -> {
            if (req.json == null || !req.json.isJsonObject())
            {
                return error(422, "A JSON body is required.");
            }
            JsonObject member = req.json.getAsJsonObject().deepCopy();
            JsonElement typeId = member.get("member_type_id");
            JsonObject type = typeId == null || typeId.isJsonNull() ? null : find(b.data(req, "member_types"), "id", typeId.getAsInt());
            if (type == null)
            {
                return error(422, "The selected member type is invalid.");
            }
            if (blank(text(member, "first_name")) || blank(text(member, "email")))
            {
                return error(422, "The first name and email fields are required.");
            }
            JsonArray subs = member.has("sub_members") && member.get("sub_members").isJsonArray() ? member.getAsJsonArray("sub_members") : new JsonArray();
            int limit = type.get("limit").isJsonNull() ? 0 : type.get("limit").getAsInt();
            if (subs.size() > limit)
            {
                return error(422, "This member type allows " + limit + " sub-members.");
            }
            member.addProperty("id", b.newId());
            member.addProperty("masjid_id", req.masjidId);
            member.addProperty("user_id", req.user.get("id").getAsInt());
            member.addProperty("created_at", now());
            b.kept("members").add(member);
            return ok(member);
        });
    }

    /** The setting of the request's masjid under the given key, as {key, value}. */
    private static Backend.Res setting(Backend b, Backend.Req req, String key)
    {
        JsonObject masjid = b.masjids.get(req.masjidId);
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

    private static String text(JsonObject o, String key)
    {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static boolean blank(String s)
    {
        return s == null || s.trim().isEmpty();
    }
}
