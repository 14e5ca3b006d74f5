package com.ixretro.teenagerapp.http.restful;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service over {@link Api}. The base URL is a setting: the system property
 * "teenagerapp.api" (default http://localhost:8080/), read whenever the service is asked for; a
 * changed value builds a new service.
 */
public class RetrofitProvider {
    public static final String BASE_URL_PROPERTY = "teenagerapp.api";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    private static String baseUrl;
    private static Api api;

    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        // Api paths are relative, so the base must end with a slash.
        return url.endsWith("/") ? url : url + "/";
    }

    static synchronized Api create() {
        String url = getBaseUrl();
        if (api == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
            baseUrl = url;
        }
        return api;
    }

    public static class Factory {
        public static Api getApiService() {
            return create();
        }
    }
}
