// Part of the backend stand-in (see Backend.java). Ramadan schedule and sehar/iftar requests.
package backend;

import static backend.Backend.error;
import static backend.Backend.now;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoField;

final class RamadanRoutes
{
    private RamadanRoutes()
    {
    }

    static void register(Backend b)
    {
        // The masjid's schedule for the Ramadan running now or next to come: the seed gives the imams and times
        // for ranges of nights ("from_day".."to_day"), expanded here to one row per day of that Ramadan.
        b.route("GET", "ramadan/year", true, req -> {
            JsonArray days = new JsonArray();
            LocalDate first = firstOfRamadan();
            int length = HijrahDate.from(first).lengthOfMonth();
            for (JsonElement e : b.data(req, "ramadan_schedule"))
            {
                JsonObject range = e.getAsJsonObject();
                for (int day = range.get("from_day").getAsInt(); day <= Math.min(length, range.get("to_day").getAsInt()); day++)
                {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", req.masjidId * 100 + day);
                    row.addProperty("masjid_id", req.masjidId);
                    row.addProperty("date", first.plusDays(day - 1) + " 00:00:00");
                    for (String key : new String[]{"sahr_time", "iftar_time", "taraweeh_time", "imam", "tahajjud_time", "tahajjud_imam"})
                    {
                        row.add(key, range.get(key));
                    }
                    // one juzz a night
                    row.addProperty("taraweeh_juzz_from", String.valueOf(day));
                    row.addProperty("taraweeh_juzz_to", String.valueOf(day));
                    row.addProperty("created_at", first.minusDays(14) + " 10:00:00");
                    row.addProperty("updated_at", first.minusDays(14) + " 10:00:00");
                    days.add(row);
                }
            }
            return ok(days);
        });
        // Every approved request of the masjid.
        b.route("GET", "sehr-iftar-request", true, req -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : requests(b, req))
            {
                if (r.get("approved").getAsInt() == 1)
                {
                    list.add(r);
                }
            }
            return ok(list);
        });
        // The signed-in user's own requests, approved or not.
        b.route("GET", "sehr-iftar-request/my", true, req -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : requests(b, req))
            {
                if (r.get("user_id").getAsInt() == req.user.get("id").getAsInt())
                {
                    list.add(r);
                }
            }
            return ok(list);
        });
        // A request to host a sehar (0) or an iftar (1): kept as the user's, pending until the masjid approves it.
        b.route("POST", "sehr-iftar-request", true, req -> {
            if (req.masjidId == 0)
            {
                return error(422, "Select a masjid first.");
            }
            if (!"0".equals(req.field("sehr_or_iftar")) && !"1".equals(req.field("sehr_or_iftar")))
            {
                return error(422, "The sehr or iftar field must be 0 or 1.");
            }
            LocalTime from;
            LocalTime to;
            try
            {
                from = LocalTime.parse(String.valueOf(req.field("from_time")));
                to = LocalTime.parse(String.valueOf(req.field("to_time")));
                Backend.STAMP.parse(String.valueOf(req.field("date")));
            }
            catch (DateTimeParseException e)
            {
                return error(422, "The date, from time and to time fields are required.");
            }
            if (!from.isBefore(to))
            {
                return error(422, "The to time must be after the from time.");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", b.newId());
            r.addProperty("masjid_id", req.masjidId);
            r.addProperty("user_id", req.user.get("id").getAsInt());
            r.addProperty("sehr_or_iftar", Integer.parseInt(req.field("sehr_or_iftar")));
            r.addProperty("from_time", req.field("from_time"));
            r.addProperty("to_time", req.field("to_time"));
            r.addProperty("date", req.field("date"));
            r.addProperty("message", req.field("message"));
            r.addProperty("approved", 0);
            r.addProperty("created_at", now());
            r.addProperty("updated_at", now());
            r.add("deleted_at", null);
            b.kept("sehr-iftar-requests").add(r);
            return ok(r);
        });
    }

    /** 1 Ramadan of the current Hijri year, or of the next one once this year's Ramadan is over. */
    static LocalDate firstOfRamadan()
    {
        HijrahDate today = HijrahDate.now();
        int year = today.get(ChronoField.YEAR);
        if (today.get(ChronoField.MONTH_OF_YEAR) > 9)
        {
            year++;
        }
        return LocalDate.from(HijrahDate.of(year, 9, 1));
    }

    /**
     * The masjid's requests, seeded ones (their day given as a night of Ramadan, "ramadan_day") and those the app
     * sent, each with its user.
     */
    private static java.util.List<JsonObject> requests(Backend b, Backend.Req req)
    {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        LocalDate first = firstOfRamadan();
        for (JsonElement e : b.data(req, "sehr_iftar_requests"))
        {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("date", first.plusDays(r.remove("ramadan_day").getAsInt() - 1) + " 00:00:00");
            r.addProperty("masjid_id", req.masjidId);
            list.add(r);
        }
        for (JsonElement e : b.kept("sehr-iftar-requests"))
        {
            if (e.getAsJsonObject().get("masjid_id").getAsInt() == req.masjidId)
            {
                list.add(e.getAsJsonObject().deepCopy());
            }
        }
        for (JsonObject r : list)
        {
            if (!r.has("user"))
            {
                r.add("user", user(b.users.get(r.get("user_id").getAsInt())));
            }
        }
        return list;
    }

    /** The user as the requests carry it. */
    private static JsonObject user(JsonObject account)
    {
        JsonObject u = new JsonObject();
        for (String key : new String[]{"id", "masjid_id", "name", "username", "email", "user_type", "phone_number", "address", "created_at", "updated_at"})
        {
            u.add(key, account.get(key));
        }
        u.addProperty("two_factor_enabled", 0);
        return u;
    }
}
