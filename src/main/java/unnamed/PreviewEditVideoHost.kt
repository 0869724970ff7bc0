/*
 * Runs one of 29 small callbacks, chosen by `id`, on two captured values that are cast to the
 * types that branch expects. A caller builds the object with `first`, `second` and `id`, and
 * calling `invoke()` runs the matching branch with no other state. Because the id alone decides
 * how `first` and `second` are read, a pairing that does not match makes `invoke()` throw
 * `ClassCastException`. Most branches return `Unit`, but branch 4 returns a descriptor, branch 17
 * a Boolean and branch 18 a track object or null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.net.ConnectivityManager
import android.os.ProfilingResult

import androidx.fragment.app.DialogFragment

import com.selretix.chanjing.entity.editor.EditorBgMusicModel
import com.selretix.chanjing.entity.user.UserActivityReward
import com.selretix.chanjing.ext.首页底banner新手任务活动入口点击领取
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.report.SimpleReport
import com.selretix.chanjing.ext.ui.VoiceCloneActivity
import com.selretix.chanjing.nav.OralTextImageCustomPerson
import com.selretix.chanjing.nav.PubTemplateVideoDetail
import com.selretix.chanjing.ui.activity.webview.NewWebViewActivity
import com.selretix.chanjing.ui.guide.NoviceGuideTaskFragment
import com.selretix.chanjing.ui.navigation.vm.PubAudioManViewModel

import kotlinx.coroutines.flow.update
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.ObjectSerializer

public class PreviewEditVideoHost(
  public val first: Any?,
  public val second: Any?,
  public val id: Int,
) : Function0<Any?> {
  /**
   * Ids 0 through 28 have their own branches; any other id, negative ones included, falls to the
   * `else` branch that toggles player volume.
   */
  public override operator fun invoke(): Any? = when(id) {
    0 -> {
      (first as android.net.ConnectivityManager).unregisterNetworkCallback(second as ConnectivityManager.NetworkCallback)
    }
    1 -> {
      androidx.compose.runtime.NextFrameEndCallbackQueue.a(first as androidx.compose.runtime.NextFrameEndCallbackQueue, second as Function0<Unit>)
    }
    2 -> {
      val context = first as android.content.Context
      val url = second as String
      // The event is reported before navigation is tried. An exception thrown while starting the
      // web view is caught and printed, so this branch still returns Unit.
      reportEvent(首页底banner新手任务活动入口点击领取)
      timber.log.Timber.d("跳转到新手引导H5")
      try {
        NewWebViewActivity.Companion.start(context, url)
      } catch (e: Exception) {
        e.printStackTrace()
      }
      Unit
    }
    3 -> {
      NoviceGuideTaskFragment.NoviceTaskController.Companion.handleRewardClick(first as UserActivityReward, second as NoviceGuideTaskFragment)
    }
    4 -> {
      // Builds an object-kind serial descriptor by hand. The kind is fixed to OBJECT, so the CLASS
      // check always passes. A blank name throws `IllegalArgumentException`. No elements are added
      // to the builder, so the element count passed is the size of its freshly created name list.
      val serialName = first as String
      val serializer = second as ObjectSerializer<*>
      val kind: SerialKind = StructureKind.OBJECT
      val typeParameterDescriptors = emptyArray<SerialDescriptor>()
      var serialDescriptorImpl: SerialDescriptorImpl? = null
      if (!serialName.isBlank()) {
        if (kind != StructureKind.CLASS) {
          val sdBuilder = ClassSerialDescriptorBuilder(serialName)
          sdBuilder.annotations = serializer._annotations
          serialDescriptorImpl = SerialDescriptorImpl(serialName, kind, sdBuilder.elementNames.size, typeParameterDescriptors.toList(), sdBuilder)
        } else {
          throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
        }
      } else {
        throw IllegalArgumentException("Blank serial names are prohibited")
      }
      serialDescriptorImpl
    }
    5 -> {
      val state = first as com.selretix.chanjing.ui.script.oral.proto.OralAiState
      val vm = second as com.selretix.chanjing.ui.script.oral.vm.OralAiRp
      // The panel is hidden only when the state is not busy; when it is busy, this branch does
      // nothing.
      if (!state.busy) vm.setPanelVisible(false)
      Unit
    }
    6 -> {
      val vm = first as com.selretix.chanjing.ui.script.oral.vm.OralAiRp
      val prompt = second as String
      // The input is replaced with the prompt before `submitInput` is called.
      vm.updateInput(androidx.compose.ui.text.input.TextFieldValue(prompt))
      vm.submitInput()
      Unit
    }
    7 -> {
      val onSelectCategory = first as (Any?) -> Unit
      val category = second as com.selretix.chanjing.entity.editor.EditorCategoryModel
      onSelectCategory.invoke(category.id)
      Unit
    }
    8 -> {
      val onBgSelected = first as (Any?) -> Unit
      val bg = second as com.selretix.chanjing.entity.editor.EditorBgModel
      onBgSelected.invoke(bg)
      Unit
    }
    9 -> {
      val vm = first as com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
      val template = second as com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingTemplate
      // Only the template's code is passed on, not the template object.
      vm.applyTemplate(template.code)
      Unit
    }
    10 -> {
      org.koin.core.parameter.a(first as com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationArgs, second as Function3<Any?, Any?, Any?, Any?>)
    }
    11 -> {
      val exoPlayer = first as androidx.media3.exoplayer.ExoPlayer
      val onMuteChanged = second as (Any?) -> Unit
      // The player is stopped first, and then the callback is invoked with null.
      exoPlayer.stop()
      onMuteChanged.invoke(null)
      Unit
    }
    12 -> {
      val vm = first as com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
      val musicPojo = second as com.selretix.chanjing.db.pojo.music.MusicPojo
      val musicId = musicPojo.id
      val musicName = musicPojo.name
      val musicUrl = musicPojo.url
      val musicAccount = vm.mutableMusicState
      // Every failure in this block is caught, and only its message is written to `errorMessage`.
      // That covers a null transaction from `requireNotNull`, a closed one from `check`, and a
      // blank id or URL from `require`. All other state fields stay as they were.
      runCatching {
        vm.beginMusicTransaction()
        val transaction = requireNotNull(vm.musicTransaction)
        check(transaction.isOpen)
        require(!musicId.isBlank() && !musicUrl.isBlank()) { "音乐资源不完整" }
        transaction.candidate = EditorBgMusicModel(musicId, musicUrl, transaction.volume, musicName)
        vm.analytics?.logAction("music", vm.currentArgs().workspace.templateId, "select")
        // This read happens before the update, so the comparison uses the preview URL from before
        // this selection. If "a" is playing and "a" is chosen, the result is `playing=false` and
        // `playingUrl=null`. If "b" is chosen instead, the result is `playing=true` and
        // `playingUrl="b"`.
        val playingUrl = musicAccount.value.playingUrl
        // Selecting the track that is already previewing stops the preview; any other track starts it
        musicAccount.update { current ->
          current.copy(
            candidate = transaction.candidate,
            loading = false,
            playing = playingUrl != musicUrl,
            playingUrl = if (playingUrl == musicUrl) null else musicUrl,
            errorMessage = null,
          )
        }
      }.exceptionOrNull()?.let { throwable ->
        musicAccount.update { current ->
          current.copy(errorMessage = throwable.message)
        }
      }
      Unit
    }
    13 -> {
      val loading = first as com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackagingEntryLoading
      val onTimeout = second as () -> Unit
      // All loading flags and pending entries are reset, and `attempt` goes up by one (2 becomes
      // 3) before `onTimeout` runs, so the callback sees the reset state.
      loading.pending.clear()
      loading.armed = false
      loading.finished.value = false
      loading.timedOut.value = false
      loading.attempt += 1
      onTimeout.invoke()
      Unit
    }
    14 -> {
      val onDismiss = first as () -> Unit
      val navigator = second as com.selretix.chanjing.common.nav.Navigator
      // The dismiss callback runs before navigation.
      onDismiss.invoke()
      navigator.go(OralTextImageCustomPerson)
      Unit
    }
    15 -> {
      val vm = first as com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
      // Because `&&` short-circuits left to right, `verifySession()` is always called, even when
      // `host` is null. The activity starts only when both conditions hold.
      val host = second as android.app.Activity?
      if (vm.verifySession() && host != null) VoiceCloneActivity.start(host)
      Unit
    }
    16 -> {
      val catalog = first as com.selretix.chanjing.ui.navigation.oralcreation.vm.OralStickerCatalog
      val category = second as com.selretix.chanjing.entity.editor.EditorCategoryModel
      catalog.selectCategory(category.id)
      Unit
    }
    17 -> {
      val gridState = first as androidx.compose.foundation.lazy.grid.LazyGridState
      val stickerItems = second as List<*>
      val visibleItems = gridState.layoutInfo.visibleItemsInfo
      val lastVisibleIndex = visibleItems.lastOrNull()?.index ?: (-1)
      val stickerSize = stickerItems.size
      // The threshold is the size minus 8, clamped at 0. With 20 items it is 12. With 5 items it
      // is 0, so any visible item qualifies. An empty visible list gives index -1, which always
      // yields false.
      val belowThreshold = if (stickerSize - 8 < 0) 0 else stickerSize - 8
      // True once the last visible item reaches the final 8 items
      lastVisibleIndex >= belowThreshold
    }
    18 -> {
      val controller = first as com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextController
      // A null or empty `obj` on the single match also yields null.
      val key = second as String
      // Only a track whose key matches exactly once yields an object
      controller.state.value.tracks.singleOrNull { track -> track.key == key }?.obj?.firstOrNull()
    }
    19 -> {
      val controller = first as androidx.window.embedding.OverlayController
      val callbackData = second as OverlayListener
      controller.a.a(callbackData)
      Unit
    }
    20 -> {
      androidx.compose.ui.tooling.PreviewActivity.L(first as androidx.compose.runtime.MutableIntState, second as Array<Any?>)
    }
    21 -> {
      val activity = first as com.selretix.chanjing.ext.ui.PreviewEditVideoActivity
      val video = second as com.selretix.chanjing.db.pojo.VideoProjectPojo
      com.selretix.chanjing.ext.ui.PreviewEditVideoActivityBind1.forceDownload(activity, video)
    }
    22 -> {
      val processor = first as com.tonyodev.fetch2.helper.PriorityListProcessorImpl
      val id = second as String
      com.tonyodev.fetch2.helper.PriorityListProcessorImpl.c(processor, id)
    }
    23 -> {
      val profilingManager = first as android.os.ProfilingManager
      val listener = second as java.util.function.Consumer<ProfilingResult>
      profilingManager.unregisterForAllProfilingResults(listener)
    }
    24 -> {
      val vm = first as PubAudioManViewModel
      val voiceFilterCode = second as String
      val mutableAudioMan = vm.mutableVoiceFilter
      // The current names are copied into a new list, so the list held by the existing state is
      // not changed in place.
      val sceneNames = mutableAudioMan.value.sceneNames
      val toggledSceneNames = java.util.ArrayList<String>()
      toggledSceneNames.addAll(sceneNames)
      // Toggles membership. With ["x"], the code "y" gives ["x","y"] and the code "x" gives [].
      // `remove` drops only the first occurrence of the code.
      if (!toggledSceneNames.contains(voiceFilterCode)) {
        toggledSceneNames.add(voiceFilterCode)
      } else {
        toggledSceneNames.remove(voiceFilterCode)
      }
      mutableAudioMan.update { current -> current.copy(sceneNames = toggledSceneNames) }
      Unit
    }
    25 -> {
      // A DialogFragment owner takes priority: its `y()` is called and the navigator is ignored.
      // Otherwise the navigator pops back if it is present. When both are null, nothing happens.
      val lifecycleOwner = first as androidx.lifecycle.LifecycleOwner?
      val navigator = second as com.selretix.chanjing.common.nav.Navigator?
      if (lifecycleOwner != null && lifecycleOwner is DialogFragment) {
        lifecycleOwner.y()
      } else if (navigator != null) navigator.popBack()
      Unit
    }
    26 -> {
      val component = first as androidx.fragment.app.FragmentActivity
      val editorDPModel = second as com.selretix.chanjing.ui.navigation.material.human.PubHumanDetailBottomDialog
      // Two analytics events are sent before the editor launcher starts.
      com.umeng.analytics.MobclickAgent.onEvent(component, "public_avatar_page_avatar_click", "点击数字人形象")
      com.selretix.chanjing.app.kit.Report.Companion.getInstance().reportEvent(com.selretix.chanjing.entity.report.DBAttributes("公共数字人页", "点击", "点击数字人形象", "", ""))
      run {
        val launcher = com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher.Companion.create()
        // The launcher is given the id of the digital-human model held by the dialog passed in as
        // `second`.
        launcher.dpModelId = editorDPModel.mEditorDPModel.id
        launcher.createMode = 0
        launcher.useTemplate = false
        launcher.start(component)
      }
      Unit
    }
    27 -> {
      val activity = first as androidx.fragment.app.FragmentActivity
      val editorDP = second as com.selretix.chanjing.entity.editor.EditorDPModel
      // The same source label is used for the report and for the dialog's `from` field.
      reportEvent(SimpleReport.pubHumanDetailDialogShow("精选页面数字人tab"))
      val p = com.selretix.chanjing.ui.navigation.material.human.PubHumanDetailBottomDialog()
      p.mEditorDPModel = editorDP
      p.from = "精选页面数字人tab"
      p.show(activity.supportFragmentManager, "PubHumanDetailBottomDialog")
      Unit
    }
    28 -> {
      val template = first as com.selretix.chanjing.entity.template.Template
      val navigator = second as com.selretix.chanjing.common.nav.Navigator
      val sb_id = template.id
      // A blank template id navigates nowhere and returns Unit.
      if (sb_id.isBlank()) {
        Unit
      } else {
        val width = template.width
        val height = template.height
        val name = template.name
        val previewVideo = template.previewVideo
        val coverUrl = template.cover
        navigator.go(PubTemplateVideoDetail(sb_id, width, height, previewVideo, name, coverUrl, "精选页面模版tab"))
        Unit
      }
    }
    else -> {
      // Flips the flag, persists the new value, and then sets the volume from it. A true flag
      // becomes false and gives volume 0.0, while false becomes true and gives 1.0.
      val exoPlayer = first as androidx.media3.exoplayer.ExoPlayer
      val flagEditorTemplateListVolumeFlag = second as androidx.compose.runtime.MutableState<Boolean>
      flagEditorTemplateListVolumeFlag.value = !flagEditorTemplateListVolumeFlag.value
      com.selretix.chanjing.mmkv.MMKVDataStore.editorTemplateListVolumeFlag = flagEditorTemplateListVolumeFlag.value
      exoPlayer.volume = if (flagEditorTemplateListVolumeFlag.value) 1.0f else 0.0f
      Unit
    }
  }
}
