// Part of the backend stand-in (see Backend.java). Home: slides, notifications, masjid detail, masjids near, set masjid, fetch-direction.
package backend;

import static backend.Backend.error;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class HomeRoutes
{
    /** Average driving speed the route time is reckoned at, km/h. */
    private static final double SPEED_KMH = 40;

    private HomeRoutes()
    {
    }

    static void register(Backend b)
    {
        b.route("GET", "v2/slides", true, req -> ok(b.data(req, "slides")));
        b.route("GET", "notification/client", true, req -> notifications(b, req));
        b.route("GET", "masjid", true, req -> {
            JsonObject masjid = b.masjids.get(req.masjidId);
            return masjid == null ? error(404, "Masjid not found.") : ok(masjid);
        });
        b.route("POST", "masjid/get-by-coordinates", true, req -> near(b, req));
        b.route("PUT", "user/set-masjid/id/(\\d+)", true, req -> setMasjid(b, req, b.masjids.get(req.intParam(1))));
        b.route("PUT", "user/set-masjid/code/(.+)", true, req -> {
            JsonObject found = null;
            for (JsonObject masjid : b.masjids.values())
            {
                if (masjid.get("masjid_code").getAsString().equalsIgnoreCase(req.params.group(1).trim()))
                {
                    found = masjid;
                }
            }
            return setMasjid(b, req, found);
        });
        b.route("GET", "fetch-direction", true, HomeRoutes::direction);
    }

    /** One page (per_page 10) of the masjid's notifications, newest first, in the paginator shape. */
    private static Backend.Res notifications(Backend b, Backend.Req req)
    {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : b.data(req, "notifications"))
        {
            all.add(e.getAsJsonObject());
        }
        all.sort(Comparator.comparing((JsonObject n) -> n.get("created_at").getAsString()).reversed());
        String pageField = req.field("page");
        int page = pageField != null && pageField.matches("\\d+") && Integer.parseInt(pageField) > 0 ? Integer.parseInt(pageField) : 1;
        int from = (page - 1) * Backend.PER_PAGE;
        int to = Math.min(all.size(), from + Backend.PER_PAGE);
        JsonArray data = new JsonArray();
        for (int i = from; i < to; i++)
        {
            data.add(all.get(i));
        }
        JsonObject success = new JsonObject();
        success.addProperty("current_page", page);
        success.add("data", data);
        success.add("from", data.size() == 0 ? JsonNull.INSTANCE : new JsonPrimitive(from + 1));
        success.add("to", data.size() == 0 ? JsonNull.INSTANCE : new JsonPrimitive(to));
        success.addProperty("per_page", Backend.PER_PAGE);
        success.addProperty("last_page", Math.max(1, (all.size() + Backend.PER_PAGE - 1) / Backend.PER_PAGE));
        success.addProperty("total", all.size());
        return ok(success);
    }

    /** Active masjids within distance km of latitude,longitude, nearest first. */
    private static Backend.Res near(Backend b, Backend.Req req)
    {
        double[] here = latLng(req.field("latitude") + "," + req.field("longitude"));
        if (here == null)
        {
            return error(422, "The latitude and longitude fields are required.");
        }
        double within = req.field("distance") != null && req.field("distance").matches("\\d+(\\.\\d+)?")
                ? Double.parseDouble(req.field("distance")) : 200;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject masjid : b.masjids.values())
        {
            double[] at = latLng(masjid.get("coordinates").getAsString());
            if (at == null || masjid.get("status").getAsInt() != 1)
            {
                continue;
            }
            double km = metres(here, at) / 1000;
            if (km <= within)
            {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "name", "address", "status", "logo", "coordinates"})
                {
                    row.add(key, masjid.get(key));
                }
                row.addProperty("distance", Math.round(km * 10) / 10.0);
                found.add(row);
            }
        }
        found.sort(Comparator.comparingDouble(m -> m.get("distance").getAsDouble()));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return ok(list);
    }

    private static Backend.Res setMasjid(Backend b, Backend.Req req, JsonObject masjid)
    {
        if (masjid == null || masjid.get("status").getAsInt() != 1)
        {
            return error(404, "No masjid was found with this code.");
        }
        req.user.addProperty("masjid_id", masjid.get("id").getAsInt());
        req.user.addProperty("updated_at", Backend.now());
        return ok(b.userData(req.user));
    }

    /**
     * The route between origin and destination ("lat,lng"), in the shape of the Google directions reply: the
     * straight-line distance, the time at an average driving speed, and the two points as an encoded polyline.
     */
    private static Backend.Res direction(Backend.Req req)
    {
        // Google also accepts addresses and place names here and requires an API key. This stub
        // reads no key and parses only "lat,lng" text, so any other input gets INVALID_REQUEST
        // with an empty routes array.
        double[] origin = latLng(req.field("origin"));
        double[] destination = latLng(req.field("destination"));
        JsonObject body = new JsonObject();
        body.add("routes", new JsonArray());
        if (origin == null || destination == null)
        {
            body.addProperty("status", "INVALID_REQUEST");
            return new Backend.Res(200, body);
        }
        // Google's Directions service measures the distance along roads and takes the time from
        // road speeds, but this stub uses the great-circle distance and a fixed SPEED_KMH. For
        // example, points 10 km apart give 10000 / 1000 / 40 * 3600 = 900 s, shown as "10.0 km"
        // and "15 mins".
        double metres = metres(origin, destination);
        int seconds = (int) Math.round(metres / 1000 / SPEED_KMH * 3600);
        boolean imperial = "imperial".equals(req.field("units"));

        JsonObject distance = new JsonObject();
        distance.addProperty("text", distanceText(metres, imperial));
        distance.addProperty("value", (int) Math.round(metres));
        JsonObject duration = new JsonObject();
        duration.addProperty("text", durationText(seconds));
        duration.addProperty("value", seconds);
        JsonObject leg = new JsonObject();
        leg.add("distance", distance);
        leg.add("duration", duration);
        // Google returns a geocoded address for each end, while this stub echoes the request's
        // origin and destination text unchanged.
        leg.addProperty("start_address", req.field("origin"));
        leg.addProperty("end_address", req.field("destination"));
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject polyline = new JsonObject();
        // The polyline holds only the two end points, whereas Google's traces the road between
        // them.
        polyline.addProperty("points", encode(origin) + encodeDelta(destination, origin));
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        route.add("overview_polyline", polyline);
        // The summary is always empty here, whereas Google fills it with a short name for the
        // route.
        route.addProperty("summary", "");
        body.getAsJsonArray("routes").add(route);
        body.addProperty("status", "OK");
        return new Backend.Res(200, body);
    }

    static double[] latLng(String text)
    {
        if (text == null || !text.matches("\\s*-?\\d+(\\.\\d+)?\\s*,\\s*-?\\d+(\\.\\d+)?\\s*"))
        {
            return null;
        }
        String[] parts = text.split(",");
        double lat = Double.parseDouble(parts[0].trim());
        double lng = Double.parseDouble(parts[1].trim());
        return Math.abs(lat) > 90 || Math.abs(lng) > 180 ? null : new double[]{lat, lng};
    }

    /** Great-circle distance in metres. */
    static double metres(double[] a, double[] b)
    {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static String distanceText(double metres, boolean imperial)
    {
        if (imperial)
        {
            double miles = metres / 1609.344;
            return miles < 0.1 ? Math.round(metres * 3.28084) + " ft" : String.format(Locale.US, "%.1f mi", miles);
        }
        return metres < 1000 ? Math.round(metres) + " m" : String.format(Locale.US, "%.1f km", metres / 1000);
    }

    private static String durationText(int seconds)
    {
        int minutes = Math.max(1, (int) Math.round(seconds / 60.0));
        int hours = minutes / 60;
        minutes %= 60;
        String mins = minutes + (minutes == 1 ? " min" : " mins");
        if (hours == 0)
        {
            return mins;
        }
        return hours + (hours == 1 ? " hour" : " hours") + (minutes == 0 ? "" : " " + mins);
    }

    /** The encoded-polyline form of a point (the first point of a line). */
    private static String encode(double[] point)
    {
        return encodeValue(Math.round(point[0] * 1e5)) + encodeValue(Math.round(point[1] * 1e5));
    }

    /** A following point, encoded as its offset from the previous one. */
    private static String encodeDelta(double[] point, double[] previous)
    {
        return encodeValue(Math.round(point[0] * 1e5) - Math.round(previous[0] * 1e5))
                + encodeValue(Math.round(point[1] * 1e5) - Math.round(previous[1] * 1e5));
    }

    private static String encodeValue(long value)
    {
        long v = value < 0 ? ~(value << 1) : value << 1;
        StringBuilder out = new StringBuilder();
        while (v >= 0x20)
        {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
        return out.toString();
    }
}
