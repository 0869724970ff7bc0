/*
 * Builds objects for a dependency-injection container. Each instance holds one fixed index, and
 * every call uses that index to pick a single constructor and supply its arguments from a scope
 * and a parameter holder. Arguments come from two sources. One is scope lookups by type, some
 * narrowed by a qualifier. The other is values the caller passed in the parameter holder, found
 * either by type or by position. The class keeps no state apart from the index, so one instance
 * can be invoked any number of times, and each call constructs a new object.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle

import com.selretix.chanjing.common.app.RetrofitQualifier
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.db.AppDatabase
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.dao.HotFollowDao
import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.di.fetch.fetch.FetchFileManager
import com.selretix.chanjing.ext.api.MaterialApi
import com.selretix.chanjing.ext.api.RecordApi
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.net.HttpController
import com.selretix.chanjing.ext.rp.CopywritingRp
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp
import com.selretix.chanjing.nav.AigcMedia
import com.selretix.chanjing.nav.AigcTplMedia
import com.selretix.chanjing.nav.AigcTplVideo
import com.selretix.chanjing.nav.HotFollow
import com.selretix.chanjing.net.ControllerQualifier
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.controller.HotFollowController
import com.selretix.chanjing.net.controller.TeamTemplateController
import com.selretix.chanjing.repo.record.RecordRepository
import com.selretix.chanjing.repo.user.UserRepository
import com.selretix.chanjing.ui.navigation.aicreative.data.AICreativeRepository
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcHistoryRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcMediaRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcTplMediaRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcTplRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcTplVideoRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.ChoiceInputViewModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.FileUploadViewModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.TextInputViewModel
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationActionsRp
import com.selretix.chanjing.ui.navigation.home.v2.HomeEntryRp
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarRp
import com.selretix.chanjing.ui.navigation.home.v2.data.HomeTemplateApi
import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowCreateReqRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowEntryRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowRankRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowScriptRp
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetRp
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralDraftCodec
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingApi
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingRepository
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralVideoApi
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralVideoRepository
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel
import com.selretix.chanjing.ui.navigation.vm.PubAudioManViewModel
import com.selretix.chanjing.ui.navigation.vm.PubHumanViewModel
import com.selretix.chanjing.ui.script.positioning.AccountPositioningRp
import com.selretix.chanjing.ui.vm.MainViewModel
import com.selretix.chanjing.ui.vm.unshelvepolicy.UnshelvePolicyViewModel
import com.selretix.chanjing.ui.vm.water.WaterViewModel
import com.squareup.moshi.Moshi

import kotlinx.coroutines.CoroutineExceptionHandler

import org.koin.android.ext.koin.androidApplication
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

import retrofit2.Retrofit

/****************************************************************
 *  Koin definition factories, selected by definition index
 ****************************************************************/
