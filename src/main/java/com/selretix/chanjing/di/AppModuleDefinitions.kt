/*
 * Wires the app's networking and data layer into the Koin module it is invoked with. One
 * OkHttpClient and one Moshi feed three Retrofit clients, each keyed by a RetrofitQualifier. Each
 * API or controller interface is created from one of those clients and passed on to repositories,
 * gateways and stores. Koin looks definitions up by type plus qualifier, so a consumer has to ask
 * with the exact qualifier a definition was registered under.
 */
package com.selretix.chanjing.di

import com.selretix.chanjing.app.manager.AppDhAudioDialogService
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.manager.ChanJingManager
import com.selretix.chanjing.common.app.RetrofitQualifier
import com.selretix.chanjing.common.oss.OssUploadGateway
import com.selretix.chanjing.datastore.AppDataStore
import com.selretix.chanjing.db.dao.DownloadStatusDao
import com.selretix.chanjing.ext.api.MaterialApi
import com.selretix.chanjing.ext.api.RecordApi
import com.selretix.chanjing.ext.api.SubscribeApi
import com.selretix.chanjing.ext.api.UnshelvePolicyApi
import com.selretix.chanjing.ext.api.UserApi
import com.selretix.chanjing.ext.api.WaterApi
import com.selretix.chanjing.ext.net.HttpController
import com.selretix.chanjing.ext.net.VideoEditApi
import com.selretix.chanjing.net.ApiBaseUri
import com.selretix.chanjing.net.ControllerQualifier
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.AppstoreController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.controller.HotFollowController
import com.selretix.chanjing.net.controller.TeamTemplateController
import com.selretix.chanjing.net.oss.AppOssUploadGateway
import com.selretix.chanjing.repo.template.TemplateRepository
import com.selretix.chanjing.repo.unshelvepolicy.UnshelvePolicyRepository
import com.selretix.chanjing.repo.user.UserRepository
import com.selretix.chanjing.repo.water.WaterRepository
import com.selretix.chanjing.response.MaterialRepository
import com.selretix.chanjing.ui.navigation.aicreative.data.AICreativeRepository
import com.selretix.component.dh.service.ChanJingService
import com.selretix.component.dh.service.DhAudioDialogService
import com.selretix.lib_base.sp.DebugSharedPreferences
import com.squareup.moshi.Moshi
import com.selretix.chanjing.entity.editor.RawJsonAdapterFactory
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralDraftCodec
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralDraftStore
import java.io.File
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import okhttp3.OkHttpClient

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Registers the network, API and repository singletons of the net module.
 */
