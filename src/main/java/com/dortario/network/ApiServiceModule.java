package com.dortario.network;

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
    @Provides
    @Singleton
    public static ApiService provideApiService() {
        return HttpFactory.get().createApi(ApiService.class);
    }
}
