/*
 * Builds dependency instances for Koin, choosing what to build by the integer kind fixed at
 * construction. The class has the shape of a Koin definition, a function from (Scope,
 * ParametersHolder) to Any, so one instance stands for one binding. On each invoke it resolves
 * collaborators from the scope and reads any values the caller passed, then either constructs the
 * matching object or, for kind 0, returns a DAO taken from the database. The factory holds no
 * state besides kind, so whether a result is shared or recreated depends entirely on how the
 * definition is registered.
 */
package unnamed

import android.app.Application

import androidx.lifecycle.SavedStateHandle
import androidx.media3.exoplayer.ExoPlayer

import com.selretix.chanjing.common.app.RetrofitQualifier
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.common.vm.DeepLinkRp
import com.selretix.chanjing.datastore.AppDataStore
import com.selretix.chanjing.db.AppDatabase
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.dao.ComfyDao
import com.selretix.chanjing.db.dao.ContextDao
import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.di.audioPlayer
import com.selretix.chanjing.ext.api.RecordApi
import com.selretix.chanjing.ext.api.WaterApi
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.nav.AICreativeHome
import com.selretix.chanjing.nav.AigcDialog4
import com.selretix.chanjing.nav.AigcDialogArgs
import com.selretix.chanjing.nav.ComfyuiApp
import com.selretix.chanjing.nav.CustomHumanDetailCheck
import com.selretix.chanjing.nav.ImageCustomPersonConfig
import com.selretix.chanjing.nav.ImageCustomPersonFlow
import com.selretix.chanjing.nav.OralAi
import com.selretix.chanjing.nav.PersonStyleExtension
import com.selretix.chanjing.nav.PubTemplateVideoDetail
import com.selretix.chanjing.net.ControllerQualifier
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.AppstoreController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.controller.TeamTemplateController
import com.selretix.chanjing.repo.editor.ProjectRepository
import com.selretix.chanjing.ui.common.vm.ContextRp
import com.selretix.chanjing.ui.navigation.aicreative.data.AICreativeRepository
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeAssetsRp
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcDialogRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.dialog.aigcmodel.AigcModelCheckRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonConfigRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonEntryRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonSourcePreparer
import com.selretix.chanjing.ui.navigation.material.template.PubTemplateVideoDetailRp
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailRp
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.DefaultCustomHumanDetailGateway
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamEditorTemplateDetailRp
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateRp
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralDraftCodec
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralDraftStore
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackagingGuideStore
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingRepository
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralRecentPersonStore
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralScenePreview
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSubmissionStore
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTemplateEffectPreview
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralVideoRepository
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationArgs
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSessionCoordinator
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionRp
import com.selretix.chanjing.ui.navigation.textimagecustomperson.vm.TextImageCustomPersonRp
import com.selretix.chanjing.ui.script.oral.data.OralAiApi
import com.selretix.chanjing.ui.script.oral.data.OralAiPendingStore
import com.selretix.chanjing.ui.script.oral.data.OralAiRepository
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp
import com.squareup.moshi.Moshi

import java.io.File

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import okhttp3.OkHttpClient

import org.koin.android.ext.koin.androidApplication
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

import retrofit2.Retrofit

