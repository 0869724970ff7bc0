/*
 * Hilt singleton module that wires app-wide services: the HTTP controller, audio objects, Moshi, a
 * data store and the Retrofit API interfaces. Moshi and a configured OkHttpClient feed a Retrofit,
 * and every API interface is created from that Retrofit. Retrofit and OkHttpClient are unscoped,
 * so each singleton API keeps the Retrofit that was built at its first injection.
 */
package com.selretix.chanjing.ext.di

import android.content.Context
import android.media.AudioManager
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.http.HeaderInterceptor
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.http.NoNetworkInterceptor
import com.selretix.chanjing.datastore.AppDataStore
import com.selretix.chanjing.ext.api.RecordApi
import com.selretix.chanjing.ext.api.SubscribeApi
import com.selretix.chanjing.ext.api.UnshelvePolicyApi
import com.selretix.chanjing.ext.api.UserApi
import com.selretix.chanjing.ext.api.UserResourceApi
import com.selretix.chanjing.ext.api.WaterApi
import com.selretix.chanjing.ext.lib.AudioRecorder
import com.selretix.chanjing.ext.net.HttpController
import com.selretix.lib_base.environment.EnvironmentManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SingletonModule {

    @Singleton
    @Provides
    fun provideApi(): HttpController {
        return HttpManager.instance.controller
    }

    /**
     * Unscoped, so the system service is looked up again on every injection.
     */
    @Provides
    fun provideAudioManager(
        @ApplicationContext context: Context,
    ): AudioManager {
        return context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    @Singleton
    @Provides
    fun provideAudioRecorder(
        @ApplicationContext context: Context,
    ): AudioRecorder {
        return AudioRecorder(context)
    }


    /**
     * KotlinJsonAdapterFactory builds adapters for Kotlin classes by reflection, honouring
     * constructor defaults and non-null types.
     */
    @Singleton
    @Provides
    fun provideMoshi(): Moshi {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        return moshi
    }

    @Singleton
    @Provides
    fun providePreferenceStorage(@ApplicationContext context: Context): AppDataStore =
        AppDataStore(context)

    /**
     * Created once, so later changes to the base URL do not reach it.
     */
    @Singleton
    @Provides
    fun provideRecordApi(retrofit: Retrofit): RecordApi = retrofit.create(RecordApi::class.java)

    /**
     * Unscoped: each injection builds a fresh OkHttpClient and Retrofit before this proxy is
     * created.
     */
    @Provides
    @Named("special")
    fun provideSpecialApiService(retrofit: Retrofit): HttpController =
        retrofit.create(HttpController::class.java)

    /**
     * No write timeout is set, so OkHttp's 10-second default applies.
     */
    @Provides
    fun provideSpecialOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS) // 连接超时
            .readTimeout(10, TimeUnit.MINUTES) // 读取超时
        builder.addInterceptor(NoNetworkInterceptor())
        // Network interceptors run after all application interceptors, so the log shows the
        // headers HeaderInterceptor adds. This one runs only for calls that reach the network.
        builder.addNetworkInterceptor(App.instance.mHttpLoggingInterceptor)
        builder.addInterceptor(HeaderInterceptor())
        return builder.build()
    }

    /**
     * EnvironmentManager.baseUrl is read when this Retrofit is built, and Retrofit throws
     * IllegalArgumentException if the URL's path does not end in '/'.
     */
    @Provides
    fun provideSpecialRetrofit(
        specialOkHttpClient: OkHttpClient,
        moshi: Moshi,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(EnvironmentManager.baseUrl) // 基础 URL
            .client(specialOkHttpClient) // 自定义 OkHttpClient
            .addConverterFactory(MoshiConverterFactory.create(moshi)) // Moshi 转换器
            .build()
    }

    @Singleton
    @Provides
    fun provideSubscribeApi(retrofit: Retrofit): SubscribeApi =
        retrofit.create(SubscribeApi::class.java)

    @Singleton
    @Provides
    fun provideUnshelvePolicyApi(retrofit: Retrofit): UnshelvePolicyApi =
        retrofit.create(UnshelvePolicyApi::class.java)

    @Singleton
    @Provides
    fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)

    @Singleton
    @Provides
    fun provideUserResourceApi(retrofit: Retrofit): UserResourceApi =
        retrofit.create(UserResourceApi::class.java)

    @Singleton
    @Provides
    fun provideWaterApi(retrofit: Retrofit): WaterApi = retrofit.create(WaterApi::class.java)

}
