package com.torvobex.transportmanager.retrofit;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Glide loads pictures through RetrofitClient's OkHttp client, so they follow the same backend setting
 * as the API calls. Named in the manifest's meta-data, where Glide finds it without annotation processing.
 */
@SuppressWarnings("deprecation")
public class BackendGlideModule implements GlideModule {

    /**
     * No option is changed here; only the loader below matters.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace rather than append, so every GlideUrl load goes through this client and its
        // backend interceptor instead of Glide's own loader.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(RetrofitClient.getRetrofit().callFactory()));
    }
}
