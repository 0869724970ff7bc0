/*
 * Registers the data-layer objects in one Koin module: an IO dispatcher, a logging exception
 * handler and a supervisor scope built on it, two ExoPlayer instances told apart by a qualifier,
 * and a Coil image loader with disk cache and interceptor. It also registers the permission,
 * logging, notification and preference helpers. Several definitions resolve each other through
 * named qualifiers.
 */
package com.selretix.chanjing.common.di

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import coil3.ImageLoader
import coil3.disk.DiskCache
import coil3.disk.directory
import com.selretix.chanjing.common.lib.CoilInterceptor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import timber.log.Timber

/**
 * This qualifier separates the plain audio player from the unqualified player whose failed loads
 * are retried.
 */
val audioPlayer = StringQualifier("audio")

val dataModule = module {

            single<IDispatcher>(named("IODispatcher")) {IoDispatcher(Dispatchers.IO, performance = get())}

            // jsonModule and InternalScope look up this handler by name. It only logs the
            // throwable.
            single<CoroutineExceptionHandler>(named("exceptionHandler")) {  CoroutineExceptionHandler { _, throwable ->
                Timber.d("CoroutineException$throwable")
            } }

            // factory builds a new scope with its own SupervisorJob on every get, so one child's
            // failure does not cancel its siblings.
            factory<CoroutineScope>(named("InternalScope")) { CoroutineScope(SupervisorJob() + get<CoroutineExceptionHandler>(named("exceptionHandler"))) }

            single<ExoPlayer>(audioPlayer) { ExoPlayer.Builder(androidContext())
                .build() }

            // This unqualified player retries each failed load under
            // RetryingLoadErrorHandlingPolicy.
            single<ExoPlayer>() { ExoPlayer.Builder(androidContext())
                .setMediaSourceFactory(
                    DefaultMediaSourceFactory(androidContext())
                        .setLoadErrorHandlingPolicy(RetryingLoadErrorHandlingPolicy())
                ).build() }

            single<AppPermissionTracker>() { AppPermissionTracker(get()) }

            single<InternalLogger>() { InternalLogger(get(),get(named("InternalScope"))) }

            single<ImageLoader>() { ImageLoader.Builder(androidContext())
                .diskCache {
                 // The cache holds 1024L*1024*512 = 536,870,912 bytes (512 MiB) under
                 // cacheDir/coil_cache. CoilInterceptor checks this cache for stored originals.
                 DiskCache.Builder().directory(androidContext().cacheDir.resolve("coil_cache")).maxSizeBytes(1024L*1024*512)
                     .build()}.components(builder = {
                     add(CoilInterceptor(imageLoaderProvider = {get<ImageLoader>()}))
                 })
                .build() }

            single<NotificationManager>() { NotificationManager(
                   get(),
                )
            }

            single<Preferences>() { PreferencesHelper(androidContext()) }

            single<RoutePreferenceManager>() { RoutePreferenceManager(get()) }
        }
