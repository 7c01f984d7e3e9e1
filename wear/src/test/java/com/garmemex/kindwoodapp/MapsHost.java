package com.garmemex.kindwoodapp;

import android.os.IInterface;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.ObjectWrapper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's maps, which on a device Google Play services provides: the maps library loads Play services' map
 * renderer once (its "creator") and keeps it in a static field. The host here hands it a renderer that draws
 * nothing but keeps what the app puts on the map (markers, lines, camera moves, style) and reports the map ready,
 * then loaded, at once.
 */
public class MapsHost implements InvocationHandler
{
    /** Each call the app made on the map, by name, with its first argument (null if none). */
    public final List<String> names = new ArrayList<>();
    /**
     * Kept parallel to names: entry i holds the first argument of call i.
     */
    public final List<Object> firstArgs = new ArrayList<>();

    /**
     * Call before the map is created, such as before AppHost.launch. Every field of the creator's
     * type is replaced, and field.set with null needs them to be static.
     */
    public static MapsHost install()
    {
        try
        {
            MapsHost host = new MapsHost();
            Class<?> creator = Class.forName("com.google.android.gms.maps.internal.zze");
            for (Field field : Class.forName("com.google.android.gms.maps.internal.zzbz").getDeclaredFields())
            {
                if (field.getType() == creator)
                {
                    field.setAccessible(true);
                    field.set(null, host.proxy(creator));
                }
            }
            return host;
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** The first argument of the first call of that name, e.g. the MarkerOptions of "addMarker". */
    public Object first(String name)
    {
        int i = names.indexOf(name);
        return i < 0 ? null : firstArgs.get(i);
    }

    private Object proxy(Class<?> type)
    {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
    {
        if (method.getDeclaringClass() == Object.class)
        {
            // Object methods are answered and not recorded: equals and hashCode by identity,
            // toString as "map".
            return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "map";
        }
        names.add(method.getName());
        firstArgs.add(args == null ? null : args[0]);
        if (method.getName().equals("onCreateView"))
        {
            // The map view needs a real view to add to its layout.
            return ObjectWrapper.wrap(new FrameLayout(RuntimeEnvironment.getApplication()));
        }
        if (method.getName().equals("getMapAsync") || method.getName().equals("setOnMapLoadedCallback"))
        {
            // the callback's one method: onMapReady(the map) or onMapLoaded()
            for (Method callback : method.getParameterTypes()[0].getMethods())
            {
                // Skips asBinder from IInterface, leaving the callback's own method, which runs at
                // once, before the app's call returns.
                if (callback.getDeclaringClass() != IInterface.class)
                {
                    Class<?>[] types = callback.getParameterTypes();
                    callback.invoke(args[0], types.length == 0 ? new Object[0] : new Object[]{proxy(types[0])});
                }
            }
        }
        // These defaults let the app go on: true for booleans, 0 for int and float, and a
        // recording proxy for interfaces, so a returned marker or line keeps recording. Any other
        // type gets null.
        Class<?> type = method.getReturnType();
        if (type == boolean.class)
        {
            return true;
        }
        if (type == int.class)
        {
            return 0;
        }
        if (type == float.class)
        {
            return 0f;
        }
        return type.isInterface() ? proxy(type) : null;
    }
}
