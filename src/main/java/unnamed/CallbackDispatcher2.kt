/*
 * Runs one of many unrelated callbacks, chosen by action, on a single captured target, and casts
 * target to the type that branch expects. Each action number must therefore be paired with a
 * target of the matching type, or the cast throws ClassCastException. Side-effect branches return
 * Unit, while others return a value such as Koin parameters, a TextFieldValue snapshot, a Boolean
 * or a list built from classpath resource roots. Action numbers without a branch of their own,
 * including 2, 10, 15 and 18, fall into the final branch, which expects a SavedStateRegistryOwner.
 * The matting notice click is handled in handleMattingClick.
 */
package unnamed

import android.os.Bundle
import android.view.Window
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.internal.ripple.RippleNode
import androidx.compose.ui.text.input.TextFieldValue
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.window.SafeWindowExtensionsProvider
import androidx.window.reflection.ReflectionUtils
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.nav.OralAi
import com.selretix.chanjing.nav.PubTemplateVideoDetail
import com.selretix.chanjing.ui.activity.login.OneClickLoginActivity
import com.selretix.chanjing.ui.activity.login.PasswordLoginActivity
import com.selretix.chanjing.ui.activity.login.ResetLoginPasswordActivity
import com.selretix.chanjing.ui.activity.webview.NewWebViewFragment
import com.selretix.chanjing.ui.mine.script.MyScriptViewModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.dialog.music.MusicRp
import com.selretix.chanjing.ui.navigation.mine.dialog.CustomHumanDetailBottomDialog
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralStickerCatalog
import com.selretix.chanjing.ui.notice.NoticeMattingCustomUI
import com.selretix.component.dh.event.DhReportEvent
import com.selretix.component.dh.utils.avatar_create_c2_click_again
import com.lannoza.reporter.db.ReporterDatabase_Impl
import com.tonyodev.fetch2.downloader.ParallelFileDownloaderImpl
import com.tonyodev.fetch2.helper.PriorityListProcessorImpl
import com.tonyodev.fetch2.helper.`PriorityListProcessorImpl$networkChangeListener$1`
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.lang.reflect.Method
import java.net.URI
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import kotlin.collections.CollectionsKt
import kotlin.text.StringsKt
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ContextAwareKt
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.internal.ResourceFileSystem
import okio.internal.ZipFilesKt
import org.greenrobot.eventbus.EventBus
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * 回调分发器：按 action 执行对应的回调并返回结果
 */
