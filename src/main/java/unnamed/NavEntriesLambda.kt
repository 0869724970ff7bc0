/*
 * Implements one Function1 whose behaviour is picked by an integer index fixed at construction, so
 * a single class serves many unrelated callbacks: screen transition specs, a Koin module body that
 * registers every navigation route, a serial-descriptor builder, a Json settings block, several
 * Material navigation callbacks and reducers for NewBeanRechargeViewState. Index 1 registers, for
 * each route type, a singleton Function1 that pairs route metadata (none, dialog properties,
 * bottom-sheet properties or transition specs) with a content lambda. The transition specs it
 * wires in are themselves instances of this class with indices 2 to 9, which all give an instant
 * switch. Instances hold no state beyond index, so each result depends only on index and the
 * argument, which the caller must supply in the type that index expects.
 */
package unnamed

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.NavigationBarKt
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.material3.NavigationRailKt
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldStateImpl
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldValue
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation3.scene.DialogSceneStrategy
import androidx.navigation3.ui.NavDisplay

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.selretix.chanjing.common.nav.BottomSheetSceneProperties
import com.selretix.chanjing.common.nav.BottomSheetSceneStrategy
import com.selretix.chanjing.nav.*
import com.selretix.chanjing.ui.vm.CheckNetwork
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewState
import com.selretix.chanjing.ui.vm.PayCancel
import com.selretix.chanjing.ui.vm.PayFail

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.json.JsonBuilder

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry

class NavEntriesLambda(@JvmField val index: Int) : (Any?) -> Any? {
    /**
     * Reducer for index 24: returns a copy of the recharge state whose uiEffect is a PayFail
     * carrying a fixed message, leaving every other field as it was.
     */
    private fun withPayMethodNotFound(arg: Any?): Any? {
        val state = arg as NewBeanRechargeViewState
        return state.copy(uiEffect = PayFail("找不到支付方式"))
    }

    /**
     * Reducer for index 25: same shape as the one above but with a different fixed PayFail
     * message, so the screen can tell the two failures apart by text alone.
     */
    private fun withCreateOrderFailed(arg: Any?): Any? {
        val state = arg as NewBeanRechargeViewState
        return state.copy(uiEffect = PayFail("创建订单失败"))
    }

    /**
     * Reducer for index 26: replaces uiEffect with the PayCancel object; no other field changes.
     */
    private fun withPayCancel(arg: Any?): Any? {
        val state = arg as NewBeanRechargeViewState
        return state.copy(uiEffect = PayCancel)
    }

    /**
     * Reducer for index 27: sets a PayFail whose message is empty, so any text the UI shows for it
     * has to come from somewhere other than this message.
     */
    private fun withEmptyPayFail(arg: Any?): Any? {
        val state = arg as NewBeanRechargeViewState
        return state.copy(uiEffect = PayFail(""))
    }

    /**
     * Reducer for index 28: gives the same result as the index 26 reducer, a copy whose uiEffect
     * is PayCancel.
     */
    private fun withPayCancelReset(arg: Any?): Any? {
        val state = arg as NewBeanRechargeViewState
        return state.copy(uiEffect = PayCancel)
    }

    // Registers an entry provider as a singleton Function1 bean in the root scope, qualified by the route type.
    private fun registerNavigation(
        module: Module,
        qualifier: TypeQualifier,
        definition: Definition<Function1<*, *>>,
    ) {
        // The bean is placed in the root scope, so it is found by lookups from the Koin root
        // rather than from one feature scope.
        val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
        // The definition is keyed by the root scope, the Function1 class and the route-type
        // qualifier. Kind.Singleton means Koin runs the definition once, on first lookup, and
        // hands back that same provider afterwards. The empty list adds no secondary types, so the
        // bean resolves only as Function1 with this exact qualifier. Every route shares the
        // Function1 key, so only the qualifier tells them apart: registering the same route class
        // twice would give two definitions with one key.
        val factory = SingleFactories.register(
            BeanDefinition(
                rootScopeQualifier,
                Function1::class,
                qualifier,
                definition,
                Kind.Singleton,
                emptyList(),
            ),
            module,
        )
        KoinDefinition(module, factory)
    }

