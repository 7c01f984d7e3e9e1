/*
 * Asks HomeApi, authenticated with the stored token, for a route between the user's and the
 * masjid's "lat,lng" strings, and hands the first leg's duration and distance text to the View as
 * space-split word arrays. getDistanceThroughApi must run before onDistanceAPISuccess, because the
 * success path reads the user coordinates it stores. The first request goes out whenever the
 * network is up. Later requests are sent only while the last measured straight-line distance to
 * the masjid is over 10 metres.
 */
package com.garmemex.kindwoodapp.location.presenter;

import android.location.Location;

import com.garmemex.kindwoodapp.commons.http.ICAClient;
import com.garmemex.kindwoodapp.home.http.api.HomeApi;
import com.garmemex.kindwoodapp.home.http.model.wrappers.Distance.DistanceGoogleWrapper;
import com.garmemex.kindwoodapp.location.contracts.Presenter;
import com.garmemex.kindwoodapp.location.contracts.View;
import com.garmemex.kindwoodapp.location.http.Callbacks.DistanceCallback;
import com.garmemex.kindwoodapp.persistent.db.token.Model;
import com.garmemex.kindwoodapp.persistent.db.token.TokenModelImpl;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.UnitLocale;

import retrofit2.Call;

public class MapsPresenter implements Presenter {
    private View mapsView;
    private Model tokenModel;
    private HomeApi homeApi;
    private String authToken="";
    /**
     * Straight-line metres from the origin of the last sent request to the masjid; it gates every
     * request after the first.
     */
    private float distanceUserMasjid;
    /**
     * Stays true until a request is actually enqueued, so a first call made offline is retried as
     * a first call.
     */
    boolean isFirstCall=true;
    /**
     * Latest origin split into [latitude, longitude]; it is copied into the wrapper on success.
     */
    private  String[] userLatLng;
    private String[] pointFirstLatLng;
    private String[] pointSecondLatLng;
    /**
     * Written as a side effect of calculateDistance each time it runs.
     */
    private  String[] masjidLatLng;

    /**
     * The token is read once here, so the API client keeps that token for this presenter's
     * lifetime.
     */
    public MapsPresenter(View mapsView) {
        this.mapsView = mapsView;
        this.tokenModel = new TokenModelImpl();
        this.authToken = tokenModel.getAuthenticationToken();
        homeApi = ICAClient.getInstance(authToken).getRetrofit().create(HomeApi.class);
    }

    @Override
    public void onDistanceAPISuccess(DistanceGoogleWrapper distanceGoogleWrapper) {
            // With an empty route list the View is not updated at all.
            if(distanceGoogleWrapper.getRoutes().size()>0) {
                distanceGoogleWrapper.setUserLat(userLatLng[0]);
                distanceGoogleWrapper.setUserLng(userLatLng[1]);
                StringBuilder durString=new StringBuilder();
                StringBuilder distString=new StringBuilder();
                // Only the first leg of the first route is used; e.g. the duration "1 hour 5 mins"
                // splits into ["1","hour","5","mins"].
                durString.append(distanceGoogleWrapper.getRoutes().get(0).getLegs().get(0).getDuration().getText().toString());
                String[] timeArray=durString.toString().split(" ");
                distString.append(distanceGoogleWrapper.getRoutes().get(0).getLegs().get(0).getDistance().getText().toString());
                // The distance array is split from the distance text, and the time array from the
                // duration text.
                String[] distanceArray=distString.toString().split(" ");

                mapsView.setDataWithService(distanceGoogleWrapper,timeArray,distanceArray);
            }
    }



    @Override
    public void onDistanceAPIFailure(String errorMessage) {

    }

    @Override
    public void getDistanceThroughApi(String myPlaceCoordinate, String masjidCoordinate) {
        // The coordinate string is split on its comma, e.g. "24.86,67.01" becomes
        // ["24.86","67.01"].
        userLatLng=myPlaceCoordinate.split(",");
        String units="";
        // Units for the request follow the device locale: metric locales send the metric value,
        // all others the imperial one.
        if (UnitLocale.getDefault() == UnitLocale.Metric)
            units= UnitLocale.Metric.getMetric();
        else
             units= UnitLocale.Imperial.getImperial();
        if(isFirstCall)
            {
                if (UIUtility.isNetworkAvailable()) {
                    Call<DistanceGoogleWrapper> distanceCall;
                        distanceCall = homeApi.getDirectionalRoute(units, myPlaceCoordinate, masjidCoordinate);
                    distanceCall.enqueue(new DistanceCallback(this));
                    pointFirstLatLng=userLatLng;
                    // Distance is measured from this same origin, so the next call can decide
                    // whether another request is worthwhile.
                    distanceUserMasjid=calculateDistance(pointFirstLatLng,masjidCoordinate);
                    isFirstCall=false;
                }
            }
        else
            {    if(distanceUserMasjid>10)
                {
                    if (UIUtility.isNetworkAvailable()) {
                        Call<DistanceGoogleWrapper> distanceCall = homeApi.getDirectionalRoute(units, myPlaceCoordinate, masjidCoordinate);
                        distanceCall.enqueue(new DistanceCallback(this));
                        pointFirstLatLng=userLatLng;
                        distanceUserMasjid=calculateDistance(pointFirstLatLng,masjidCoordinate);
                    }
                }
            }


    }
    /**
     * Parses both "lat,lng" points and returns Location.distanceTo, the ellipsoidal distance in
     * metres; malformed numbers throw NumberFormatException.
     */
    private float calculateDistance(String[] origin,String destination)
    {
        masjidLatLng=destination.split(",");
        // The provider names are only labels; Location needs one to be constructed.
        Location locationA = new Location("point A");
        locationA.setLatitude(Double.parseDouble(origin[0]));
        locationA.setLongitude(Double.parseDouble(origin[1]));

        Location locationB = new Location("point B");
        locationB.setLatitude(Double.parseDouble(masjidLatLng[0]));
        locationB.setLongitude(Double.parseDouble(masjidLatLng[1]));

        float distance = locationA.distanceTo(locationB);
        return distance;
    }

}
