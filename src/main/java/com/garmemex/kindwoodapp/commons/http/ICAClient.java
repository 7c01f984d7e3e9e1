/*
 * Builds and hands out the Retrofit instance for the app's backend API. getInstance keeps one
 * static client and stores the bearer token in a static field. The constructor's interceptor reads
 * that field on every request, adding platform, Authorization, app and masjidId headers before the
 * logging interceptor runs. The base URL comes from the ica.base.url system property when set,
 * else from ApiConstants.BASE_URL.
 */
package com.garmemex.kindwoodapp.commons.http;

import android.util.Log;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.services.context.ContextService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ICAClient {

    /**
     * Static and read inside the interceptor at send time, so requests carry whatever token was
     * stored here most recently.
     */
    private static String authToken;
    private Retrofit retrofit;
    private static ICAClient obj;

    public static ICAClient getInstance(String token) {
        if (obj == null || !token.equals("") || !token.equals(authToken)) {
            obj = new ICAClient(token);
            authToken = token;
            Log.d("", "token = " + "AuthorizationBearer <redacted>");
        }
        return obj;
    }

    private ICAClient(String token) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only request and response lines, not headers or bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Connect and read each wait up to 100 seconds before failing.
        httpClient.connectTimeout(100, TimeUnit.SECONDS);
        httpClient.readTimeout(100, TimeUnit.SECONDS);
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();

            Request.Builder requestBuilder = original.newBuilder()
                    .addHeader("platform", "android")
                    .addHeader("Authorization", "Bearer " + authToken)
                    .addHeader("app", "0")
                    .addHeader("masjidId", ContextService.getInstance().getContext().getString(R.string.premium_masjid_id))
                    ;

            Request request = requestBuilder.build();
            return chain.proceed(request);
        });
        // Added after the header interceptor, so it logs the request as it is finally sent.
        httpClient.addInterceptor(httpLoggingInterceptor);

        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("ica.base.url", ApiConstants.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
