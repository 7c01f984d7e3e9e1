// Part of the backend stand-in (see Backend.java). Promotions, classified boards, the islamic collection.
package backend;

final class FeatBRoutes
{
    private FeatBRoutes()
    {
    }

    static void register(Backend b)
    {
    }
}
