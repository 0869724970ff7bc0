/*
 * Implements a two-argument function whose behaviour is fixed by the variant number and dispatched
 * in a single when on every call. Variants 0 to 9 are small helpers: they forward to saver and
 * position members of Compose types, build a CameraX encoder profiles provider, log a success flag
 * or message, test equality, or read a ReferenceResource id. From variant 10 on, the arguments are
 * read as a Koin Scope and ParametersHolder, the shape Koin definition lambdas take, and each
 * branch builds one object from dependencies resolved in that scope. No state is kept between
 * calls, and every branch casts its arguments, so types that do not match the variant throw
 * ClassCastException.
 */
package unnamed

import android.util.Log
import androidx.camera.camera2.internal.Camera2EncoderProfilesProvider
import androidx.camera.core.impl.Quirks
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.unit.IntRect
import androidx.lifecycle.SavedStateHandle
import com.selretix.chanjing.app.manager.AppDhAudioDialogService
import com.selretix.chanjing.app.manager.ChanJingManager
import com.selretix.chanjing.common.app.RetrofitQualifier
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.db.AppDatabase
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.dao.ComfyDao
import com.selretix.chanjing.db.dao.RoomKeyValueDao
import com.selretix.chanjing.ext.api.MaterialApi
import com.selretix.chanjing.ext.api.RecordApi
import com.selretix.chanjing.ext.api.SubscribeApi
import com.selretix.chanjing.ext.api.WaterApi
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.net.VideoEditApi
import com.selretix.chanjing.nav.ComfyuiMedia
import com.selretix.chanjing.net.ControllerQualifier
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.AppstoreController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.oss.AppOssUploadGateway
import com.selretix.chanjing.repo.unshelvepolicy.UnshelvePolicyRepository
import com.selretix.chanjing.repo.water.WaterRepository
import com.selretix.chanjing.ui.common.components.video.LazyVideoModel
import com.selretix.chanjing.ui.navigation.aicreative.data.AICreativeRepository
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.comfyui.vm.CnyRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiMediaRp
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralDraftCodec
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralScenePreview
import com.selretix.chanjing.ui.vm.UserCenterViewModel
import com.selretix.chanjing.ui.vm.unshelvepolicy.UnshelvePolicyViewModel
import com.selretix.chanjing.ui.vm.water.WaterViewModel
import com.squareup.moshi.Moshi
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import org.koin.android.ext.koin.ModuleExtKt
import org.koin.androidx.fragment.android.KoinFragmentFactory
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import retrofit2.Retrofit

/**
 * Shared two-argument function; [variant] selects which saver, position calculation,
 * callback or Koin definition it runs.
 */
