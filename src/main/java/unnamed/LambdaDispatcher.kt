/*
 * Turns a captured object plus an integer code into a two-argument function, so one class can
 * serve as many small callbacks. Each instance keeps the object it was built with. On every call,
 * the code picks one branch that casts that object and both arguments to fixed types and passes
 * them to a single static helper. Most branches pair a Composer with an Int, the shape of
 * composable content lambdas; a few take geometry, text or semantics values instead. One branch
 * builds a new paging state for a detail list instead of forwarding.
 */
package unnamed

import android.graphics.RectF
import androidx.compose.foundation.gestures.AbstractScrollableNode
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.CommonContextMenuAreaKt
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionRegistrar
import androidx.compose.material3.BottomSheetKt
import androidx.compose.material3.ClickableButtonGroupItem
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import com.airbnb.mvrx.Async
import com.selretix.chanjing.common.itf.RouteMapProvide
import com.selretix.chanjing.common.nav.BottomSheetScene
import com.selretix.chanjing.common.ui.CommonActivity
import com.selretix.chanjing.compliance.dialog.ComplianceAskRemoveDialog
import com.selretix.chanjing.compliance.dialog.ComplianceLoadingDialog
import com.selretix.chanjing.compliance.dialog.ComplianceSpecialTipsDialog
import com.selretix.chanjing.entity.order.BeanDetail
import com.selretix.chanjing.itf.`ComposableSingletons$NavGraphProvideKt`
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.ui.activity.bean.BeanDetailViewModel
import com.selretix.chanjing.ui.activity.bean.BeanDetailViewState
import com.selretix.chanjing.ui.common.components.video.LazyVideoDecorationsState
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt
import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeHomeScreenKt
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.CreativeSelectorState
import com.selretix.chanjing.ui.navigation.aicreative.selector.screen.AICreativeReferenceSelectorKt
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp
import com.selretix.chanjing.ui.navigation.aigc.components.AigcShareDialogKt
import com.selretix.chanjing.ui.navigation.aigc.components.TempShareItem
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcMediaItf
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcHistoryScreenKt
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcMediaScreenKt
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcTplVideoScreenKt
import com.selretix.chanjing.ui.navigation.aigc.screen.`AigcTplVideoScreenKt$AigcTplVideoScreen$aigcInputItf$1$1`
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ComfyShareDialogKt
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.TempShareItem as ComfyTempShareItem
import com.selretix.chanjing.ui.navigation.comfyui.itf.AppScreenItf
import com.selretix.chanjing.ui.navigation.comfyui.screen.AppScreenKt
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.mine.dialog.CustomHumanShareBottomDialog
import com.selretix.component.dh.entity.CfgModule
import com.selretix.widget.layout.card.ConstraintCard
import kotlinx.coroutines.CoroutineScope

/**
 * Both fields are fixed at construction. Target must already have the type its kind casts it to; a
 * mismatch shows up as a cast error on the first call, not when the object is created.
 */
class LambdaDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind outside 0 to 28, negatives included, falls through to the last branch.
        // Arguments are cast without checks, so a wrong type, or a null where an Int or Float is
        // expected, throws from the cast before any helper runs.
        return when (kind) {
            0 -> AICreativeHomeScreenKt.dialogConfirmButton(target as AICreativeRp, p1 as Composer, p2 as Int)
            1 -> AICreativeReferenceSelectorKt.filterIconContent(target as CreativeSelectorState, p1 as Composer, p2 as Int)
            2 -> AbstractComposeView.a(target as AbstractComposeView, p1 as Composer, p2 as Int)
            3 -> AbstractScrollableNode.d(target as AbstractScrollableNode, p1 as Float, p2 as Float)
            4 -> AigcHistoryScreenKt.AigcHistoryTopBarNavIcon(target as AigcHistoryItf, p1 as Composer, p2 as Int)
            5 -> AigcMediaScreenKt.showCloseButton(target as AigcMediaItf, p1 as Composer, p2 as Int)
            6 -> AigcShareDialogKt.shareItemIcon(target as TempShareItem, p1 as Composer, p2 as Int)
            7 -> AigcTplVideoScreenKt.playPauseIcon(target as LazyVideoDecorationsState, p1 as Composer, p2 as Int)
            8 -> AigcTplVideoScreenKt.aiWarnDialogContent(target as `AigcTplVideoScreenKt$AigcTplVideoScreen$aigcInputItf$1$1`, p1 as Composer, p2 as Int)
            // Here the Int must arrive as p1 and the semantics node as p2, so callers have to pass
            // them in that order.
            9 -> AndroidContentCaptureManager.c(target as AndroidContentCaptureManager, p1 as Int, p2 as SemanticsNode)
            // The target in this branch is a text inclusion strategy, not a paragraph, and both
            // call arguments must be RectF instances.
            10 -> AndroidParagraph.a(target as TextInclusionStrategy, p1 as RectF, p2 as RectF)
            11 -> AppScreenKt.renderComfyRp(target as ComfyuiRp, p1 as Composer, p2 as Int)
            12 -> AppScreenKt.renderAppScreenActions(target as AppScreenItf, p1 as Composer, p2 as Int)
            13 -> BasicTextKt.u(target as SelectionRegistrar, p1 as SaverScope, p2 as Long)
            14 -> {
                // Builds the next view state after a page of bean details arrives; the view model
                // is read only for its current page number.
                val model = target as BeanDetailViewModel
                val state = p1 as BeanDetailViewState
                val async = p2 as Async<BeanDetail>
                // Invoking the Async yields its loaded value or null, and a missing value or
                // missing paging info makes the total 0. Example: total_page 3 with model.page 3
                // sets noMoreData to true, while model.page 2 leaves it false.
                val totalPage = async()?.pageInfo?.total_page ?: 0
                // No more pages once the total page count equals the page just loaded
                val noMoreData = totalPage == model.page
                // The new request is stored whatever its status, and the page's items are appended
                // after those already held. A missing list appends nothing, so this branch never
                // shrinks the list.
                state.copy(
                    detailRequest = async,
                    detailList = state.detailList + (async()?.list ?: emptyList()),
                    noMoreData = noMoreData,
                )
            }
            // The IntSize must be p1 and the Constraints p2; both are forwarded together with the
            // sheet state.
            15 -> BottomSheetKt.m(target as SheetState, p1 as IntSize, p2 as Constraints)
            16 -> BottomSheetScene.sheetContent(target as BottomSheetScene, p1 as Composer, p2 as Int)
            17 -> ClickableButtonGroupItem.e(target as ClickableButtonGroupItem, p1 as Composer, p2 as Int)
            18 -> ComfyShareDialogKt.shareItemIcon(target as ComfyTempShareItem, p1 as Composer, p2 as Int)
            19 -> CommonActivity.routeMapContent(target as RouteMapProvide, p1 as Composer, p2 as Int)
            // Here the captured object is a coroutine scope, which the helper receives together
            // with the selection state and the menu items.
            20 -> CommonContextMenuAreaKt.f(target as CoroutineScope, p1 as TextFieldSelectionState, p2 as TextContextMenuItems)
            21 -> ComplianceAskRemoveDialog.composeContent(target as ComplianceAskRemoveDialog, p1 as Composer, p2 as Int)
            22 -> ComplianceLoadingDialog.composeContent(target as ComplianceLoadingDialog, p1 as Composer, p2 as Int)
            23 -> ComplianceSpecialTipsDialog.composeContent(target as ComplianceSpecialTipsDialog, p1 as Composer, p2 as Int)
            24 -> `ComposableSingletons$NavGraphProvideKt`.navItemBubble(target as CfgModule, p1 as Composer, p2 as Int)
            // In this branch the captured object is the Composer itself, and the two modifiers are
            // supplied on each call.
            25 -> ComposedModifierKt.a(target as Composer, p1 as Modifier, p2 as Modifier.Element)
            // p2 is forwarded without a cast, so any value, including null, reaches the helper
            // unchanged.
            26 -> ComposerKt.a(target as RememberManager, p1 as Int, p2)
            // Forwards two Int arguments to the card's sizing helper; a null in either one throws
            // at the cast.
            27 -> ConstraintCard.constrainSize(target as ConstraintCard, p1 as Int, p2 as Int)
            // Kind 28 is the last explicit code. The branch after it handles 29 and every unlisted
            // code, casting the target to the share dialog type.
            28 -> CreativeWorkbenchKt.renderParameterField(target as AigcModelsList.Model.Field, p1 as Composer, p2 as Int)
            else -> CustomHumanShareBottomDialog.composeContent(target as CustomHumanShareBottomDialog, p1 as Composer, p2 as Int)
        }
    }
}