    /**
     * Dispatches on index through an if/else chain. Example: index 23 skips the first two
     * branches, passes the 2..9 test, walks the chain to 23 and returns the state with
     * payConfigResponse set to Fail(CheckNetwork). Any index the chain does not name, such as 30
     * or -1, reaches the last else and is treated as a recharge-state reducer.
     */
    override fun invoke(arg: Any?): Any? {
        if (index == 0) {
            // Cross-fade: the new content fades in while the old fades out, both over the same 700
            // ms tween, so they finish together. Nothing in this class builds an instance with
            // index 0.
            return ContentTransform(fadeIn(tween(700)), fadeOut(tween(700)))
        } else if (index == 1) {
            // Index 1 is a module body: all its work is side effects on this Module, one
            // registration per route, and the return value carries nothing.
            val module = arg as Module
            // Holder of the content lambdas: each getter below returns the composable shown for
            // the route in the same registration.
            val singletons = `ComposableSingletons$NavEntriesKt`

            // Routes built with the navigation default variants pass an empty map as metadata, so
            // none of the dialog, bottom-sheet or transition settings used by other routes apply
            // to them. The remaining registrations follow this pattern with a different route type
            // and content lambda each time.
            registerNavigation(
                module,
                TypeQualifier(AICreativeHome::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$1`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$_829394982$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(AICreativeAssets::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$2`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$136517549$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(ComfyuiClt::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$3`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$_1785368987$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(ComfyuiApp::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$4`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$_1473599696$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(ComfyuiMedia::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$5`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$2103662478$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            // AigcClt gets metadata in place of the empty map: three maps joined with +, two of
            // them built from instances of this class. Indices 4 and 6 both fall in the 2..9
            // range, so both supply a transform with no enter and no exit animation. Where two of
            // the maps share a key, the right-hand one wins under map +.
            registerNavigation(
                module,
                TypeQualifier(AigcClt::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$1`(
                    NavDisplay.c(NavEntriesLambda(4)) + NavDisplay.a(NavEntriesLambda(6)) +
                        NavDisplay.b(DispatchFunction22(15)),
                    singletons.`getLambda$1434887758$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(AigcHistory::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$6`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$184853254$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(ImageCustomPersonFlow::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$7`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$1691744808$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(ImageCustomPersonConfig::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$8`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$_50084459$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(OralAi::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$9`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$1297983257$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(OralCreation::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$10`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$_502366648$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(PersonStyleExtension::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$11`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$_1686841665$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(TextImageCustomPerson::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$12`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$_1342804505$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(OralTextImageCustomPerson::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$13`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$228211258$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(AigcTplMedia::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$14`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$_1463922633$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(AigcTplVideo::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$15`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$1310212751$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(AigcMedia::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$16`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$_1059652809$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(PubAudioManSearch::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$17`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$1025289217$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(AppSetting::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$18`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$2053236402$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(PubTemplateVideoDetail::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$19`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$1920323417$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(TeamEditorTemplateDetail::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$20`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$2041117391$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(AboutUs::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$21`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$_510510436$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(RecordInfo::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$22`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$_564038533$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(Login::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$23`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$_1371025092$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            // Dialog route: back press still dismisses it (the default is kept), tapping outside
            // does not. usePlatformDefaultWidth false lets the content choose its own width, and
            // decorFitsSystemWindows false lets it draw behind the system bars.
            registerNavigation(
                module,
                TypeQualifier(NotifyPermission::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$2`(
                    DialogSceneStrategy.a(
                        DialogProperties(
                            dismissOnClickOutside = false,
                            usePlatformDefaultWidth = false,
                            decorFitsSystemWindows = false,
                        ),
                    ),
                    singletons.`getLambda$2044975702$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            // Unlike the previous dialog, this one also dismisses on a tap outside; the width and
            // system-bar settings are the same.
            registerNavigation(
                module,
                TypeQualifier(VipDelightCheck::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$3`(
                    DialogSceneStrategy.a(
                        DialogProperties(
                            dismissOnClickOutside = true,
                            usePlatformDefaultWidth = false,
                            decorFitsSystemWindows = false,
                        ),
                    ),
                    singletons.`getLambda$_1949875867$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            // Neither back press nor an outside tap dismisses this dialog, so it stays until the
            // screen code removes it from the back stack.
            registerNavigation(
                module,
                TypeQualifier(BlockingLoadingDialogCheck::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$4`(
                    DialogSceneStrategy.a(
                        DialogProperties(
                            dismissOnBackPress = false,
                            dismissOnClickOutside = false,
                            usePlatformDefaultWidth = false,
                            decorFitsSystemWindows = false,
                        ),
                    ),
                    singletons.`getLambda$913064761$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            // Same non-dismissible dialog settings as the blocking loading dialog above: the user
            // cannot close it with back or a tap outside.
            registerNavigation(
                module,
                TypeQualifier(MineVideoDownloadCheck::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$5`(
                    DialogSceneStrategy.a(
                        DialogProperties(
                            dismissOnBackPress = false,
                            dismissOnClickOutside = false,
                            usePlatformDefaultWidth = false,
                            decorFitsSystemWindows = false,
                        ),
                    ),
                    singletons.`getLambda$_1952155399$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            // Also non-dismissible, so the progress dialog stays on screen until code pops it.
            registerNavigation(
                module,
                TypeQualifier(MineVideoDownloadProgressCheck::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$6`(
                    DialogSceneStrategy.a(
                        DialogProperties(
                            dismissOnBackPress = false,
                            dismissOnClickOutside = false,
                            usePlatformDefaultWidth = false,
                            decorFitsSystemWindows = false,
                        ),
                    ),
                    singletons.`getLambda$_1185187187$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            // This route uses the plain default-variant pattern, with no dialog or sheet metadata.
            registerNavigation(
                module,
                TypeQualifier(wxBindOrUnbindAction::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$24`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$177788688$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            // Home uses the same three-part transition metadata as AigcClt, here built from
            // indices 7 and 8, both in 2..9 and so both instant.
            registerNavigation(
                module,
                TypeQualifier(Home::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$7`(
                    NavDisplay.c(NavEntriesLambda(7)) + NavDisplay.a(NavEntriesLambda(8)) +
                        NavDisplay.b(DispatchFunction22(16)),
                    singletons.`getLambda$480918168$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            // Material pairs index 9 with index 2; the order does not change the result, because
            // every index from 2 to 9 returns the same no-animation transform.
            registerNavigation(
                module,
                TypeQualifier(Material::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$8`(
                    NavDisplay.c(NavEntriesLambda(9)) + NavDisplay.a(NavEntriesLambda(2)) +
                        NavDisplay.b(DispatchFunction22(13)),
                    singletons.`getLambda$_229385119$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            // Bottom-sheet route that sets only imePadding to true and leaves every other
            // BottomSheetSceneProperties field at that class's defaults.
            registerNavigation(
                module,
                TypeQualifier(AudioCheck::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$9`(
                    BottomSheetSceneStrategy.bottomSheetMetadata(
                        BottomSheetSceneProperties(imePadding = true),
                    ),
                    singletons.`getLambda$1135196045$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            // Routes using defaultBottomSheetMetadata take the strategy's default sheet settings
            // with nothing overridden; the next several sheet routes do the same.
            registerNavigation(
                module,
                TypeQualifier(AudioTagFilterCheck::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$10`(
                    BottomSheetSceneStrategy.defaultBottomSheetMetadata(),
                    singletons.`getLambda$1554950494$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(MusicCheck::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$11`(
                    BottomSheetSceneStrategy.defaultBottomSheetMetadata(),
                    singletons.`getLambda$_1844944672$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(VoiceParamsCheck::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$12`(
                    BottomSheetSceneStrategy.defaultBottomSheetMetadata(),
                    singletons.`getLambda$_88362738$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(DigitalHumanTagFilterCheck::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$13`(
                    BottomSheetSceneStrategy.defaultBottomSheetMetadata(),
                    singletons.`getLambda$604099786$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(DigitalHumanCheck::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$14`(
                    BottomSheetSceneStrategy.defaultBottomSheetMetadata(),
                    singletons.`getLambda$97956361$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            // Sheet with skipPartiallyExpanded turned off and a shape that rounds only the top two
            // corners by 16 dp; the bottom corners stay square because RoundedCornerShape defaults
            // the unnamed corners to zero. Several later sheet routes reuse exactly these two
            // settings.
            registerNavigation(
                module,
                TypeQualifier(DigitalHumanDetailCheck::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$15`(
                    BottomSheetSceneStrategy.bottomSheetMetadata(
                        BottomSheetSceneProperties(
                            skipPartiallyExpanded = false,
                            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                        ),
                    ),
                    singletons.`getLambda$156821369$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(CustomHumanDetailCheck::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$16`(
                    BottomSheetSceneStrategy.bottomSheetMetadata(
                        BottomSheetSceneProperties(
                            skipPartiallyExpanded = false,
                            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                        ),
                    ),
                    singletons.`getLambda$778189021$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(AigcModelCheck::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$17`(
                    BottomSheetSceneStrategy.defaultBottomSheetMetadata(),
                    singletons.`getLambda$851777563$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(AigcDialog1::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$18`(
                    BottomSheetSceneStrategy.bottomSheetMetadata(
                        BottomSheetSceneProperties(
                            skipPartiallyExpanded = false,
                            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                        ),
                    ),
                    singletons.`getLambda$_76708588$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(AigcDialog2::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$19`(
                    BottomSheetSceneStrategy.bottomSheetMetadata(
                        BottomSheetSceneProperties(
                            skipPartiallyExpanded = false,
                            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                        ),
                    ),
                    singletons.`getLambda$1000141142$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(AigcDialog3::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$20`(
                    BottomSheetSceneStrategy.bottomSheetMetadata(
                        BottomSheetSceneProperties(
                            skipPartiallyExpanded = false,
                            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                        ),
                    ),
                    singletons.`getLambda$2076990872$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            // Sets only the 16 dp top-rounded shape and leaves skipPartiallyExpanded at its
            // default, unlike the sheets above that override both.
            registerNavigation(
                module,
                TypeQualifier(AigcAvatarInstructionCheck::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$21`(
                    BottomSheetSceneStrategy.bottomSheetMetadata(
                        BottomSheetSceneProperties(
                            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                        ),
                    ),
                    singletons.`getLambda$_1029566253$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            // Dialog route that keeps both dismiss defaults, so back and an outside tap both close
            // it; only the width and system-bar settings are changed.
            registerNavigation(
                module,
                TypeQualifier(AigcDisclaimerCheck::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$22`(
                    DialogSceneStrategy.a(
                        DialogProperties(
                            usePlatformDefaultWidth = false,
                            decorFitsSystemWindows = false,
                        ),
                    ),
                    singletons.`getLambda$1619307356$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(HotFollowOptionSelectCheck::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$23`(
                    BottomSheetSceneStrategy.defaultBottomSheetMetadata(),
                    singletons.`getLambda$229064599$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            // Overrides only skipPartiallyExpanded, keeping the default sheet shape.
            registerNavigation(
                module,
                TypeQualifier(AigcDialog4::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$24`(
                    BottomSheetSceneStrategy.bottomSheetMetadata(
                        BottomSheetSceneProperties(skipPartiallyExpanded = false),
                    ),
                    singletons.`getLambda$_697892899$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(HotFollow::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$25`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$115144756$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(HotFollowRank::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$26`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$_1910953727$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            // Combines both overrides seen above: skipPartiallyExpanded off and imePadding on.
            registerNavigation(
                module,
                TypeQualifier(HotFollowLinkParseCheck::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$25`(
                    BottomSheetSceneStrategy.bottomSheetMetadata(
                        BottomSheetSceneProperties(skipPartiallyExpanded = false, imePadding = true),
                    ),
                    singletons.`getLambda$967894554$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            registerNavigation(
                module,
                TypeQualifier(HotFollowScript::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$default$27`(
                    emptyMap<String, Any>(),
                    singletons.`getLambda$_885951689$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            // MineCenter gets the last transition-metadata set, from indices 3 and 5, which like
            // the other pairs give an instant switch.
            registerNavigation(
                module,
                TypeQualifier(MineCenter::class),
                `NavEntriesKt$navEntries$lambda$0$$inlined$navigation$26`(
                    NavDisplay.c(NavEntriesLambda(3)) + NavDisplay.a(NavEntriesLambda(5)) +
                        NavDisplay.b(DispatchFunction22(14)),
                    singletons.`getLambda$1784332545$chanjing_2_9_12_26112317_officialRelease`(),
                ),
            )

            // Only registrations happen here, so the result is Unit. Running index 1 twice on the
            // same module would register every route a second time.
            return Unit
        } else {
            // The negated test sends every index outside 2..9 into the chain below and every index
            // inside it to the final return. Example: index 5 makes the condition false and yields
            // the no-animation transform, while index 10 makes it true and returns Unit.
            if (
                index != 2 &&
                index != 3 &&
                index != 4 &&
                index != 5 &&
                index != 6 &&
                index != 7 &&
                index != 8 &&
                index != 9
            ) {
                // Indices 10 and 18 ignore arg entirely and return Unit, acting as no-op
                // callbacks.
                return if (index == 10) {
                    Unit
                } else if (index == 11) {
                    // Adds two elements to a class serial descriptor, in order: "type" at element
                    // index 0, typed by String's descriptor, then "value" at index 1. Encoders and
                    // decoders that address elements by index depend on this order.
                    val builder = arg as ClassSerialDescriptorBuilder
                    builder.element("type", String.serializer().descriptor)
                    // buildClassSerialDescriptor("Any") with no builder block yields a class
                    // descriptor with zero elements, so the descriptor says nothing about the
                    // fields inside value.
                    builder.element("value", buildClassSerialDescriptor("Any"))
                    Unit
                } else if (index == 12) {
                    // Indices 12 to 17 cast arg to the named type, pass it to the named library
                    // member and return whatever that member returns.
                    NavigationBarKt.m(arg as SemanticsPropertyReceiver)
                } else if (index == 13) {
                    NavigationDrawerKt.j(arg as SemanticsPropertyReceiver)
                } else if (index == 14) {
                    NavigationDrawerKt.c(arg as DrawerValue)
                } else if (index == 15) {
                    NavigationRailKt.a(arg as SemanticsPropertyReceiver)
                } else if (index == 16) {
                    NavigationRailKt.i(arg as SemanticsPropertyReceiver)
                } else if (index == 17) {
                    NavigationSuiteScaffoldStateImpl.Companion.a(
                        arg as NavigationSuiteScaffoldValue,
                    )
                } else if (index == 18) {
                    Unit
                } else if (index == 19) {
                    // Index 19 ignores arg and always returns a new empty map.
                    emptyMap<String, Any>()
                } else if (index == 20) {
                    // Index 20 configures a Json builder in place and returns Unit; the settings
                    // apply to whatever Json instance the caller builds with this block.
                    val builder = arg as JsonBuilder
                    // Fields in the input that the target class lacks are skipped instead of
                    // throwing, so extra keys in a response do not break decoding.
                    builder.ignoreUnknownKeys = true
                    // A null for a non-null property that has a default, or an enum value not
                    // listed, is replaced by the property's default instead of failing. Example:
                    // "status": null decodes as the declared default.
                    builder.coerceInputValues = true
                    Unit
                } else if (index == 21) {
                    // Indices 21 to 29 and any index the chain does not name are reducers: each
                    // takes the current recharge state and returns a modified copy. Setting
                    // uiEffect to null clears whatever one-shot effect was pending.
                    val state = arg as NewBeanRechargeViewState
                    state.copy(uiEffect = null)
                } else if (index == 22) {
                    val state = arg as NewBeanRechargeViewState
                    // Marks the subscription check as in flight with a new Loading value; its
                    // previous result is replaced.
                    state.copy(checkSubscribeResponse = Loading())
                } else if (index == 23) {
                    val state = arg as NewBeanRechargeViewState
                    // Records the pay-configuration request as failed, with CheckNetwork as the
                    // carried error.
                    state.copy(payConfigResponse = Fail(CheckNetwork))
                } else if (index == 24) {
                    // Indices 24 to 28 delegate to the private reducers defined at the top of the
                    // class, one index each.
                    withPayMethodNotFound(arg)
                } else if (index == 25) {
                    withCreateOrderFailed(arg)
                } else if (index == 26) {
                    withPayCancel(arg)
                } else if (index == 27) {
                    withEmptyPayFail(arg)
                } else if (index == 28) {
                    withPayCancelReset(arg)
                } else {
                    // Reached by index 29 and by every index no branch names, including negatives.
                    // It marks the subscription check as succeeded with a null value, so code
                    // reading it must accept a Success that holds no data.
                    val state = arg as NewBeanRechargeViewState
                    state.copy(checkSubscribeResponse = Success(null))
                }
            } else {
                // Shared by indices 2 to 9: a ContentTransform pairing EnterTransition.None with
                // ExitTransition.None, so the new screen replaces the old at once with no
                // animation.
                return EnterTransition.None togetherWith ExitTransition.None
            }
        }
    }
}
