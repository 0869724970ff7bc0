/*
 * Bundles many unrelated small callbacks into one Function0 type. Each instance captures two
 * untyped arguments and an opcode, and invoke casts them to the types that opcode expects before
 * running the matching action. Branches toggle media playback, run reflective method checks, cache
 * per-scope instances, build a sealed serial descriptor, check camera stream use cases, navigate,
 * and update UI state. Most branches return Unit, while the rest return a Boolean or pass through
 * the result of the call they delegate to. Wrongly typed arguments are only detected when invoke
 * runs, at the casts.
 */
package unnamed

import android.hardware.camera2.CameraCharacteristics
import android.os.Build

import androidx.camera.camera2.internal.SupportedSurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import androidx.compose.foundation.text.modifiers.SelectableTextAnnotatedStringNode
import androidx.compose.foundation.text.selection.MultiWidgetSelectionDelegate
import androidx.compose.foundation.text.selection.f
import androidx.compose.material.e
import androidx.compose.material3.i
import androidx.compose.material3.f
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.retain.a
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.media3.exoplayer.ExoPlayer
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.reflection.ReflectionUtils

import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.teamtemplate.TeamEditorTemplateItem
import com.selretix.chanjing.entity.template.Template
import com.selretix.chanjing.entity.template.TemplateCategory
import com.selretix.chanjing.ext.db.entity.MyScriptEntity
import com.selretix.chanjing.ext.ui.SpeechSynthesisActivity
import com.selretix.chanjing.ext.ui.SpeechSynthesisActivityBind2
import com.selretix.chanjing.nav.AigcTplVideo
import com.selretix.chanjing.nav.TeamEditorTemplateDetail
import com.selretix.chanjing.repo.script.ScriptTask
import com.selretix.chanjing.ui.dialog.LoadingDialog
import com.selretix.chanjing.ui.fragment.editor.TemplateGalleryFragment
import com.selretix.chanjing.ui.fragment.sub.TeamAssetAudioFragment
import com.selretix.chanjing.ui.fragment.sub.TeamAssetAudioPlayerListener
import com.selretix.chanjing.ui.mine.script.MyScriptDeleteAction
import com.selretix.chanjing.ui.mine.script.MyScriptViewModel
import com.selretix.chanjing.ui.navigation.aigc.components.AigcPublishActions
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateDialogItf
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamAigcTemplateTarget
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateIntent
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateRp
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionAbility
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionInputMode
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionRp
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.badgeTextStyle
import com.selretix.chanjing.ui.script.ScriptResultActivity
import com.hjq.toast.Toaster

import java.lang.reflect.Method
import java.util.HashSet

import kotlin.jvm.internal.Ref

import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor

import org.koin.core.error.MissingScopeValueException
import org.koin.core.instance.ResolutionContext
import org.koin.core.instance.ScopedInstanceFactory

