package com.garmemex.kindwoodapp;

import android.net.Uri;

import com.garmemex.kindwoodapp.services.wearservice.WearListenerService;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.gson.JsonParser;
import com.google.maps.android.PolyUtil;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The paired phone and the data layer between it and the watch: the phone app signs its user in at the backend
 * stand-in and puts the "/count" data item, which the data layer hands to the watch app's WearListenerService and
 * to the listener of the screen in front.
 */
public class Phone
{
    /**
     * Starts at the user's position and ends at the masjid's, the same numbers sendHome puts under
     * key_wear_user_* and key_wear_masjid_*.
     */
    public static final List<LatLng> ROUTE = Arrays.asList(new LatLng(30.0102, -95.2811), new LatLng(30.0041, -95.2705),
            new LatLng(29.9988, -95.2622));

    /** Signs in at the backend stand-in (start the Server first) and returns the user's token. */
    public static String signIn(String email, String password)
    {
        try
        {
            // The base URL comes from the property Server.start sets, so that has to run first.
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("ica.base.url") + "login").openConnection();
            // Turning output on makes the request a POST, with the form in its body.
            connection.setDoOutput(true);
            connection.getOutputStream().write(("username=" + email + "&password=" + password).getBytes(StandardCharsets.UTF_8));
            // Reads success.token from the reply; a reply without it fails here.
            return new JsonParser().parse(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("success").get("token").getAsString();
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    /** What the phone's Home puts for a signed-in user with masjid 1 (HomeActivity: token, route, places, topic). */
    public static void sendHome(AppHost host, String token)
    {
        // PolyUtil encodes at 5 decimal places, so these 4-decimal points decode back unchanged.
        send(host, "key_wear_token", token, "key_wear_polygon", PolyUtil.encode(ROUTE),
                "key_wear_masjid_lat", "29.9988", "key_wear_masjid_lng", "-95.2622",
                "key_wear_user_lat", "30.0102", "key_wear_user_lng", "-95.2811",
                "key_wear_masjid_name", "Kindwood Islamic Center", "key_notification_topic", "kindwood_masjid");
    }

    /** Puts the "/count" data item with the given keys and values, then runs the watch's main looper a little. */
    public static void send(AppHost host, String... keysAndValues)
    {
        PutDataMapRequest request = PutDataMapRequest.create("/count");
        // Arguments come in key, value pairs: an odd count fails on the last key, and every value
        // goes in as a string.
        for (int i = 0; i < keysAndValues.length; i += 2)
        {
            request.getDataMap().putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        PutDataRequest item = request.asPutDataRequest();
        // A new service is built for each send. The front activity then gets its own buffer of the
        // same item, in that order.
        Robolectric.buildService(WearListenerService.class).create().get().onDataChanged(changed(item));
        if (host.front() instanceof DataClient.OnDataChangedListener)
        {
            ((DataClient.OnDataChangedListener) host.front()).onDataChanged(changed(item));
        }
        // Half a second lets the screens react to the new data.
        host.run(Duration.ofMillis(500));
    }

    /** The data layer's buffer of one changed item. */
    private static DataEventBuffer changed(PutDataRequest put)
    {
        // A read-only item: its URI and bytes are the request's, and it has no assets.
        DataItem item = new DataItem()
        {
            public Uri getUri()
            {
                return put.getUri();
            }

            public byte[] getData()
            {
                return put.getData();
            }

            public DataItem setData(byte[] data)
            {
                throw new UnsupportedOperationException();
            }

            public Map<String, DataItemAsset> getAssets()
            {
                return Collections.emptyMap();
            }

            public DataItem freeze()
            {
                return this;
            }

            public boolean isDataValid()
            {
                return true;
            }
        };
        DataEvent event = new DataEvent()
        {
            public DataItem getDataItem()
            {
                return item;
            }

            public int getType()
            {
                return DataEvent.TYPE_CHANGED;
            }

            public DataEvent freeze()
            {
                return this;
            }

            public boolean isDataValid()
            {
                return true;
            }
        };
        // The holder under the buffer is empty (0 rows); only iteration yields the one event.
        return new DataEventBuffer(DataHolder.empty(0))
        {
            @Override
            public Iterator<DataEvent> iterator()
            {
                return Collections.singletonList(event).iterator();
            }
        };
    }
}
