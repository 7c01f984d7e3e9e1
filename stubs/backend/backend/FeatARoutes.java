// Part of the backend stand-in (see Backend.java). Masjid services, events, donation, live streaming, ask imam, monthly amaal.
package backend;

final class FeatARoutes
{
    private FeatARoutes()
    {
    }

    static void register(Backend b)
    {
    }
}