class CallbackDispatcher2(
    val target: Any?,
    val action: Int
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (action) {
            0 -> {
                (target as NewWebViewFragment).getViewModel4().reload()
                Unit
            }
            1 -> {
                handleMattingClick(target as NoticeMattingCustomUI)
                Unit
            }
            3 -> {
                val activity = target as OneClickLoginActivity
                activity.viewModel.startLogin(activity)
                Unit
            }
            4 -> {
                (target as Window).setDimAmount(0.0f)
                Unit
            }
            // Returns the route object wrapped as Koin injection parameters instead of Unit;
            // action 17 does the same for its route type.
            5 -> parametersOf(target as OralAi)
            6 -> {
                (target as MusicRp).selectedTagId.value = null
                Unit
            }
            7 -> {
                // Clears the playing item before stopping the audio player; both steps run whether
                // or not anything was playing.
                val rp = target as VideoPositionRp
                rp.setPlayingItem(null)
                rp.audioPlayer.stop()
                Unit
            }
            8 -> {
                val state = target as TextFieldState
                // Copies the current text, selection and composition into an immutable
                // TextFieldValue, so later edits to the state do not change the returned value.
                TextFieldValue(state.text.toString(), state.selection, state.composition)
            }
            9 -> {
                (target as OralStickerCatalog).select(null)
                Unit
            }
            11 -> ParallelFileDownloaderImpl.b(target as ParallelFileDownloaderImpl)
            12 -> {
                (target as PasswordLoginActivity).viewModel.submit()
                Unit
            }
            13 -> {
                // Here the target is the permission name, which is used only in the debug log.
                val permission = target as String
                Timber.d("User dismissed permission rationale for $permission")
                Unit
            }
            14 -> {
                val serializer = target as PolymorphicSerializer<*>
                // Builds a descriptor with the serial name kotlinx.serialization.Polymorphic, OPEN
                // kind, no element descriptors and an ArgumentCallbackDispatcher with action 23.
                // It then passes that descriptor and the serializer's baseClass to
                // ContextAwareKt.b and returns the result.
                ContextAwareKt.b(
                    SerialDescriptorsKt.e(
                        "kotlinx.serialization.Polymorphic",
                        PolymorphicKind.OPEN,
                        emptyArray<SerialDescriptor>(),
                        ArgumentCallbackDispatcher(serializer, 23)
                    ),
                    serializer.baseClass
                )
            }
            16 -> `PriorityListProcessorImpl$networkChangeListener$1`.a(target as PriorityListProcessorImpl)
            17 -> parametersOf(target as PubTemplateVideoDetail)
            19 -> ReporterDatabase_Impl.a(target as ReporterDatabase_Impl)
            20 -> {
                (target as ResetLoginPasswordActivity).viewModel.submit()
                Unit
            }
            21 -> {
                // 类路径上的资源根：普通目录和 jar 包
                val system = target as ResourceFileSystem
                val classLoader: ClassLoader = system.X
                val systemFileSystem: FileSystem = system.Y
                val fileRoots = ArrayList<Pair<FileSystem, Path>>()
                // getResources("") lists the classpath root URLs; only file: URLs become roots,
                // each paired with the system file system, and any other scheme is dropped.
                for (url in Collections.list(classLoader.getResources(""))) {
                    val pair: Pair<FileSystem, Path>? = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(systemFileSystem, File(url.toURI()).toOkioPath())
                    }
                    if (pair != null) {
                        fileRoots.add(pair)
                    }
                }
                val jarRoots = ArrayList<Pair<FileSystem, Path>>()
                // Each jar on the classpath is found through its META-INF/MANIFEST.MF entry.
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val s = url.toString()
                    // Only URLs starting with jar:file: are searched; for any other URL the
                    // separator stays -1 and the entry is skipped.
                    val separator = if (s.startsWith("jar:file:", false)) StringsKt.B("!", s, 6) else -1
                    val pair: Pair<FileSystem, Path>? = if (separator != -1) {
                        // substring(4, separator) starts after the four characters jar:, so the
                        // extracted text begins with file: and can go through URI.create and File.
                        Pair(
                            ZipFilesKt.c(
                                File(URI.create(s.substring(4, separator))).toOkioPath(),
                                systemFileSystem,
                                okio.internal.a()
                            ),
                            ResourceFileSystem.b0
                        )
                    } else {
                        null
                    }
                    if (pair != null) {
                        jarRoots.add(pair)
                    }
                }
                // Directory roots are passed first and jar roots second.
                CollectionsKt.c0(fileRoots, jarRoots)
            }
            22 -> {
                (target as MyScriptViewModel).refresh()
                Unit
            }
            23 -> RippleNode.BorderLogicLayerDelegate.a(target as RippleNode.BorderLogicLayerDelegate)
            24 -> {
                (target as AtomicReference<Disposable?>).getAndSet(Disposable.disposed())?.dispose()
                Unit
            }
            25 -> {
                (target as Runnable).run()
                Unit
            }
            26 -> {
                val provider = target as SafeWindowExtensionsProvider
                // Looks up getWindowExtensions by class and method name; if either is absent,
                // loadClass or getDeclaredMethod throws instead of returning false.
                val declaredMethod: Method = provider.a
                    .loadClass("androidx.window.extensions.WindowExtensionsProvider")
                    .getDeclaredMethod("getWindowExtensions")
                val windowExtensionsClass = provider.windowExtensionsClass
                // && short-circuits, so ReflectionUtils.c runs only when ReflectionUtils.a returns
                // true; the Boolean is the branch's result.
                ReflectionUtils.a(windowExtensionsClass, declaredMethod) && ReflectionUtils.c(declaredMethod)
            }
            else -> {
                val owner = target as SavedStateRegistryOwner
                // The Recreator is built with the same owner whose lifecycle it observes.
                owner.lifecycle.addObserver(Recreator(owner))
                Unit
            }
        }
    }

    /**
     * Posts the click report event on every call, then continues only for status 2. In that case
     * it reports a second event, looks up the person by id and, if one is found, shows a
     * CustomHumanDetailBottomDialog. The dialog is marked with mattingFlag "true" and the source
     * 抠像成功通知.
     */
    private fun handleMattingClick(ui: NoticeMattingCustomUI) {
        // 上报事件
        EventBus.getDefault().post(
            DhReportEvent(avatar_create_c2_click_again)
        )

        // 只在状态为2（抠像成功）时处理
        if (ui.item.status == 2) {
            Report.getInstance().reportEvent(
                DBAttributes("抠像成功通知", "点击", "查看", "", "")
            )

            val personId = ui.item.id
            // 只有未绑定 Fragment 时才通过 bridge 回调查找数字人
            val itemById: CustomDigitalPersonItem? = if (ui.fm != null) {
                null
            } else {
                ui.getPersonByIdFromBridge?.invoke(personId)
            }
            // A null lookup, whether from a missing bridge callback or a null result, ends the
            // click with no dialog; only the report events have been sent.
            if (itemById == null) return
            (if (ui.fm != null) ui.fm!!.childFragmentManager else ui.fragmentManagerFromBridge)
                ?.let { fragManager ->
                    CustomHumanDetailBottomDialog().apply {
                        mCustomDigitalPersonItem = itemById
                        // Adds the flag to an existing arguments Bundle and creates a new Bundle
                        // only when none is set. The flag is stored as the string "true", not as a
                        // Boolean.
                        arguments = arguments?.apply {
                            putString("mattingFlag", "true")
                        } ?: Bundle().apply {
                            putString("mattingFlag", "true")
                        }
                        // Uses the same label as the first field of the reported event.
                        setFrom("抠像成功通知")
                    }.show(fragManager, "CustomHumanDetailBottomDialog")
                }

        }
    }
}
