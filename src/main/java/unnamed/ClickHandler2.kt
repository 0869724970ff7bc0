/*
 * Routes many unrelated click actions through one View.OnClickListener: the integer kind picks a
 * branch in onClick, and first and second hold that branch's two captured objects, which are cast
 * back to the types the branch expects. Nothing checks the casts when the listener is built, so a
 * mismatched pair fails with ClassCastException only when the view is tapped. The listener keeps
 * no mutable state of its own; anything that must last across clicks lives in the passed objects,
 * such as a view tag or a shared BooleanRef. Kinds 0 to 16 each have their own branch, and every
 * other value falls to the VIP subscribe-cancel branch.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.manager.QuickLoginManager
import com.selretix.chanjing.databinding.ActivityVipRedemptionCodeBinding
import com.selretix.chanjing.databinding.DialogRenameBinding
import com.selretix.chanjing.databinding.DialogResourceRenameBinding
import com.selretix.chanjing.databinding.ItemLayoutScriptResultBinding
import com.selretix.chanjing.databinding.ItemScriptResultBinding
import com.selretix.chanjing.databinding.LayoutAudioRecorderBinding
import com.selretix.chanjing.entity.order.GoodsItem
import com.selretix.chanjing.entity.user.UserMessageExtConfig
import com.selretix.chanjing.ext.push点击事件
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.manager.wx.WxMiniProgramHelper
import com.selretix.chanjing.ui.activity.editor.ScriptEditorActivity
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.activity.login.LoginActivity
import com.selretix.chanjing.ui.activity.vip.VipProductAdapter
import com.selretix.chanjing.ui.activity.vip.VipSubscribeCancelCallback
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment
import com.selretix.chanjing.ui.activity.vip.redemption.VipRedemptionCodeActivity
import com.selretix.chanjing.ui.adapter.editor.TemplateGalleryAdapter
import com.selretix.chanjing.ui.dialog.RenameDialog
import com.selretix.chanjing.ui.fragment.editor.LayerOrderFragment
import com.selretix.chanjing.ui.navigation.mine.dialog.ResourceRenameDialog
import com.selretix.chanjing.ui.notice.NoticeServerPushCustomUI
import com.selretix.chanjing.ui.script.adapter.ScriptResultAdapter
import com.selretix.chanjing.ui.script.controler.ScriptModel
import com.selretix.chanjing.ui.widget.editor.ShapeElement
import com.selretix.chanjing.ui.widget.editor.SubtitleElement
import com.selretix.chanjing.utils.DeepLinkDispatcher
import com.selretix.chanjing.utils.extension.putExtras
import com.selretix.component.dh.v.dialog.VideoAuthorizationUploaderDialog
import com.selretix.widget.search.SearchView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

// ClickHandler — 按 kind 字段区分具体是哪个 click 回调构造的 lambda
class ClickHandler2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : View.OnClickListener {
    /**
     * The clicked view v is used only by kind 14; every other branch works on first and second
     * alone.
     */
    override fun onClick(v: View) {
        when (kind) {
            15 -> {
                val adapter = first as VipProductAdapter
                val product = second as GoodsItem
                // The GoodsItem is fixed when the listener is built, so if the row is rebound to
                // another product without a new listener, clicks still report the old one.
                adapter.onItemClick(product)
            }
            14 -> {
                val target = first as View
                val onClick = second as (View) -> Unit
                val now = System.currentTimeMillis()
                // 上次点击时间存放在 tag -1001 中，600ms 内的重复点击忽略
                val last = target.getTag(-1001) as? Long
                // With no tag yet, last counts as 0 and the first click always passes; with last =
                // 10000, a click at 10400 (gap 400) is dropped and one at 10700 passes and stores
                // 10700. Dropped clicks do not update the tag, so the window runs from the last
                // accepted click.
                if (now - (last ?: 0L) < 600L) return
                target.setTag(-1001, now)
                // The tag is kept on target but the callback gets v, so the debounce is per target
                // view even if v is a different view.
                onClick.invoke(v)
            }
            13 -> {
                val editorActivity = first as VideoEditorActivity
                val subtitleElement = second as SubtitleElement
                LogPrinter.logMessage("VideoEditorActivity.onSubtitleSelected.onBackClick")
                val canvasManager = editorActivity.canvasManager
                // The subtitle is cleared only if it is still the current element, so another
                // element selected meanwhile stays selected; the panel is hidden either way.
                if (canvasManager.currentView == subtitleElement) {
                    subtitleElement.isSelected = false
                    subtitleElement.isActive = false
                    subtitleElement.invalidate()
                    canvasManager.setElementSelected(null)
                }

                editorActivity.hidePanel()
            }

            12 -> {
                val editorActivity = first as VideoEditorActivity
                val element = second as ShapeElement
                // A new LayerOrderFragment is created on every click and bound to this shape
                // before it is shown.
                val fragment = LayerOrderFragment()
                fragment.canvasView = element
                editorActivity.showFragment(fragment)
            }
            11 -> {
                val conflictRisk = first as Ref.BooleanRef
                val dialogSelf = second as VideoAuthorizationUploaderDialog
                // The same BooleanRef is shared by every click on this listener, so onConfirm and
                // dismiss run at most once however often the button is tapped.
                if (!conflictRisk.element) {
                    conflictRisk.element = true
                    dialogSelf.actionListener?.apply {
                        onConfirm()
                    }
                    // dismiss runs even when actionListener is null, so the dialog still closes
                    // without a confirm callback.
                    dialogSelf.dismiss()
                }
            }
            // No file defines TranscribeBottomEditor; nothing builds this listener with kind 10.
            10 -> throw UnsupportedOperationException("kind 10: not dispatched by the app")
            9 -> {
                val holder = first as TemplateGalleryAdapter.ViewHolder
                val adapter = second as TemplateGalleryAdapter
                // The position is read at click time, not bind time, so inserts or moves after
                // binding still resolve to the right item; NO_POSITION (-1) would otherwise index
                // currentList out of range.
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                adapter.onItemClick(adapter.currentList[position])
            }
            8 -> {
                val searchView = first as SearchView
                val onCancelClick = second as (() -> Unit)?
                val binding = searchView.binding
                val editText = binding.clearEditText
                val imm = searchView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden and the callback runs before the text is cleared, so
                // onCancelClick still sees what was typed.
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
                onCancelClick?.invoke()
                binding.clearEditText.setText("")
            }
            7 -> {
                val binding = first as ItemScriptResultBinding
                val holder = second as ScriptResultAdapter.ViewHolder
                // Whatever is in tvContent is overwritten with holder.tempText before editing mode
                // is left.
                binding.tvContent.setText(holder.tempText)
                holder.exitEditing()
            }
            6 -> {
                val model = first as ScriptModel
                val binding = second as ItemLayoutScriptResultBinding
                // Nothing happens when the model has no listener; otherwise the current text goes
                // out with the flag true.
                model.listener?.onTextUpdated(binding.tvContent.text.toString(), true)
            }
            5 -> {
                val activity = first as ScriptEditorActivity
                val binding = second as LayoutAudioRecorderBinding
                // Recording is stopped first, then the panel goes back to its start look and the
                // activity's flags and elapsed time are reset to false, false and 0.
                activity.stopRecording()
                binding.btnDelete.visibility = View.GONE
                binding.btnConfirm.visibility = View.GONE
                binding.btnRecord.setImageResource(R.drawable.ic_record_start)
                binding.tvHint.text = "点击开始录制"
                binding.tvDuration.text = "00:00:00"
                activity.isRecording = false
                activity.recordingPaused = false
                activity.recordElapsed = 0L
            }
            4 -> {
                // VideoEditorViewModel has no onSceneMenuAction; nothing builds this listener with kind 4.
                throw UnsupportedOperationException("kind 4: not dispatched by the app")
            }
            3 -> {
                val binding = first as DialogResourceRenameBinding
                val dialog = second as ResourceRenameDialog
                // The name is trimmed before checking, so "  a  " is saved as "a". A blank name
                // does nothing and leaves the dialog open; 1 to 500 characters confirms and
                // closes; 501 or more shows a toast and keeps the dialog open.
                val newName = binding.etName.text.toString().trim()
                if (newName.isNotBlank() && newName.length <= 500) {
                    dialog.onConfirm(newName)
                    dialog.dismiss()
                }
                else if (newName.length > 500) {
                    ToastUtil.showToast("名称最多支持500个字符")
                }
            }
            2 -> {
                val binding = first as DialogRenameBinding
                val dialog = second as RenameDialog
                // Same trim and length rule as kind 3, applied to RenameDialog.
                val newName = binding.etName.text.toString().trim()
                if (newName.isNotBlank() && newName.length <= 500) {
                    dialog.onConfirm(newName)
                    dialog.dismiss()
                }
                else if (newName.length > 500) {
                    ToastUtil.showToast("名称最多支持500个字符")
                }
            }
            1 -> {
                val manager = first as QuickLoginManager
                val activity = second as FragmentActivity
                // The WeChat login collection is stopped before LoginActivity opens with
                // login_type 1.
                manager.stopWxLoginCollect()
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtras("login_type" to 1)
                activity.startActivity(intent)
            }
            0 -> {
                val ui = first as NoticeServerPushCustomUI
                val config = second as UserMessageExtConfig
                val event = push点击事件
                val title = ui.data.title
                // When buttonText is empty, the eighth reported field carries config.jumpUrl
                // instead.
                val buttonText = config.buttonText
                // 只替换第 7、8 个字段（标题与按钮文案），其余沿用原值
                reportEvent(
                    event.copy(
                        event.component1(),
                        event.component2(),
                        event.component3(),
                        event.component4(),
                        event.component5(),
                        event.component6(),
                        title,
                        if (buttonText.length == 0) config.jumpUrl else buttonText,
                    )
                )
                // The click callback runs after the event is reported and before any navigation; a
                // null callback is skipped.
                ui.clickCallback?.invoke()
                // "mini" and "wx" both open a mini program with the same URL but a different
                // second argument; every other value, empty included, goes through
                // DeepLinkDispatcher with the notice's activity.
                when (config.buttonJumpType) {
                    "mini" -> WxMiniProgramHelper.launchMiniProgram(config.jumpUrl, 2)
                    "wx" -> WxMiniProgramHelper.launchMiniProgram(config.jumpUrl, 0)
                    else -> DeepLinkDispatcher.dispatch(ui.activity, config.jumpUrl)
                }
            }
            16 -> {
                val activity = first as VipRedemptionCodeActivity
                val binding = second as ActivityVipRedemptionCodeBinding
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                val cm = activity.getSystemService("clipboard") as ClipboardManager
                var pasted = ""
                // Text is taken only from a plain-text primary clip with at least one item, and
                // only from its first item; a null item text gives "".
                if (cm.hasPrimaryClip()) {
                    val clipDesc = cm.primaryClipDescription
                    if (clipDesc != null && clipDesc.hasMimeType("text/plain")) {
                        val clipData = cm.primaryClip
                        if (clipData != null && clipData.itemCount > 0) {
                            pasted = clipData.getItemAt(0)?.text?.toString() ?: ""
                        }
                    }
                }
                // An empty paste leaves the field as it was; otherwise the text is replaced and
                // the cursor moved to its end.
                if (pasted.isNotEmpty()) {
                    binding.etRedemption.setText(pasted)
                    binding.etRedemption.setSelection(binding.etRedemption.getText().length)
                }
            }
            else -> {
                // Reached for any kind outside 0 to 16, including negatives.
                val fragment = first as VipSubscribeFragment
                val dialog = second as BottomSheetDialog
                val model = fragment.viewModel
                // The cancel callback gets the view model's state through runWithState, and the
                // bottom sheet is dismissed once runWithState returns.
                model.runWithState { VipSubscribeCancelCallback(model).invoke(it) }
                dialog.dismiss()
            }
        }
    }
}