class DependencyFactory2(val definitionIndex: Int) : Function2<Scope, ParametersHolder, Any> {
  /**
   * The return type is Any because the branches build unrelated types, and which type comes back
   * depends only on the index fixed at construction. Every scope lookup passes null as its third
   * argument, so none of the caller's parameters are forwarded to the nested definitions being
   * resolved.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): Any = when(definitionIndex) {
    // Every AigcController lookup in this class uses the CommonController qualifier. These
    // branches therefore receive the controller registered under that qualifier rather than an
    // unqualified one.
    0 -> AigcTplRp(scope.get(SavedStateHandle::class, null, null), scope.get(AigcDao::class, null, null), scope.get(AigcController::class, ControllerQualifier.CommonController.qualifier, null), scope.get(UserPreferenceDataStore::class, null, null))
    1 -> AigcHistoryRp(scope.get(SavedStateHandle::class, null, null), scope.get(AigcDao::class, null, null), scope.get(AigcController::class, ControllerQualifier.CommonController.qualifier, null), scope.get(UserPreferenceDataStore::class, null, null))
    2 -> MineAigcAssetRp(scope.get(AigcDao::class, null, null), scope.get(AigcController::class, ControllerQualifier.CommonController.qualifier, null), scope.get(UserPreferenceDataStore::class, null, null))
    3 -> AccountPositioningRp()
    // The AigcTplMedia argument is looked up by type among the caller's parameters. If none was
    // passed, the branch throws DefinitionParameterException with the full class name in its
    // message, so this object can only be built when the caller supplies that value.
    4 -> AigcTplMediaRp(scope.get(AigcDao::class, null, null), scope.get(AigcController::class, ControllerQualifier.CommonController.qualifier, null), params.getOrNull<AigcTplMedia>(AigcTplMedia::class) ?: throw DefinitionParameterException("No value found for type '${ AigcTplMedia::class.getFullName()}'"))
    // Besides the AigcDao, this branch also takes the whole AppDatabase. TeamTemplateController is
    // resolved without a qualifier, and the AigcTplVideo value must come from the caller, or the
    // same DefinitionParameterException is thrown.
    5 -> AigcTplVideoRp(scope.get(SavedStateHandle::class, null, null), scope.get(AigcDao::class, null, null), scope.get(AppDatabase::class, null, null), scope.get(AigcController::class, ControllerQualifier.CommonController.qualifier, null), scope.get(TeamTemplateController::class, null, null), scope.get(UserPreferenceDataStore::class, null, null), params.getOrNull<AigcTplVideo>(AigcTplVideo::class) ?: throw DefinitionParameterException("No value found for type '${ AigcTplVideo::class.getFullName()}'"))
    6 -> AigcMediaRp(scope.get(AigcDao::class, null, null), scope.get(AigcController::class, ControllerQualifier.CommonController.qualifier, null), scope.get(UserPreferenceDataStore::class, null, null), scope.get(AICreativeRepository::class, null, null), params.getOrNull<AigcMedia>(AigcMedia::class) ?: throw DefinitionParameterException("No value found for type '${ AigcMedia::class.getFullName()}'"))
    7 -> HomeAvatarRp()
    8 -> HomeEntryRp()
    // The API object is not resolved from the scope. Instead the branch fetches the Retrofit
    // instance registered under the API qualifier and calls create on it, so every call builds a
    // new HomeTemplateApi proxy. Branches 14 and 26 follow the same pattern for their own API
    // interfaces.
    9 -> HomeTemplateFeedRp(scope.get<Retrofit>(Retrofit::class, RetrofitQualifier.API.qualifier, null).create(HomeTemplateApi::class.java), scope.get(AigcController::class, ControllerQualifier.CommonController.qualifier, null), scope.get(AigcDao::class, null, null), scope.get(CoroutineExceptionHandler::class, null, null))
    10 -> HomeGenerationActionsRp(scope.get(AigcDao::class, null, null), scope.get(AigcController::class, ControllerQualifier.CommonController.qualifier, null), scope.get(CoroutineExceptionHandler::class, null, null))
    // Two other view models, UnshelvePolicyViewModel and WaterViewModel, are resolved from the
    // same scope and handed in as ordinary constructor arguments alongside the data sources.
    11 -> HomeViewModel(scope.get(SavedStateHandle::class, null, null), scope.get(MaterialApi::class, null, null), scope.get(FetchFileManager::class, null, null), scope.get(LoadingEditVideoRp::class, null, null), scope.get(UnshelvePolicyViewModel::class, null, null), scope.get(WaterViewModel::class, null, null), scope.get(UserPreferenceDataStore::class, null, null))
    // The caller-supplied HotFollow goes first and is required. The CommonController here is
    // resolved with the FileUploadController qualifier, unlike the AigcController lookups, which
    // use the CommonController qualifier.
    12 -> HotFollowEntryRp(params.getOrNull<HotFollow>(HotFollow::class) ?: throw DefinitionParameterException("No value found for type '${ HotFollow::class.getFullName()}'"), scope.get(HotFollowController::class, null, null), scope.get(CommonController::class, ControllerQualifier.FileUploadController.qualifier, null), scope.get(UserPreferenceDataStore::class, null, null), scope.get(OssUploader::class, null, null))
    13 -> HotFollowRankRp(scope.get(HotFollowDao::class, null, null), scope.get(HotFollowController::class, null, null), scope.get(UserPreferenceDataStore::class, null, null))
    // Combines a Retrofit-created OralPackingApi with the scope's Moshi instance. As with branch
    // 9, the API proxy is created on each call rather than taken from the scope.
    14 -> OralPackingRepository(scope.get<Retrofit>(Retrofit::class, RetrofitQualifier.API.qualifier, null).create(OralPackingApi::class.java), scope.get(Moshi::class, null, null))
    15 -> HotFollowScriptRp(scope.get(SavedStateHandle::class, null, null), scope.get(HotFollowController::class, null, null))
    16 -> HotFollowConfigRp(scope.get(HotFollowController::class, null, null), scope.get(AigcDao::class, null, null), scope.get(AigcController::class, ControllerQualifier.CommonController.qualifier, null), scope.get(CommonController::class, ControllerQualifier.FileUploadController.qualifier, null), scope.get(MediaDao::class, null, null), scope.get(UserPreferenceDataStore::class, null, null))
    17 -> HotFollowCreateReqRp(scope.get(HotFollowController::class, null, null))
    18 -> MainViewModel(scope.get(UserRepository::class, null, null))
    // Built from the Android application object taken from the scope, plus Moshi. Many other
    // branches here request UserPreferenceDataStore from the scope as a dependency.
    19 -> UserPreferenceDataStore(scope.androidApplication(), scope.get(Moshi::class, null, null))
    20 -> RecordRepository(scope.get(RecordApi::class, null, null))
    // Resolves RecordRepository from the scope, which is the same type that branch 20 constructs
    // from a RecordApi.
    21 -> MineCenterViewModel(scope.get(RecordRepository::class, null, null))
    22 -> CopywritingRp(scope.get(HttpController::class, null, null), scope.get(SavedStateHandle::class, null, null))
    // Unlike the typed lookups above, the InNode is taken by position, so it must be the first
    // parameter the caller passes. Branches 24, 25 and 27 read their InNode the same way.
    23 -> FileUploadViewModel(params.elementAt<InNode>(0, InNode::class), scope.androidApplication(), scope.get(OssUploader::class, null, null))
    24 -> ChoiceInputViewModel(params.elementAt<InNode>(0, InNode::class))
    25 -> TextInputViewModel(params.elementAt<InNode>(0, InNode::class))
    // Pairs a Retrofit-created OralVideoApi with an OralDraftCodec resolved from the scope without
    // a qualifier.
    26 -> OralVideoRepository(scope.get<Retrofit>(Retrofit::class, RetrofitQualifier.API.qualifier, null).create(OralVideoApi::class.java), scope.get(OralDraftCodec::class, null, null))
    27 -> AudioInputViewModel(params.elementAt<InNode>(0, InNode::class), scope.androidApplication(), scope.get(OssUploader::class, null, null))
    // Index 28 is the last explicit case. Any other index, including negative values or values
    // above 28, falls to the final branch and builds PubAudioManViewModel, so an out-of-range
    // index raises no error here.
    28 -> PubHumanViewModel(scope.get(HttpController::class, null, null))
    else -> PubAudioManViewModel(scope.get(HttpController::class, null, null))
  }
}