// Koin 定义工厂：按 kind 创建对应的依赖实例
class KoinDefinitionFactory(@JvmField val kind: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * Dispatches on kind; every branch either returns a collaborator or builds one object.
     * Positional caller values come from component1/component2, so callers must pass them in the
     * order each branch reads them.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return when (kind) {
            // Kind 0 creates nothing itself: it asks the AppDatabase bound in the scope for its
            // DAO and returns that object.
            0 -> scope.get<AppDatabase>().hotFollowDao()
            1 -> {
                // newBuilder copies the Retrofit bound under the API qualifier, so replacing its
                // client below affects only the OralAiApi created here, not the shared Retrofit.
                val builder = scope.get<Retrofit>(RetrofitQualifier.API.qualifier).newBuilder()
                // The OkHttpClient is copied the same way, so rewriting the interceptor list below
                // leaves the shared client's own interceptors unchanged.
                val okBuilder = scope.get<OkHttpClient>().newBuilder()
                // replaceAll passes each application interceptor in the copied list to
                // LoggingInterceptorWrapper and stores what it returns at the same index, so the
                // order is kept; network interceptors are not in this list and stay as they are.
                okBuilder.interceptors().replaceAll(LoggingInterceptorWrapper())
                // The API proxy comes from the rebuilt Retrofit, so every call OralAiRepository
                // makes goes through the rewritten client; Moshi is the instance bound in the
                // scope.
                OralAiRepository(
                    builder.client(okBuilder.build()).build().create(OralAiApi::class.java),
                    scope.get<Moshi>()
                )
            }
            2 -> {
                // With a SupervisorJob, a failing child coroutine does not cancel the scope or its
                // sibling coroutines.
                val job = SupervisorJob()
                // Main.immediate runs launched work at once, without re-dispatching, when the
                // caller is already on the main thread.
                val immediate = Dispatchers.Main.immediate
                // The installed exception handler receives uncaught failures from coroutines
                // launched in this scope.
                CoroutineScope(job + immediate + scope.get<CoroutineExceptionHandler>())
            }
            3 -> {
                // Kinds 3, 4 and 5 each root their store at a fixed, distinct name under the app's
                // private files directory, so two stores never share a path.
                OralDraftStore(File(scope.androidApplication().filesDir, "oral-creation-drafts"), scope.get<OralDraftCodec>())
            }
            4 -> {
                OralRecentPersonStore(File(scope.androidApplication().filesDir, "oral-recent-person"), scope.get<Moshi>())
            }
            5 -> {
                OralPackagingGuideStore(File(scope.androidApplication().filesDir, "oral-packaging-guide"))
            }
            6 -> {
                // Takes no caller values; every constructor argument is resolved from the scope.
                OralDraftListRp(
                    scope.get<OralDraftStore>(),
                    scope.get<OralSessionCoordinator>(),
                    scope.get<CoroutineExceptionHandler>(),
                    scope.get<OralSubmissionStore>(),
                    scope.get<OralVideoRepository>()
                )
            }
            7 -> {
                // The first caller value must be the OralCreationArgs; the second, read at the end
                // of the constructor call, becomes onNavigate.
                val args = holder.component1<OralCreationArgs>()
                // The CoroutineScope named "oralDraftSaves" is a qualified binding, separate from
                // any unqualified CoroutineScope; the string must match the name it was registered
                // under.
                OralCreationRp(
                    args,
                    scope.get<OralDraftCodec>(),
                    scope.get<OralDraftStore>(),
                    scope.get<CommonController>(ControllerQualifier.FileUploadController.qualifier),
                    scope.get<CoroutineExceptionHandler>(),
                    scope.get<OralPackingRepository>(),
                    scope.get<OralSessionCoordinator>(),
                    scope.get<OralVideoRepository>(),
                    scope.get<OralSubmissionStore>(),
                    scope.get<OralScenePreview>(),
                    scope.get<CoroutineScope>(StringQualifier("oralDraftSaves")),
                    scope.get<OralPackagingGuideStore>(),
                    scope.get<OralRecentPersonStore>(),
                    scope.get<OralTemplateEffectPreview>(),
                    onNavigate = holder.component2()
                )
            }
            8 -> {
                val detail = holder.component1<PubTemplateVideoDetail>()
                // ProjectRepository is constructed directly rather than resolved from Koin, so
                // each PubTemplateVideoDetailRp gets its own repository.
                PubTemplateVideoDetailRp(ProjectRepository(), detail)
            }
            9 -> {
                // Takes no caller values; the controller-typed arguments are picked by qualifier,
                // since several bindings of the same type can exist.
                TeamTemplateRp(
                    scope.get<AppDatabase>(),
                    scope.get<TeamTemplateController>(),
                    scope.get<AigcController>(ControllerQualifier.CommonController.qualifier),
                    scope.get<UserPreferenceDataStore>()
                )
            }
            10 -> {
                // The first caller value is read as a Long and passed third, between the database
                // and the preference store.
                val longValue = holder.component1<Long>()
                TeamEditorTemplateDetailRp(
                    scope.get<TeamTemplateController>(),
                    scope.get<AppDatabase>(),
                    longValue,
                    scope.get<UserPreferenceDataStore>()
                )
            }
            11 -> {
                val application: Application = scope.androidApplication()
                // Only the Application is passed in; nothing else is resolved from the scope.
                OralAiPendingStore(application)
            }
            12 -> {
                // AigcController is fetched under the CommonController qualifier, and
                // CommonController under the FileUploadController qualifier; the qualifier names
                // do not follow the type names and must match the registrations.
                ContextRp(
                    scope.get<ContextDao>(),
                    scope.get<UserPreferenceDataStore>(),
                    scope.get<CommonController>(ControllerQualifier.FileUploadController.qualifier),
                    scope.get<AigcDao>(),
                    scope.get<AigcController>(ControllerQualifier.CommonController.qualifier)
                )
            }
            // Kind 13 needs no dependencies or caller values.
            13 -> DeepLinkRp()
            14 -> {
                // SavedStateHandle is resolved from the scope like the other arguments, so it must
                // be resolvable wherever this kind is requested.
                AigcInputRp(
                    scope.get<SavedStateHandle>(),
                    scope.get<AigcDao>(),
                    scope.get<AigcController>(ControllerQualifier.CommonController.qualifier),
                    scope.get<CommonController>(ControllerQualifier.FileUploadController.qualifier),
                    scope.get<OssUploader>(),
                    scope.get<UserPreferenceDataStore>()
                )
            }
            15 -> {
                // The AigcDialogArgs caller value goes last; the other six arguments match kind
                // 14's in the same order.
                val args = holder.component1<AigcDialogArgs>()
                AigcDialogRp(
                    scope.get<SavedStateHandle>(),
                    scope.get<AigcDao>(),
                    scope.get<AigcController>(ControllerQualifier.CommonController.qualifier),
                    scope.get<CommonController>(ControllerQualifier.FileUploadController.qualifier),
                    scope.get<OssUploader>(),
                    scope.get<UserPreferenceDataStore>(),
                    args
                )
            }
            16 -> {
                // The preparer combines the OSS uploader with the file-upload controller; kinds 17
                // and 19 resolve it from the scope instead of building their own.
                ImageCustomPersonSourcePreparer(
                    scope.get<OssUploader>(),
                    scope.get<CommonController>(ControllerQualifier.FileUploadController.qualifier)
                )
            }
            17 -> {
                // Its only dependency is the preparer that kind 16 can build.
                ImageCustomPersonEntryRp(scope.get<ImageCustomPersonSourcePreparer>())
            }
            18 -> {
                // Uses the same six dependencies, in the same order, as kind 14.
                TextImageCustomPersonRp(
                    scope.get<SavedStateHandle>(),
                    scope.get<AigcDao>(),
                    scope.get<AigcController>(ControllerQualifier.CommonController.qualifier),
                    scope.get<CommonController>(ControllerQualifier.FileUploadController.qualifier),
                    scope.get<OssUploader>(),
                    scope.get<UserPreferenceDataStore>()
                )
            }
            19 -> {
                // The ImageCustomPersonFlow caller value is passed last, after the five
                // dependencies resolved from the scope.
                val flow = holder.component1<ImageCustomPersonFlow>()
                ImageCustomPersonRp(
                    scope.get<AigcDao>(),
                    scope.get<MediaDao>(),
                    scope.get<AigcController>(ControllerQualifier.CommonController.qualifier),
                    scope.get<ImageCustomPersonSourcePreparer>(),
                    scope.get<UserPreferenceDataStore>(),
                    flow
                )
            }
            20 -> {
                // The ImageCustomPersonConfig caller value is passed last; unlike kind 19, this Rp
                // gets the file-upload controller instead of the source preparer.
                val config = holder.component1<ImageCustomPersonConfig>()
                ImageCustomPersonConfigRp(
                    scope.get<AigcDao>(),
                    scope.get<MediaDao>(),
                    scope.get<AigcController>(ControllerQualifier.CommonController.qualifier),
                    scope.get<CommonController>(ControllerQualifier.FileUploadController.qualifier),
                    config
                )
            }
            21 -> {
                // The gateway is built here around the AigcDao rather than resolved from the
                // scope; the CustomHumanDetailCheck caller value comes first.
                CustomHumanDetailRp(
                    holder.component1<CustomHumanDetailCheck>(),
                    DefaultCustomHumanDetailGateway(scope.get<AigcDao>()),
                    scope.get<AppDataStore>()
                )
            }
            22 -> {
                // The OralAi caller value comes first; OralAiRepository is the binding kind 1 can
                // build with its rewritten HTTP client.
                OralAiRp(
                    holder.component1<OralAi>(),
                    scope.get<OralAiRepository>(),
                    scope.get<OralAiPendingStore>(),
                    scope.get<CoroutineExceptionHandler>(),
                    scope.get<OralSessionCoordinator>()
                )
            }
            23 -> {
                // The PersonStyleExtension caller value comes first, followed by the two
                // controllers and the uploader.
                StyleExtensionRp(
                    holder.component1<PersonStyleExtension>(),
                    scope.get<AigcController>(ControllerQualifier.CommonController.qualifier),
                    scope.get<CommonController>(ControllerQualifier.FileUploadController.qualifier),
                    scope.get<OssUploader>()
                )
            }
            24 -> {
                // Takes no caller values, only the DAO and the controller bound under the
                // CommonController qualifier.
                AigcModelCheckRp(
                    scope.get<AigcDao>(),
                    scope.get<AigcController>(ControllerQualifier.CommonController.qualifier)
                )
            }
            25 -> {
                // The AigcDialog4 caller value goes last; besides kind 15's dependencies, this Rp
                // also takes the TeamTemplateController.
                val dialog = holder.component1<AigcDialog4>()
                AigcVideoGenerateRp(
                    scope.get<SavedStateHandle>(),
                    scope.get<AigcDao>(),
                    scope.get<AigcController>(ControllerQualifier.CommonController.qualifier),
                    scope.get<CommonController>(ControllerQualifier.FileUploadController.qualifier),
                    scope.get<OssUploader>(),
                    scope.get<TeamTemplateController>(),
                    dialog
                )
            }
            26 -> {
                // The AICreativeHome caller value comes first, followed by the repository, the DAO
                // and the exception handler.
                AICreativeRp(
                    holder.component1<AICreativeHome>(),
                    scope.get<AICreativeRepository>(),
                    scope.get<AigcDao>(),
                    scope.get<CoroutineExceptionHandler>()
                )
            }
            27 -> {
                // Uses the same repository and exception handler as kind 26 but takes no caller
                // value.
                AICreativeAssetsRp(
                    scope.get<AICreativeRepository>(),
                    scope.get<CoroutineExceptionHandler>()
                )
            }
            28 -> {
                // The first argument is the ExoPlayer bound under the audioPlayer qualifier and
                // the second is the unqualified one; swapping them would give each role the
                // other's player.
                VideoPositionRp(
                    scope.get<ExoPlayer>(audioPlayer),
                    scope.get<ExoPlayer>()
                )
            }
            else -> {
                // Every kind outside 0–28, negative values included, reaches this branch.
                // ComfyuiApp is found by type among the caller values, whatever its position; if
                // none is present, a DefinitionParameterException naming the class's full name is
                // thrown.
                ComfyuiRp(
                    scope.get<SavedStateHandle>(),
                    scope.get<ComfyDao>(),
                    scope.get<AppstoreController>(ControllerQualifier.CommonController.qualifier),
                    scope.get<UserPreferenceDataStore>(),
                    scope.get<RecordApi>(),
                    scope.get<WaterApi>(),
                    holder.getOrNull<ComfyuiApp>(ComfyuiApp::class)
                        ?: throw DefinitionParameterException("No value found for type '${ComfyuiApp::class.getFullName()}'")
                )
            }
        }
    }
}