class DependencyFactory(
    val variant: Int,
) : Function2<Any?, Any?, Any?> {
  /**
   * The casts are only checked when a branch runs, so a wrong argument type fails on that call
   * rather than when the instance is created.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? = when(variant) {
    // Passes both arguments unchanged to the material3 DrawerState companion member; variant 1
    // does the same for the material DrawerState.
    0 -> DrawerState.Companion.b(p1 as SaverScope, p2 as DrawerState)
    1 -> androidx.compose.material.DrawerState.Companion.b(p1 as SaverScope,
        p2 as androidx.compose.material.DrawerState)
    // Variants 2, 3 and 6 pass the two IntRect arguments, in the order received, to the position
    // provider member of their library.
    2 -> androidx.compose.material3.internal.DropdownMenuPositionProvider.a(p1 as IntRect,
        p2 as IntRect)
    3 -> androidx.compose.material.DropdownMenuPositionProvider.a(p1 as IntRect,
        p2 as IntRect)
    // The String becomes the first constructor argument and the Quirks the second.
    4 -> Camera2EncoderProfilesProvider(p1 as String, p2 as Quirks)
    // Both cases log at error level under tag 123: a fixed text when the flag is true, otherwise
    // the supplied message. The branch then returns Unit.
    5 -> {
      val success: Boolean = (p1 as Boolean)
      val message: String = (p2 as String)
      when (success) {
        true -> Log.e("123", "成功")
        false -> Log.e("123", message)
      }
      Unit
    }
    6 -> androidx.compose.material3.ExposedDropdownMenuPositionProvider.a(p1 as IntRect,
        p2 as IntRect)
    7 -> androidx.compose.material3.FloatingToolbarState.Companion.b(p1 as SaverScope,
        p2 as androidx.compose.material3.FloatingToolbarState)
    // Uses structural equality, so two nulls compare equal and null against a non-null value gives
    // false.
    8 -> p1 == p2
    // Only the second argument is read; it must be a ReferenceResource, and its id is returned.
    9 -> (p2 as ReferenceResource).id
    10 -> {
      // From here on, both arguments are cast to Scope and ParametersHolder even in branches that
      // read neither, so other argument types throw before anything is built.
      val scope: Scope = (p1 as Scope)
      val params: ParametersHolder = (p2 as ParametersHolder)
      KoinFragmentFactory()
    }
    11 -> {
      val scope: Scope = (p1 as Scope)
      val params: ParametersHolder = (p2 as ParametersHolder)
      UserCenterViewModel()
    }
    12 -> {
      val scope: Scope = (p1 as Scope)
      val params: ParametersHolder = (p2 as ParametersHolder)
      // The repository is resolved from the scope each time the definition runs, so the view model
      // gets whatever instance that binding supplies.
      val repository: UnshelvePolicyRepository = scope.get()
      UnshelvePolicyViewModel(repository)
    }
    13 -> {
      val scope: Scope = (p1 as Scope)
      val params: ParametersHolder = (p2 as ParametersHolder)
      val repository: WaterRepository = scope.get()
      WaterViewModel(repository)
    }
    14 -> {
      val scope: Scope = (p1 as Scope)
      val params: ParametersHolder = (p2 as ParametersHolder)
      val handle: SavedStateHandle = scope.get()
      val dao: ComfyDao = scope.get()
      // The AppstoreController is looked up under the CommonController qualifier and the
      // CommonController under the FileUploadController qualifier; changing either qualifier
      // changes which binding is injected.
      val appstoreController: AppstoreController = scope.get(
          ControllerQualifier.CommonController.qualifier)
      val commonController: CommonController = scope.get(
          ControllerQualifier.FileUploadController.qualifier)
      val store: UserPreferenceDataStore = scope.get()
      CnyRp(handle, dao, appstoreController, commonController, store)
    }
    15 -> {
      val scope: Scope = (p1 as Scope)
      val params: ParametersHolder = (p2 as ParametersHolder)
      // Resolves the same five dependencies as variant 14, with the same qualifiers, and adds a
      // media item taken from the definition parameters.
      val handle: SavedStateHandle = scope.get()
      val dao: ComfyDao = scope.get()
      val appstoreController: AppstoreController = scope.get(
          ControllerQualifier.CommonController.qualifier)
      val commonController: CommonController = scope.get(
          ControllerQualifier.FileUploadController.qualifier)
      val store: UserPreferenceDataStore = scope.get()
      // The media item has to be passed in as a definition parameter
      val media: ComfyuiMedia = params.getOrNull<ComfyuiMedia>(ComfyuiMedia::class)
          ?: throw DefinitionParameterException(
              "No value found for type '" + ComfyuiMedia::class.getFullName() + "'")
      ComfyuiMediaRp(handle, dao, appstoreController, commonController, store, media)
    }
    16 -> {
      val scope: Scope = (p1 as Scope)
      val params: ParametersHolder = (p2 as ParametersHolder)
      // The frame directory is a fixed child of the cacheDir of the object that ModuleExtKt.a
      // returns for this scope. Constructing the File only forms the path and does not create the
      // directory; variant 17 works the same way.
      LazyVideoModel(File(
      ModuleExtKt.a(scope).cacheDir, "lazy_video_frames"
    ))
    }
    17 -> {
      val scope: Scope = (p1 as Scope)
      val params: ParametersHolder = (p2 as ParametersHolder)
      OralScenePreview(File(
      ModuleExtKt.a(scope).cacheDir, "oral-scene-previews"
    ))
    }
    18 -> {
      val scope: Scope = (p1 as Scope)
      val params: ParametersHolder = (p2 as ParametersHolder)
      // The codec receives the Moshi instance bound in the scope rather than building its own.
      val moshi: Moshi = scope.get()
      OralDraftCodec(moshi)
    }
    19 -> {
      val scope: Scope = (p1 as Scope)
      val params: ParametersHolder = (p2 as ParametersHolder)
      // Same qualifier pairing as variant 14: the AigcController is fetched under the
      // CommonController qualifier and the CommonController under FileUploadController.
      val aigcController: AigcController = scope.get(
          ControllerQualifier.CommonController.qualifier)
      val commonController: CommonController = scope.get(
          ControllerQualifier.FileUploadController.qualifier)
      val aigcDao: AigcDao = scope.get()
      val keyValueDao: RoomKeyValueDao = scope.get()
      val uploader: OssUploader = scope.get()
      val moshi: Moshi = scope.get()
      val handler: CoroutineExceptionHandler = scope.get()
      AICreativeRepository(aigcController, commonController, aigcDao, keyValueDao, uploader, moshi,
          handler)
    }
    20 -> {
      val scope: Scope = (p1 as Scope)
      val params: ParametersHolder = (p2 as ParametersHolder)
      // Variants 20 and 24 to 27 and the else branch each ask the Retrofit bound under the API
      // qualifier to create an implementation of one interface, so every call yields a new proxy.
      scope.get<Retrofit>(RetrofitQualifier.API.qualifier).create(
          CommonController::class.java)
    }
    21 -> {
      val scope: Scope = (p1 as Scope)
      val params: ParametersHolder = (p2 as ParametersHolder)
      // Returns the DAO exposed by the AppDatabase bound in the scope instead of constructing one.
      scope.get<AppDatabase>().getEditorTplDao()
    }
    22 -> {
      val scope: Scope = (p1 as Scope)
      val params: ParametersHolder = (p2 as ParametersHolder)
      // The gateway wraps the CommonController bound under the FileUploadController qualifier.
      val controller: CommonController = scope.get(
          ControllerQualifier.FileUploadController.qualifier)
      AppOssUploadGateway(controller)
    }
    23 -> {
      val scope: Scope = (p1 as Scope)
      val params: ParametersHolder = (p2 as ParametersHolder)
      AppDhAudioDialogService()
    }
    24 -> {
      val scope: Scope = (p1 as Scope)
      val params: ParametersHolder = (p2 as ParametersHolder)
      scope.get<Retrofit>(RetrofitQualifier.API.qualifier).create(
          SubscribeApi::class.java)
    }
    25 -> {
      val scope: Scope = (p1 as Scope)
      val params: ParametersHolder = (p2 as ParametersHolder)
      scope.get<Retrofit>(RetrofitQualifier.API.qualifier).create(
          RecordApi::class.java)
    }
    26 -> {
      val scope: Scope = (p1 as Scope)
      val params: ParametersHolder = (p2 as ParametersHolder)
      scope.get<Retrofit>(RetrofitQualifier.API.qualifier).create(
          WaterApi::class.java)
    }
    27 -> {
      val scope: Scope = (p1 as Scope)
      val params: ParametersHolder = (p2 as ParametersHolder)
      scope.get<Retrofit>(RetrofitQualifier.API.qualifier).create(
          VideoEditApi::class.java)
    }
    28 -> {
      val scope: Scope = (p1 as Scope)
      val params: ParametersHolder = (p2 as ParametersHolder)
      ChanJingManager()
    }
    else -> {
      // Catches every variant not matched above, including negative values and anything above 28,
      // and always returns a MaterialApi.
      val scope: Scope = (p1 as Scope)
      val params: ParametersHolder = (p2 as ParametersHolder)
      scope.get<Retrofit>(RetrofitQualifier.API.qualifier).create(
          MaterialApi::class.java)
    }
  }
}
