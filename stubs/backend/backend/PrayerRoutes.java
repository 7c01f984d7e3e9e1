// Part of the backend stand-in (see Backend.java). Prayer timings and settings: prayer month, Friday times, feedback, TV login.
package backend;

final class PrayerRoutes
{
    private PrayerRoutes()
    {
    }

    static void register(Backend b)
    {
    }
}