// Runs one of several small actions, chosen by [opcode], on the two captured arguments.
class ActionDispatcher(
    val firstArg: Any?,
    val secondArg: Any?,
    val opcode: Int,
) : Function0<Any?> {
    /**
     * Takes the name first and the serializer second, but stores them swapped, with the serializer
     * as firstArg and the name as secondArg. The opcode is fixed at 11, matching the layout that
     * branch 11 casts against.
     */
    constructor(s: String, serializer: SealedClassSerializer<*>) : this(serializer, s, 11)
    /**
     * Nothing is cached in this object, so each call repeats the action and its side effects, such
     * as toasts, navigation or listener removal.
     */
    override fun invoke(): Any? {
        return when (opcode) {
            0 -> {
                val player = firstArg as ExoPlayer
                val mediaId = secondArg as String
                // A null current item also counts as a mismatch, so the player is left alone
                // unless it is on exactly this media id. For example, a tap for item B while item
                // A is loaded does nothing.
                if (player.currentMediaItem?.mediaId != mediaId) return Unit
                if (player.isPlaying) player.pause() else player.play()
                Unit
            }
            1 -> {
                val action = firstArg as AigcPublishActions
                val app = secondArg as AigcApp
                // Writes the app id into the shared publish state, so anything observing
                // activeAppId sees this app as the active one.
                action.publishState.activeAppId.value = app.id
                Unit
            }
            3 -> {
                val window = firstArg as Class<*>
                val reflectionUtils = secondArg as Method
                // getMethod only finds public methods, inherited ones included, and throws
                // NoSuchMethodException when the class has none with this name and these parameter
                // types. That case therefore surfaces as an exception rather than as false.
                val resolvedMethod = window.getMethod(
                    reflectionUtils.name,
                    *reflectionUtils.parameterTypes
                )
                // The branch yields a Boolean. Because && short-circuits, the comparison against
                // the return type only runs when the first check on the resolved method passes.
                ReflectionUtils.c(resolvedMethod).let {
                    it && ReflectionUtils.a(reflectionUtils.returnType, resolvedMethod)
                }
            }
            4 -> {
                (firstArg as Ref.BooleanRef).element = (secondArg as Function0<Boolean>).invoke()
                Unit
            }
            // Returns whatever that call returns.
            5 -> (firstArg as RetainedValueHolder).a(secondArg as RetainedValuesStore)
            6 -> {
                val provider = secondArg as SafeWindowAreaComponentProvider
                // The lookup uses the runtime class of firstArg, which must be non-null. getMethod
                // throws if that class has no public getWindowAreaComponent.
                val method = firstArg!!.javaClass.getMethod("getWindowAreaComponent")
                ReflectionUtils.c(method).let {
                    // loadClass throws ClassNotFoundException when the named class cannot be
                    // loaded. The class comparison only runs when the first check passes.
                    it && ReflectionUtils.a(
                        provider.a.loadClass("androidx.window.extensions.area.WindowAreaComponent"),
                        method
                    )
                }
            }
            7 -> {
                val scopedInstanceFactory = firstArg as ScopedInstanceFactory<Any>
                val resolutionContext = secondArg as ResolutionContext
                val storage = scopedInstanceFactory.c
                val keepInstance = scopedInstanceFactory.b
                // Values are keyed by scope id, so each scope gets its own entry. A stored
                // non-null value is returned directly. On a miss, b decides the outcome: either a
                // is called with the context and its result is stored under that id, or
                // MissingScopeValueException is thrown naming the scope id and the bean
                // definition.
                storage[resolutionContext.scope.id]
                    ?: if (keepInstance) {
                        scopedInstanceFactory.a(resolutionContext).also {
                            if (keepInstance) {
                                storage[resolutionContext.scope.id] = it
                            }
                        }
                    } else throw MissingScopeValueException("No value for scope '${resolutionContext.scope.id}' in ${scopedInstanceFactory.beanDefinition}")
            }
            9 -> {
                val scriptResultActivity = firstArg as ScriptResultActivity
                val task = secondArg as ScriptTask
                // Shows a toast before the state changes.
                Toaster.show("成功点赞")
                // A null childTaskId falls back to the empty key, so every task without a child id
                // shares one entry in stateMaps.
                scriptResultActivity.getScriptViewModel().stateMaps[task.childTaskId ?: ""] = 1
                // The controller rebuilds its models after the map changes; without this the list
                // would not reflect the new state.
                scriptResultActivity.controller.requestModelBuild()
                Unit
            }
            10 -> {
                val myScriptViewModel = firstArg as MyScriptViewModel
                val myScriptEntity = secondArg as MyScriptEntity
                // Hands launch a delete action built from the view model and the entity, and
                // returns Unit without waiting for it to finish.
                myScriptViewModel.launch(MyScriptDeleteAction(myScriptViewModel, myScriptEntity))
                Unit
            }
            11 -> {
                val kClass = firstArg as SealedClassSerializer<*>
                val s = secondArg as String
                // buildSerialDescriptor rejects a blank name with IllegalArgumentException, so s
                // must be non-blank. The kind is sealed polymorphic, and no type parameter
                // descriptors are passed.
                buildSerialDescriptor(
                    s,
                    PolymorphicKind.SEALED,
                    *emptyArray<SerialDescriptor>()
                ) {
                    SerialDescriptorBuilderAction(kClass, 0).invoke(this)
                }
            }
            // The call's result is returned as is.
            13 -> SelectableTextAnnotatedStringNode.b(
                firstArg as Ref.ObjectRef<List<MultiWidgetSelectionDelegate>>,
                secondArg as SelectableTextAnnotatedStringNode
            )
            15 -> {
                val loadingDialog = firstArg as LoadingDialog
                val speechSynthesisActivity = secondArg as SpeechSynthesisActivity
                SpeechSynthesisActivityBind2.showAuditionLoading(loadingDialog, speechSynthesisActivity)
            }
            17 -> {
                val styleExtensionGenerationRp = firstArg as StyleExtensionRp
                val faceAuthorizationRequestOwner = secondArg as FaceAuthorizationRequestOwner
                styleExtensionGenerationRp.authorizationGate.f(faceAuthorizationRequestOwner)
            }
            18 -> {
                // Branches 18 and 19 differ only in the type of value forwarded to the callback;
                // both return Unit.
                val function = firstArg as Function1<StyleExtensionInputMode, Unit>
                val styleExtensionInputMode = secondArg as StyleExtensionInputMode
                val textStyle = badgeTextStyle
                function.invoke(styleExtensionInputMode)
                Unit
            }
            19 -> {
                val function = firstArg as Function1<StyleExtensionAbility, Unit>
                val styleExtensionAbility = secondArg as StyleExtensionAbility
                val textStyle = badgeTextStyle
                function.invoke(styleExtensionAbility)
                Unit
            }
            20 -> {
                val supportedSurfaceCombination = firstArg as SupportedSurfaceCombination
                val list = secondArg as List<SurfaceConfig>
                val characteristics = supportedSurfaceCombination.m
                // Every requested stream use case has to be one the camera advertises.
                if (Build.VERSION.SDK_INT >= 33) {
                    // SCALER_AVAILABLE_STREAM_USE_CASES only exists from API 33. Below that level,
                    // or when the key yields null or an empty array, the branch answers false.
                    val availableUseCases = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES)
                    if (availableUseCases != null && availableUseCases.isNotEmpty()) {
                        // Copying the array into a set makes each per-config check a hash lookup.
                        // For example, advertised use cases {0, 1, 3} with configs using 1 and 3
                        // give true, while any config using 4 returns false at once.
                        val useCaseSet = HashSet<Long>()
                        for (useCase in availableUseCases) {
                            useCaseSet.add(useCase)
                        }
                        for (surfaceConfig in list) {
                            if (!useCaseSet.contains(surfaceConfig.streamUseCase.value)) return false
                        }
                        // An empty config list reaches this line and passes, since no config can
                        // fail the check.
                        return true
                    }
                }
                false
            }
            23 -> {
                val videoPositionRp = firstArg as VideoPositionRp
                val state = secondArg as State<Float>
                videoPositionRp.setMuted(!state.value.toFloat().let { if (it == 0.0f) true else false })
                Unit
            }
            24 -> {
                val teamAigcTemplateTarget = firstArg as TeamAigcTemplateTarget?
                val navigator = secondArg as Navigator
                // A null target skips navigation. Otherwise the destination takes the target's
                // aigcTpl id, objectKey and templateId, with options from NavOptionsAction(7).
                teamAigcTemplateTarget?.let {
                    navigator.navigate(
                        AigcTplVideo(
                            teamAigcTemplateTarget.aigcTpl.id,
                            objectKey = teamAigcTemplateTarget.objectKey,
                            templateId = teamAigcTemplateTarget.templateId
                        ),
                        NavOptionsAction(7)
                    )
                }
                Unit
            }
            25 -> {
                val teamAigcTemplateTarget = firstArg as TeamAigcTemplateTarget?
                val rp = secondArg as TeamTemplateRp
                // A null target sends no intent. Otherwise rp handles a UseAigcTemplate intent
                // carrying the target.
                teamAigcTemplateTarget?.let {
                    rp.handleIntent(
                        TeamTemplateIntent.UseAigcTemplate(
                            teamAigcTemplateTarget
                        )
                    )
                }
                Unit
            }
            26 -> {
                val teamAssetAudioFragment = firstArg as TeamAssetAudioFragment
                val teamAssetAudioPlayerListener = secondArg as TeamAssetAudioPlayerListener
                // Detaches the listener from the fragment's player so it stops receiving playback
                // callbacks.
                teamAssetAudioFragment.player.removeListener(teamAssetAudioPlayerListener)
                Unit
            }
            27 -> {
                val teamEditorTemplateItem = firstArg as TeamEditorTemplateItem
                val navigator = secondArg as Navigator
                // Navigates to the detail destination keyed by the template id held in the item's
                // ref.
                Navigator.navigateTo(
                    navigator,
                    TeamEditorTemplateDetail(
                        teamEditorTemplateItem.ref.templateId
                    )
                )
                Unit
            }
            28 -> {
                val dataBinder = firstArg as TemplateDialogItf
                val selectedTemplate = secondArg as MutableState<Template?>
                // The current value may be null and is forwarded unchanged.
                dataBinder.onTemplateSelected(selectedTemplate.value)
                Unit
            }
            else -> {
                // Every opcode not matched above lands here. Instances built with any other opcode
                // must therefore carry a TemplateGalleryFragment and a TemplateCategory.
                val templateGalleryFragment = firstArg as TemplateGalleryFragment
                val templateCategory = secondArg as TemplateCategory
                // galleryViewModel must already be set; otherwise the !! throws
                // NullPointerException.
                templateGalleryFragment.galleryViewModel!!.selectCategory(templateCategory.id)
                Unit
            }
        }
    }
}
