/*
 * Runs one of many small, unrelated lambda bodies, chosen by the caseIndex fixed at construction.
 * The bodies are view-state reducers, ConstraintLayout blocks, semantics setters, a PAGView
 * factory and stop, event reporting, field selectors and hex formatting. Each invoke runs a single
 * branch and casts p1 unchecked to the type that branch expects, so pairing an index with the
 * wrong argument type throws ClassCastException. Branches that only cause effects return Unit to
 * satisfy the Any? result. Case 1 nests instances with indices 2 and 3 as constrain blocks.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.compose.foundation.gestures.OffsetSmoother
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.ObserverNodeOwnerScope
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintSetScope
import com.selretix.chanjing.entity.editor.EditorBgModel
import com.selretix.chanjing.entity.editor.EditorSliceModel
import com.selretix.chanjing.ext.DBAttributes
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralLocalDraftRow
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralStickerTransaction
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewState
import com.selretix.chanjing.ui.vm.PayFail
import com.selretix.chanjing.ui.vm.webview.GoToLogin
import com.selretix.chanjing.ui.vm.webview.NewWebViewViewState
import org.libpag.PAGFile
import org.libpag.PAGView

// Multi-case lambda — switch on caseIndex
// Lambda with no captured variables
class MultiCaseMapper(
    val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Recharge reducer: returns the copy() result with only payFail given, holding a fixed
            // timeout message.
            0 -> (p1 as NewBeanRechargeViewState).copy(
            payFail = PayFail(message = "支付结果确认超时，请稍后查看账户权益"),
        )
            1 -> {
      val scope = p1 as ConstraintSetScope
      // All three refs are created before any constrain call, because the name block is built from
      // the avatar and menu refs.
      val avatar = scope.createRefFor("avatar")
      val name = scope.createRefFor("name")
      val menu = scope.createRefFor("menu")
      // The avatar pins its start to the parent start (case 2). The menu pins its end, top and
      // bottom to the parent (case 3), which puts it at the trailing edge and centres it
      // vertically.
      scope.constrain(avatar, MultiCaseMapper(2) as ConstrainScope.() -> Unit)
      scope.constrain(name, ReferencePairConstraint(avatar, menu, 1) as ConstrainScope.() -> Unit)
      scope.constrain(menu, MultiCaseMapper(3) as ConstrainScope.() -> Unit)
      Unit
    }
            2 -> {
    val scope = p1 as ConstrainScope
    scope.start.linkTo(scope.parent.start)
    Unit
  }
            3 -> {
    val scope = p1 as ConstrainScope
    scope.end.linkTo(scope.parent.end)
    scope.top.linkTo(scope.parent.top)
    scope.bottom.linkTo(scope.parent.bottom)
    Unit
  }
            4 -> (p1 as NewWebViewViewState).copy(
            uiEffect = GoToLogin,
        )
            5 -> (p1 as NewWebViewViewState).copy(
            uiEffect = null,
        )
            6 -> NodeCoordinator.f(p1 as NodeCoordinator)
            7 -> NodeCoordinator.g(p1 as NodeCoordinator)
            8 -> ObserverNodeOwnerScope.a(p1 as ObserverNodeOwnerScope)
            9 -> OffsetSmoother.b(p1 as Long)
            10 -> OffsetSmoother.a(p1 as Long)
            11 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        receiver.contentDescription = "文案生成中"
        // The indeterminate range lets accessibility report ongoing progress with no percentage.
        receiver.progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
        Unit
      }
            12 -> PAGView(p1 as Context).apply {
        setComposition(PAGFile.Load((p1 as Context).assets, "pag/white_loading_ball.pag"))
        setRepeatCount(-1)
        play()
      }
            // This is the counterpart of the play() in case 12 and works on any PAGView passed in.
            13 -> (p1 as PAGView).stop()
            14 -> {
    (p1 as SemanticsPropertyReceiver).contentDescription = "正在确认提交"
    Unit
  }
            15 -> {
    (p1 as SemanticsPropertyReceiver).contentDescription = "生成的脚本正文"
    Unit
  }
            16 -> {
    (p1 as SemanticsPropertyReceiver).contentDescription = "历史最新正文核对区"
    Unit
  }
            17 -> {
        reportEvent(p1 as DBAttributes)
        Unit
      }
            // These are field selectors: 18 returns the background id, 23 and 25 a slice's text,
            // and 28 a draft row's selectionId.
            18 -> (p1 as EditorBgModel).id
            // The item spans the whole row, so with 3 columns maxLineSpan is 3 and the span is 3.
            19 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            20 -> {
        val ownerSnapshot = p1 as OralStickerTransaction
        // Deletion needs an open transaction and a selectedKey found in validKeys. Otherwise a
        // failure helper runs and null is the branch value.
        if (ownerSnapshot.open) {
          if (ownerSnapshot.selectedKey in ownerSnapshot.validKeys()) {
            // Tracks are filtered before selectedKey is cleared, because the filter compares
            // against it. Every track with that key is removed, not only the first.
            ownerSnapshot.tracks = ownerSnapshot.tracks.filterNot { it.key == ownerSnapshot.selectedKey }
            ownerSnapshot.selectedKey = null
            Unit
          } else {
            ThrowingDispatcher.throwIllegalArgument("此贴图暂不能删除")
            null
          }
        } else {
          ThrowingDispatcher.throwIllegalState("Check failed.")
          null
        }
      }
            // This branch does nothing and yields Unit.
            21 -> {}
            22 -> {
        (p1 as SemanticsPropertyReceiver).contentDescription = "切换背景"
        Unit
      }
            23 -> (p1 as EditorSliceModel).text
            // Each byte becomes two lowercase hex digits: 10 gives "0a", and -1 gives "ff" because
            // the formatter treats a negative byte as unsigned.
            24 -> String.format("%02x", p1 as Byte)
            25 -> (p1 as EditorSliceModel).text
            // With a null root, the layout's own layout_ attributes are not turned into layout
            // params. The cast throws if the inflated root is not a TextView.
            26 -> LayoutInflater.from(p1 as Context).inflate(2131558759, null) as TextView
            27 -> String.format("%02x", p1 as Byte)
            28 -> (p1 as OralLocalDraftRow).selectionId
            else -> {
        (p1 as SemanticsPropertyReceiver).contentDescription = "音乐音量"
        Unit
      }
        }
    }
}
