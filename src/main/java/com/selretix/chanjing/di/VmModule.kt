/*
 * Declares the one Koin module that holds the app's view models, plus the singletons and factories
 * that only they use. viewModelOf entries let Koin fill each constructor parameter by type.
 * Explicit viewModel blocks cover parameters that need a controller qualifier, the API Retrofit, a
 * file path or a value the caller passes with parametersOf. Koin gives each ViewModelStoreOwner
 * its own view model instance; single definitions here are built on first lookup and then shared,
 * and factory definitions give every lookup a new object. For parameterized entries, the caller's
 * values must arrive in the order the lambda destructures them.
 */
package com.selretix.chanjing.di

import com.selretix.chanjing.ext.rp.CopywritingRp
import com.selretix.chanjing.ext.rp.DialogAudioRp
import com.selretix.chanjing.ext.rp.DialogDelAudioRp
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp
import com.selretix.chanjing.ext.rp.PreviewEditVideoRp
import com.selretix.chanjing.ui.common.components.video.LazyVideoModel
import com.selretix.chanjing.ui.common.vm.ContextRp
import com.selretix.chanjing.common.vm.DeepLinkRp
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeAssetsRp
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp
import com.selretix.chanjing.nav.AICreativeHome
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcDialogRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcHistoryRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcMediaRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcTplMediaRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcTplRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcTplVideoRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.CnyRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiMediaRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.FileUploadViewModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.TextInputViewModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.dialog.aigcmodel.AigcModelCheckRp
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.dialog.music.MusicRp
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateDialogRp
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationActionsRp
import com.selretix.chanjing.ui.navigation.home.v2.HomeEntryRp
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarRp
import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowEntryRp
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.DefaultCustomHumanDetailGateway
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionRp
import com.selretix.chanjing.repo.editor.ProjectRepository
import com.selretix.chanjing.nav.CustomHumanDetailCheck
import com.selretix.chanjing.nav.ComfyuiMedia
import com.selretix.chanjing.nav.HotFollow
import com.selretix.chanjing.nav.PersonStyleExtension
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowCreateReqRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowScriptRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowRankRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonEntryRp
import com.selretix.chanjing.nav.ImageCustomPersonConfig
import com.selretix.chanjing.nav.ImageCustomPersonFlow
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonConfigRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonRp
import com.selretix.chanjing.ui.navigation.material.template.PubTemplateVideoDetailRp
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetRp
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailRp
import com.selretix.chanjing.ui.navigation.mine.digitalhuman.DigitalHumanResourceViewModel
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamEditorTemplateDetailRp
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateRp
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralDraftStore
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackagingGuideStore
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingApi
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingRepository
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralRecentPersonStore
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralScenePreview
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSubmissionStore
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTemplateEffectPreview
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralVideoApi
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralVideoRepository
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationArgs
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSessionCoordinator
import com.selretix.chanjing.ui.navigation.textimagecustomperson.vm.TextImageCustomPersonRp
import com.selretix.chanjing.ui.navigation.vm.AudioManPlayViewModel
import com.selretix.chanjing.ui.navigation.vm.FragmentHideStateViewModel
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel
import com.selretix.chanjing.ui.navigation.vm.LikeUnLikeViewModel
import com.selretix.chanjing.ui.navigation.vm.MyAudioManViewModel
import com.selretix.chanjing.ui.navigation.vm.PubAudioManViewModel
import com.selretix.chanjing.ui.navigation.vm.PubHumanViewModel
import com.selretix.chanjing.ui.navigation.vm.PubTemplateViewModel
import com.selretix.chanjing.ui.script.positioning.AccountPositioningRp
import com.selretix.chanjing.ui.vm.MainViewModel
import com.selretix.chanjing.ui.vm.UserCenterViewModel
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel
import java.io.File
import com.selretix.chanjing.nav.OralAi
import com.selretix.chanjing.ui.script.oral.data.OralAiApi
import com.selretix.chanjing.ui.script.oral.data.OralAiPendingStore
import com.selretix.chanjing.ui.script.oral.data.OralAiRepository
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp
import java.util.function.UnaryOperator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import unnamed.LoggingInterceptorWrapper
import org.koin.android.ext.koin.androidContext
import com.selretix.chanjing.ui.vm.unshelvepolicy.UnshelvePolicyViewModel
import com.selretix.chanjing.ui.vm.water.WaterViewModel
import com.selretix.chanjing.common.app.RetrofitQualifier
import com.selretix.chanjing.net.ControllerQualifier
import com.selretix.chanjing.repo.record.RecordRepository
import com.selretix.chanjing.ui.navigation.home.v2.data.HomeTemplateApi
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonSourcePreparer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The ViewModels that screens take with koinViewModel / viewModel. Koin fills each constructor
 * parameter from the other modules (and SavedStateHandle from the caller).
 */
