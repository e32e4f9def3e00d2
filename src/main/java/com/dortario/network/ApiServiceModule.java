package com.dortario.network;

import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Hands the view models the main app's Retrofit service.
 */
@Module
@InstallIn(SingletonComponent.class)
public class ApiServiceModule {
    /** The JSON converter that view models take by injection. */
    @Provides
    @Singleton
    public static Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    public static ApiService provideApiService() {
        return HttpFactory.get().createApi(ApiService.class);
    }
}
