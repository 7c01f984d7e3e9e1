package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Iterator;

/** A test's view of the backend stand-in's data: what it kept of what the app sent, and seeded settings. */
public class TestData
{
    /** What the app has sent of one kind (see Backend.kept). */
    public static JsonArray received(Backend backend, String kind)
    {
        return backend.kept(kind);
    }

    /** Removes a setting (e.g. DONATION_LINK) from a masjid, for a test of a masjid that has none. */
    public static void dropSetting(Backend backend, int masjidId, String key)
    {
        Iterator<JsonElement> settings = backend.masjids.get(masjidId).getAsJsonArray("settings").iterator();
        while (settings.hasNext())
        {
            if (settings.next().getAsJsonObject().get("key").getAsString().equals(key))
            {
                settings.remove();
            }
        }
    }
}