val vmModule: Module = module {
    // The unqualified handler the view models and screens take (the data module's is named); it
    // only prints what it catches.
    single<CoroutineExceptionHandler> { CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } }
    // Each constructor parameter needs a matching unqualified definition in the loaded modules; a
    // missing one fails when a screen first requests this view model, not at startup.
    viewModelOf(::AICreativeAssetsRp)
    // The route comes with the request.
    viewModel { (home: AICreativeHome) -> AICreativeRp(home, get(), get(), get()) }
    viewModelOf(::AccountPositioningRp)
    // Arguments follow constructor order: the third is resolved under the common-controller
    // qualifier, the fourth under the file-upload one, and the rest by type alone.
    viewModel { AigcDialogRp(get(), get(), get(ControllerQualifier.CommonController.qualifier), get(ControllerQualifier.FileUploadController.qualifier), get(), get(), get()) }
    // AigcController under the common qualifier, CommonController under the file-upload one.
    viewModel {
        AigcInputRp(
            get(), get(), get(ControllerQualifier.CommonController.qualifier),
            get(ControllerQualifier.FileUploadController.qualifier), get(), get()
        )
    }
    // A qualified get() must stay at the parameter that expects that binding, because Koin infers
    // each get()'s type from the slot it fills; moving it would ask for a different type under
    // that qualifier.
    viewModel { AigcHistoryRp(get(), get(), get(ControllerQualifier.CommonController.qualifier), get()) }
    viewModel { MineAigcAssetRp(get(), get(ControllerQualifier.CommonController.qualifier), get()) }
    viewModel { AigcMediaRp(get(), get(ControllerQualifier.CommonController.qualifier), get(), get(), get()) }
    viewModel { AigcModelCheckRp(get(), get(ControllerQualifier.CommonController.qualifier)) }
    viewModel { AigcTplMediaRp(get(), get(ControllerQualifier.CommonController.qualifier), get()) }
    // AigcController is bound under the common qualifier.
    viewModel { AigcTplRp(get(), get(), get(ControllerQualifier.CommonController.qualifier), get()) }
    // Here the common-qualified binding is the fourth of seven arguments, not the third as in the
    // neighbouring entries.
    viewModel { AigcTplVideoRp(get(), get(), get(), get(ControllerQualifier.CommonController.qualifier), get(), get(), get()) }
    // Same layout as AigcDialogRp: common-qualified third, file-upload-qualified fourth, seven
    // arguments in all.
    viewModel { AigcVideoGenerateRp(get(), get(), get(ControllerQualifier.CommonController.qualifier), get(ControllerQualifier.FileUploadController.qualifier), get(), get(), get()) }
    viewModelOf(::AudioInputViewModel)
    viewModelOf(::AudioManPlayViewModel)
    // The app resolves CommonController under its file-upload qualifier only.
    viewModel { AudioRp(get(), get(ControllerQualifier.FileUploadController.qualifier)) }
    // Five arguments, with the common-qualified one third and the file-upload-qualified one
    // fourth.
    viewModel { CnyRp(get(), get(), get(ControllerQualifier.CommonController.qualifier), get(ControllerQualifier.FileUploadController.qualifier), get()) }
    // Only the common-qualified binding is named; the other six arguments resolve by type.
    viewModel { ComfyuiRp(get(), get(), get(ControllerQualifier.CommonController.qualifier), get(), get(), get(), get()) }
    // The ComfyuiMedia the caller passes is the first parametersOf value but the last constructor
    // argument; every other argument comes from Koin.
    viewModel { (media: ComfyuiMedia) -> ComfyuiMediaRp(get(), get(), get(ControllerQualifier.CommonController.qualifier), get(ControllerQualifier.FileUploadController.qualifier), get(), media) }
    // The file-upload binding is third and the common one fifth, the reverse of the Aigc view
    // models, so keep this list matched to ContextRp's own parameter order.
    viewModel {
        ContextRp(
            get(), get(), get(ControllerQualifier.FileUploadController.qualifier), get(),
            get(ControllerQualifier.CommonController.qualifier)
        )
    }
    // DeepLinkRp and CopywritingRp take nothing qualified, so by-type construction is enough.
    viewModelOf(::DeepLinkRp)
    viewModelOf(::CopywritingRp)
    // The route comes with the request; the gateway is built around the AigcDao (as the merged Koin factory's kind 21 does).
    viewModel { (route: CustomHumanDetailCheck) -> CustomHumanDetailRp(route, DefaultCustomHumanDetailGateway(get()), get()) }
    viewModelOf(::DialogAudioRp)
    viewModelOf(::DialogDelAudioRp)
    viewModelOf(::DigitalHumanResourceViewModel)
    // Only the third argument is qualified, and it takes the file-upload binding.
    viewModel { DigitalHumanRp(get(), get(), get(ControllerQualifier.FileUploadController.qualifier)) }
    viewModelOf(::FileUploadViewModel)
    viewModelOf(::FragmentHideStateViewModel)
    viewModelOf(::HomeAvatarRp)
    viewModelOf(::HomeEntryRp)
    // The common-qualified binding is the middle one of three arguments.
    viewModel {
        HomeGenerationActionsRp(get(), get(ControllerQualifier.CommonController.qualifier), get())
    }
    // The four-parameter constructor; the other one takes the account and device lambdas. The
    // template API comes from the API Retrofit, the AigcController under the common qualifier.
    viewModel {
        // create runs each time this view model is built, so every HomeTemplateFeedRp gets its own
        // HomeTemplateApi proxy.
        HomeTemplateFeedRp(
            get<Retrofit>(RetrofitQualifier.API.qualifier).create(HomeTemplateApi::class.java),
            get(ControllerQualifier.CommonController.qualifier), get(), get()
        )
    }
    viewModelOf(::HomeViewModel)
    // The route comes with the request; the upload controller is the file-upload one.
    viewModel { (route: HotFollow) -> HotFollowEntryRp(route, get(), get(ControllerQualifier.FileUploadController.qualifier), get(), get()) }
    // Six arguments, with the common-qualified one third and the file-upload-qualified one fourth.
    viewModel { HotFollowConfigRp(get(), get(), get(ControllerQualifier.CommonController.qualifier), get(ControllerQualifier.FileUploadController.qualifier), get(), get()) }
    viewModelOf(::HotFollowCreateReqRp)
    viewModelOf(::HotFollowScriptRp)
    viewModelOf(::HotFollowRankRp)
    // One preparer for the image custom-person screens, with the file-upload CommonController.
    single { ImageCustomPersonSourcePreparer(get(), get(ControllerQualifier.FileUploadController.qualifier)) }
    // The source preparer alone; the other parameters keep their defaults.
    viewModel { ImageCustomPersonEntryRp(get()) }
    // The route (first parameter) comes with the request; AigcController is bound under the common qualifier.
    viewModel { (flow: ImageCustomPersonFlow) ->
        ImageCustomPersonRp(get(), get(), get(ControllerQualifier.CommonController.qualifier), get(), get(), flow)
    }
    // The config route comes with the request; the upload controller is the file-upload one.
    viewModel { (config: ImageCustomPersonConfig) ->
        ImageCustomPersonConfigRp(
            get(),
            get(),
            get(ControllerQualifier.CommonController.qualifier),
            get(ControllerQualifier.FileUploadController.qualifier),
            config,
        )
    }
    // File only names the path under the app's cache directory. Nothing in this block creates the
    // folder, and every LazyVideoModel instance gets the same path.
    viewModel { LazyVideoModel(File(androidContext().cacheDir, "lazy_video_frames")) }
    viewModelOf(::LikeUnLikeViewModel)
    viewModelOf(::LoadingEditVideoRp)
    viewModelOf(::MainViewModel)
    // The record repository MineCenterViewModel takes, on the RecordApi.
    factory { RecordRepository(get()) }
    // MineCenterViewModel resolves its RecordRepository through the factory above, so no two
    // instances share one.
    viewModelOf(::MineCenterViewModel)
    viewModelOf(::MusicRp)
    viewModelOf(::MyAudioManViewModel)
    // The oral creation parts (as the merged Koin factories' kinds build them): stores under the app's files or cache,
    // the two APIs on the API Retrofit, the draft-lease coordinator, the scope draft saves outlive the screen in.
    single { OralRecentPersonStore(File(androidContext().filesDir, "oral-recent-person"), get()) }
    // The recent-person, packaging-guide and submission stores persist under filesDir. The two
    // previews below use cacheDir, which Android may clear when storage runs low.
    single { OralPackagingGuideStore(File(androidContext().filesDir, "oral-packaging-guide")) }
    // Like the recent-person store, the submission store takes one more dependency, resolved by
    // type.
    single { OralSubmissionStore(File(androidContext().filesDir, "oral-video-submissions"), get()) }
    // Each preview is a singleton, so all callers share one instance working on its cache folder.
    single { OralTemplateEffectPreview(File(androidContext().cacheDir, "oral-template-effects")) }
    single { OralScenePreview(File(androidContext().cacheDir, "oral-scene-previews")) }
    // As singletons, these repositories create their API proxies once and keep them for as long as
    // the Koin container lives.
    single { OralPackingRepository(get<Retrofit>(RetrofitQualifier.API.qualifier).create(OralPackingApi::class.java), get()) }
    single { OralVideoRepository(get<Retrofit>(RetrofitQualifier.API.qualifier).create(OralVideoApi::class.java), get()) }
    // OralDraftStore is resolved once, when the coordinator is first built, and the lambda keeps
    // that instance for every later delete; it only forwards owner and draftId.
    single { val drafts = get<OralDraftStore>(); OralSessionCoordinator { owner, draftId -> drafts.delete(owner, draftId) } }
    // SupervisorJob keeps one failed save from cancelling the others. Main.immediate runs a save
    // launched from the main thread without a redispatch. The print-only unqualified handler above
    // receives uncaught failures. Nothing here cancels the scope, so saves keep running after a
    // view model is cleared.
    single(named("oralDraftSaves")) { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + get<CoroutineExceptionHandler>()) }
    // The creation's args and navigation callback come with the request, in that order.
    viewModel { (args: OralCreationArgs, onNavigate: (Any?, Any?, Any?) -> Any?) ->
        OralCreationRp(
            args, get(), get(), get(ControllerQualifier.FileUploadController.qualifier), get(), get(), get(), get(), get(), get(),
            get(named("oralDraftSaves")), get(), get(), get(), onNavigate,
        )
    }
    viewModelOf(::OralDraftListRp)
    // The oral AI script, as the merged Koin factory's kinds 1, 11 and 22 build them: the repository's
    // client has the logging interceptor wrapped, so the streamed submit is not read ahead.
    single {
        // newBuilder copies the shared client's interceptor list, so replaceAll swaps each entry
        // for LoggingInterceptorWrapper's result in this copy only; other users of the
        // OkHttpClient keep their interceptors.
        val client = get<OkHttpClient>().newBuilder().apply { interceptors().replaceAll(LoggingInterceptorWrapper() as UnaryOperator<Interceptor>) }.build()
        // Retrofit.newBuilder keeps the API Retrofit's base URL and converters and only swaps in
        // the wrapped client, so the shared Retrofit is left as it was.
        OralAiRepository(get<Retrofit>(RetrofitQualifier.API.qualifier).newBuilder().client(client).build().create(OralAiApi::class.java), get())
    }
    // The pending store is built on the application context, not on an activity.
    single { OralAiPendingStore(androidContext()) }
    // The OalAi route is the only value the caller supplies and goes first; the four others
    // resolve by type.
    viewModel { (route: OralAi) -> OralAiRp(route, get(), get(), get(), get()) }
    viewModelOf(::PreviewEditVideoRp)
    viewModelOf(::PubAudioManViewModel)
    viewModelOf(::PubHumanViewModel)
    // The project repository PubTemplateVideoDetailRp takes.
    factory { ProjectRepository() }
    // PubTemplateVideoDetailRp's ProjectRepository comes from the factory above, so each view
    // model gets a new one.
    viewModelOf(::PubTemplateVideoDetailRp)
    viewModelOf(::PubTemplateViewModel)
    // The route passed with the request goes first, then the common and the file-upload bindings,
    // then one dependency resolved by type.
    viewModel { (route: PersonStyleExtension) ->
        StyleExtensionRp(route, get(ControllerQualifier.CommonController.qualifier), get(ControllerQualifier.FileUploadController.qualifier), get())
    }
    viewModelOf(::TeamEditorTemplateDetailRp)
    // The common-qualified binding is the third of four arguments.
    viewModel { TeamTemplateRp(get(), get(), get(ControllerQualifier.CommonController.qualifier), get()) }
    viewModelOf(::TemplateDialogRp)
    // The common-qualified argument is third and the file-upload-qualified one fourth, out of six.
    viewModel { TextImageCustomPersonRp(get(), get(), get(ControllerQualifier.CommonController.qualifier), get(ControllerQualifier.FileUploadController.qualifier), get(), get()) }
    viewModelOf(::TextInputViewModel)
    viewModelOf(::UnshelvePolicyViewModel)
    viewModelOf(::UserCenterViewModel)
    viewModelOf(::VideoAndDraftViewModel)
    viewModelOf(::VideoPositionRp)
    // As with every viewModelOf entry, a new constructor parameter needs a definition of that type
    // in a loaded module, or a viewModel block if it must be qualified.
    viewModelOf(::WaterViewModel)
}
