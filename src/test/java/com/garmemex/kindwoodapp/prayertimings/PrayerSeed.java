/*
 * Reads the seeded prayer data from the test classpath and turns server times into the text the
 * screens display, so tests can derive expected values instead of hard-coding them.
 */
package com.garmemex.kindwoodapp.prayertimings;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;

/** The seeded prayer times of masjid 1 (stubs/backend/backend/seed-prayer.json) for this month, as the tests expect them. */
public class PrayerSeed
{
    public static JsonObject month()
    {
        JsonObject seed = new JsonParser().parse(new InputStreamReader(
                PrayerSeed.class.getResourceAsStream("/backend/seed-prayer.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // Picks the row of data.1.prayer_months whose month equals the current calendar month (1
        // to 12) by the local clock, so the chosen row changes with the run date.
        for (JsonElement row : seed.getAsJsonObject("data").getAsJsonObject("1").getAsJsonArray("prayer_months"))
        {
            if (row.getAsJsonObject().get("month").getAsInt() == LocalDate.now().getMonthValue())
            {
                return row.getAsJsonObject();
            }
        }
        // Thrown when the seed has no row for the current month.
        throw new IllegalStateException("no seeded month");
    }

    /** A server time "HH:mm:ss" as the screens show it. */
    public static String shown(String time)
    {
        try
        {
            // Parses a 24-hour time and formats it as 12-hour with AM/PM in the default locale,
            // dropping the seconds. For example, 13:15:00 becomes 01:15 PM. Unparsable input is
            // rethrown as IllegalArgumentException.
            return new SimpleDateFormat("hh:mm aa").format(new SimpleDateFormat("HH:mm:ss").parse(time));
        }
        catch (ParseException e)
        {
            throw new IllegalArgumentException(e);
        }
    }
}
