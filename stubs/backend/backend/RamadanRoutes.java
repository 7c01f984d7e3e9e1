// Part of the backend stand-in (see Backend.java). Ramadan schedule and sehar/iftar requests.
package backend;

final class RamadanRoutes
{
    private RamadanRoutes()
    {
    }

    static void register(Backend b)
    {
    }
}
