package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

/** For tests: what the backend stand-in has kept of what the app sent, and its users and masjids as it stores them. */
public final class Received
{
    /**
     * Only static helpers, so there are no instances.
     */
    private Received()
    {
    }

    public static JsonArray kept(Backend backend, String kind)
    {
        return backend.kept(kind);
    }

    public static JsonObject user(Backend backend, int id)
    {
        return backend.users.get(id);
    }

    /** A masjid as the backend keeps it: a test may change it as the masjid's office would. */
    public static JsonObject masjid(Backend backend, int id)
    {
        return backend.masjids.get(id);
    }

    /** A masjid's data (prayer_months, jumma, event, ...), as the backend serves it: a test may change it as the masjid's office would. */
    public static JsonObject data(Backend backend, int masjidId)
    {
        // Data is keyed by the masjid id as a string. For an unknown id an empty object is added
        // to the seed, so a test's changes to it reach what the backend serves.
        JsonObject all = backend.seed.getAsJsonObject("data");
        if (!all.has(String.valueOf(masjidId)))
        {
            all.add(String.valueOf(masjidId), new JsonObject());
        }
        return all.getAsJsonObject(String.valueOf(masjidId));
    }

    /** Removes a setting (e.g. DONATION_LINK) from a masjid, as its office would. */
    public static void dropSetting(Backend backend, int masjidId, String key)
    {
        // Every setting with that key is removed, not only the first. A masjid with no settings
        // array fails with a NullPointerException.
        Iterator<JsonElement> settings = masjid(backend, masjidId).getAsJsonArray("settings").iterator();
        while (settings.hasNext())
        {
            if (settings.next().getAsJsonObject().get("key").getAsString().equals(key))
            {
                settings.remove();
            }
        }
    }
}
