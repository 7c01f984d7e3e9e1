package backend;

import com.google.gson.JsonArray;

/** What the backend stand-in has kept of what the app sent, by kind (see Backend.kept). */
public class Received
{
    public static JsonArray of(Backend backend, String kind)
    {
        return backend.kept(kind);
    }
}