class AppModuleDefinitions : (Module) -> Unit {
	override fun invoke(module: Module) {
		val preferences: DebugSharedPreferences = debugSharedPreferences
		
		// The two controllers are fetched by qualifier: the AigcController is the one from the API
		// client and the CommonController is the one from the BASE_API client. The five bare get()
		// calls are resolved by parameter type alone.
		module.single<AICreativeRepository> {
			AICreativeRepository(
				get<AigcController>(ControllerQualifier.CommonController.qualifier),
				get<CommonController>(ControllerQualifier.FileUploadController.qualifier),
				get(), get(), get(), get(), get()
			)
		}
		
		module.single<ApiBaseUri> { ApiBaseUri() }
		
		// One Moshi instance feeds all three Retrofit clients; @RawJson strings (the project detail's
		// editor workspace) first, then the reflection factory for Kotlin classes without generated adapters.
		module.single<Moshi> {
			Moshi.Builder()
				.add(RawJsonAdapterFactory())
				.add(KotlinJsonAdapterFactory())
				.build()
		}
		
		// Built with default settings and shared by all three Retrofit clients below, so they
		// share one connection pool.
		module.single<OkHttpClient> { OkHttpClient.Builder().build() }
		
		// Default Koin singles are created on first use, so the test-environment flag is read only
		// once. Changing the debug preference later does not move this client to another base URL
		// while the container lives.
		module.single<Retrofit>(RetrofitQualifier.API.qualifier) {
			val baseUrl = get<ApiBaseUri>().getBaseUri(debugSharedPreferences.isUseLocalTestEnv())
			Retrofit.Builder()
				.baseUrl(baseUrl)
				.client(get<OkHttpClient>())
				.addConverterFactory(
					MoshiConverterFactory.create(get<Moshi>())
				)
				.build()
		}
		
		// Reads its own flag, isGGUseLocalTestEnv, instead of isUseLocalTestEnv, and asks
		// ApiBaseUri for the advertising host. No definition in this module resolves this client.
		module.single<Retrofit>(RetrofitQualifier.AD_API.qualifier) {
			val baseUrl = get<ApiBaseUri>().getBaseUri(
				isTest = debugSharedPreferences.isGGUseLocalTestEnv(),
				isAdvertising = true
			)
			Retrofit.Builder().baseUrl(baseUrl).client(get<OkHttpClient>())
				.addConverterFactory(MoshiConverterFactory.create(get<Moshi>())).build()
		}
		
		// Configured the same way as the API client but registered under another qualifier, so it
		// is a separate Retrofit instance. In this module only the file-upload CommonController is
		// created from it.
		module.single<Retrofit>(RetrofitQualifier.BASE_API.qualifier) {
			val baseUrl = get<ApiBaseUri>().getBaseUri(debugSharedPreferences.isUseLocalTestEnv())
			Retrofit.Builder()
				.baseUrl(baseUrl)
				.client(get<OkHttpClient>())
				.addConverterFactory(
					MoshiConverterFactory.create(get<Moshi>())
				)
				.build()
		}
		
		// AppstoreController and AigcController share this qualifier, which works because Koin
		// keys each definition by its type as well.
		val commonQualifier = ControllerQualifier.CommonController
		
		module.single<AppstoreController>(commonQualifier.qualifier) {
			get<Retrofit>(RetrofitQualifier.API.qualifier).create(AppstoreController::class.java)
		}
		
		module.single<AigcController>(commonQualifier.qualifier) {
			get<Retrofit>(RetrofitQualifier.API.qualifier).create(AigcController::class.java)
		}
		
		// Registered with no qualifier, so callers must resolve it with a plain get().
		module.single<TeamTemplateController> {
			get<Retrofit>(RetrofitQualifier.API.qualifier).create(TeamTemplateController::class.java)
		}
		
		module.single<HotFollowController> {
			get<Retrofit>(RetrofitQualifier.API.qualifier).create(HotFollowController::class.java)
		}
		
		// Everything that needs file upload must request this qualifier; the AICreativeRepository
		// and OssUploadGateway definitions both do.
		module.single<CommonController>(ControllerQualifier.FileUploadController.qualifier) {
			get<Retrofit>(RetrofitQualifier.BASE_API.qualifier).create(CommonController::class.java)
		}
		
		// The gateway wraps the same CommonController singleton that AICreativeRepository
		// receives.
		module.single<OssUploadGateway> {
			val service = get<CommonController>(ControllerQualifier.FileUploadController.qualifier)
			AppOssUploadGateway(service)
		}
		
		// Binds the app's own implementation to the component-level interface, so code that only
		// knows DhAudioDialogService gets this class.
		module.single<DhAudioDialogService> { AppDhAudioDialogService() }
		
		module.single<SubscribeApi> {
			get<Retrofit>(RetrofitQualifier.API.qualifier).create(SubscribeApi::class.java)
		}
		
		module.single<RecordApi> {
			get<Retrofit>(RetrofitQualifier.API.qualifier).create(RecordApi::class.java)
		}
		
		module.single<WaterApi> {
			get<Retrofit>(RetrofitQualifier.API.qualifier).create(WaterApi::class.java)
		}
		
		module.single<VideoEditApi> {
			get<Retrofit>(RetrofitQualifier.API.qualifier).create(VideoEditApi::class.java)
		}
		
		module.single<ChanJingService> { ChanJingManager() }
		
		module.single<MaterialApi> {
			get<Retrofit>(RetrofitQualifier.API.qualifier).create(MaterialApi::class.java)
		}
		
		module.single<UnshelvePolicyApi> {
			get<Retrofit>(RetrofitQualifier.API.qualifier).create(UnshelvePolicyApi::class.java)
		}
		
		module.single<UnshelvePolicyRepository> { UnshelvePolicyRepository(get<UnshelvePolicyApi>()) }
		
		module.single<WaterRepository> { WaterRepository(get<WaterApi>()) }
		
		// MaterialRepository keeps this one MaterialApi instance.
		module.single<TemplateRepository> { TemplateRepository() }
		
		// DownloadStatusDao is not defined in this module and is resolved from whichever module
		// registers it.
		module.single<MaterialRepository> { MaterialRepository(get<MaterialApi>(), get<DownloadStatusDao>()) }
		
		// Taken from HttpManager's own instance rather than created from one of the Retrofit
		// clients above.
		module.single<HttpController> { HttpManager.instance.controller }
		
		module.single<UserApi> {
			get<Retrofit>(RetrofitQualifier.API.qualifier).create(UserApi::class.java)
		}
		
		// The repository is built without arguments and its userApi is assigned inside apply. Koin
		// hands out the instance only after apply returns, so consumers never see it without the
		// API set.
		module.single<UserRepository> { UserRepository().apply { userApi = get<UserApi>() } }
		
		// androidContext() requires the Android context to have been given when Koin started;
		// otherwise this definition fails when first resolved.
		module.single<AppDataStore> { AppDataStore(androidContext()) }

		// The oral creation drafts, in the app's private files (as the merged Koin factory's kind 3 builds them).
		module.single<OralDraftCodec> { OralDraftCodec(get<Moshi>()) }
		// Drafts go into the "oral-creation-drafts" entry under filesDir. The codec uses the
		// shared Moshi, so the RawJson and reflection adapters apply to drafts too.
		module.single<OralDraftStore> { OralDraftStore(File(androidContext().filesDir, "oral-creation-drafts"), get<OralDraftCodec>()) }
	}
}
