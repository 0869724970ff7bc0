/*
 * Declares the Koin modules for the app's shared services and joins them in commonModules.
 * commonModules includes the SDK, system-service, manager, data, exception and JSON modules, and
 * adds its own upload client and uploader. Some definitions depend on other modules. jsonModule
 * resolves the handler qualified "exceptionHandler" from dataModule, and the uploader resolves the
 * client qualified "bareOssClient". These resolve as long as the modules they depend on are loaded
 * too, which commonModules arranges.
 */
package com.selretix.chanjing.common.di

import unnamed.ModuleRegistrationAction

import com.selretix.chanjing.common.oss.DefaultOssUploader
import com.selretix.chanjing.common.oss.OssUploadGateway
import com.selretix.chanjing.common.oss.OssUploader
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val sdkModule = module {
            factory<Configuration>() { DefaultConfiguration(androidContext(),"https://api.studio.example") }
            single<Configuration>() { DefaultConfiguration(androidContext(),"https://api.studio.example") }
            // Each single is built once, on first request, and its constructor arguments are
            // resolved by type from the same Koin graph.
            single<CJ_AccountSdk>() { CJ_AccountSdk(get(), get()) }

            single<CJ_MediaSdk>() { CJ_MediaSdk(get()) }

            single<CJ_AiSdk>() { CJ_AiSdk(get()) }

            single<CJ_EditorSdk>() { CJ_EditorSdk(get()) }

            single<CJ_GatewaySdk>() { CJ_GatewaySdk(get()) }
}
val managerModule = module {
            single<AccountSdkService>() { AccountSdkService(get()) }

            single<AICreationTaskManager>() { AICreationTaskManager(get(), get()) }
}
val jsonModule = module {
            single<Json>() { AppJson(get(named("exceptionHandler"))) }
}
val exceptionModule = module {
            // This is the unqualified handler, so a plain get<CoroutineExceptionHandler>() returns
            // this logger and not the "exceptionHandler" instance from dataModule.
            single<CoroutineExceptionHandler>() {  CoroutineExceptionLogger(key = CoroutineExceptionHandler.Key) }
}
/** The system services the app's classes take (AudioManager …), as the merged module registration's kind 22 registers them. */
val systemServiceModule = module { ModuleRegistrationAction(22).invoke(this) }
val commonModules = module { includes(
            sdkModule,
            systemServiceModule,
            managerModule,
            dataModule,
            exceptionModule,
            jsonModule,
       )
            // The uploads' own client: the PUTs of large files get long timeouts.
            single<OkHttpClient>(named("bareOssClient")) { OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS).writeTimeout(300, TimeUnit.SECONDS).build() }
            // Asking for the qualified client gives the uploader the long timeouts, not any
            // unqualified OkHttpClient.
            single<OssUploader>() { DefaultOssUploader(androidContext(), get<OssUploadGateway>(), get<OkHttpClient>(named("bareOssClient"))) }
       }
