// Part of the backend stand-in (see Backend.java). Home: slides, notifications, masjid detail, masjids near, set masjid, fetch-direction.
package backend;

final class HomeRoutes
{
    private HomeRoutes()
    {
    }

    static void register(Backend b)
    {
    }
}
