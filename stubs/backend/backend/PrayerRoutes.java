// Part of the backend stand-in (see Backend.java). Prayer timings and settings: prayer month, Friday times, feedback, TV login.
package backend;

import static backend.Backend.error;
import static backend.Backend.fieldError;
import static backend.Backend.message;
import static backend.Backend.now;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

final class PrayerRoutes
{
    /** The prayer times of a day row, as PrayerTimingsSuccess reads them. */
    private static final String[] TIMES = {"fajr_a", "fajr_i", "sunrise", "dahur_a", "dahur_i", "asar_a", "asar_i",
            "magrib_a", "magrib_i", "sunset", "isha_a", "isha_i"};

    private PrayerRoutes()
    {
    }

    static void register(Backend b)
    {
        // every day of the month (current year) from the masjid's one row for that month; none seeded: []
        b.route("GET", "prayer/month/(\\d{1,2})", true, req -> {
            int month = req.intParam(1);
            JsonArray days = new JsonArray();
            JsonObject row = month >= 1 && month <= 12 ? Backend.find(b.data(req, "prayer_months"), "month", month) : null;
            if (row == null)
            {
                return ok(days);
            }
            for (LocalDate day : Backend.daysOf(month))
            {
                JsonObject d = new JsonObject();
                d.addProperty("id", month * 100 + day.getDayOfMonth());
                d.addProperty("masjid_id", req.masjidId);
                d.addProperty("date", day + " 00:00:00");
                for (String key : TIMES)
                {
                    d.add(key, row.get(key));
                }
                d.add("created_at", row.get("updated_at"));
                d.add("updated_at", row.get("updated_at"));
                days.add(d);
            }
            return ok(days);
        });
        // this week's Friday khutba times (up to three), or null when the masjid has none
        b.route("GET", "jumma-v2", true, req -> {
            JsonObject jumma = b.dataObject(req, "jumma");
            if (jumma == null)
            {
                return ok(null);
            }
            JsonObject friday = jumma.deepCopy();
            friday.addProperty("masjid_id", req.masjidId);
            friday.addProperty("date", LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.FRIDAY)) + " 00:00:00");
            return ok(friday);
        });
        b.route("POST", "feedback", true, req -> {
            String text = req.field("feedback");
            if (text == null || text.trim().isEmpty())
            {
                return error(422, "The feedback field is required.");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", b.newId());
            feedback.add("user_id", req.user.get("id"));
            feedback.addProperty("masjid_id", req.masjidId);
            feedback.addProperty("feedback", text.trim());
            feedback.addProperty("created_at", now());
            b.kept("feedback").add(feedback);
            return message("Thank you for your feedback.");
        });
        // a TV shows a secret; the signed-in user's phone confirms it once, which signs the TV in as that user
        b.route("POST", "device-auth-by-secret", true, req -> {
            String secret = req.field("secret_token");
            JsonObject tv = null;
            for (JsonElement e : b.data(req, "tv_secrets"))
            {
                if (e.getAsJsonObject().get("secret_token").getAsString().equals(secret))
                {
                    tv = e.getAsJsonObject();
                }
            }
            if (tv == null || !"pending".equals(tv.get("status").getAsString()))
            {
                return fieldError("secret_token", "The selected secret token is invalid.");
            }
            tv.addProperty("status", "authorized");
            tv.add("user_id", req.user.get("id"));
            tv.addProperty("authorized_at", now());
            b.kept("device-auths").add(tv.deepCopy());
            return message("The TV is now signed in.");
        });
    }
}
