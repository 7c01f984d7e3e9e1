// Part of the backend stand-in (see Backend.java). The drawer's screens: profile, password, images, newsletter, albums, magazine, volunteer, membership.
package backend;

final class DrawerRoutes
{
    private DrawerRoutes()
    {
    }

    static void register(Backend b)
    {
    }
}
