package com.torvobex.transportmanager.retrofit;

import com.torvobex.transportmanager.utils.AppExecutors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit instance on ApiConstants.BASE_URL. When the system property
 * transportmanager.backend names an address (e.g. "http://127.0.0.1:8089/"), every request,
 * including the absolute Google and download URLs, goes to that address with its path and query kept.
 */
public class RetrofitClient {

    /**
     * Built once on first use; a backend property set after that first call has no effect.
     */
    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            // Read only while the one instance is built, so the property must be set before the
            // first getRetrofit call.
            String backend = System.getProperty("transportmanager.backend");
            if (backend != null && !backend.isEmpty()) {
                // HttpUrl.get throws on a malformed address, so a bad property value fails the
                // first getRetrofit call.
                HttpUrl target = HttpUrl.get(backend);
                client.addInterceptor(chain -> {
                    Request request = chain.request();
                    // The stand-in's JDK server refuses a raw '|' (Google directions waypoints) in the request line.
                    String query = request.url().encodedQuery();
                    HttpUrl url = request.url().newBuilder()
                            .scheme(target.scheme())
                            .host(target.host())
                            .port(target.port())
                            .encodedQuery(query == null ? null : query.replace("|", "%7C"))
                            .build();
                    return chain.proceed(request.newBuilder().url(url).build());
                });
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiConstants.BASE_URL)
                    .client(client.build())
                    // Replies reach the screens on the main thread, as Retrofit does on Android by itself.
                    .callbackExecutor(AppExecutors.getInstance().mainThread())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
