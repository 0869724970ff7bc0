/*
 * Adapts three different callbacks behind one single-argument function type, choosing the
 * behaviour from the caseIndex fixed at construction. Case 0 maps a float onto a list index and
 * reports the newly chosen element. Cases 3 and 4 each take a streamed DataResponse<ThinkResponse>
 * and drive either a ScriptLoadingFragment or a ScriptResultActivity, with the same three type
 * values and the same handling of code 20002. The target, payload and argument fields hold
 * different objects in each case and are cast inside each branch, so a handler must be built with
 * objects that match its caseIndex.
 */
package unnamed

import android.util.Log
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.repo.script.ThinkResponse
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.dialog.NewBeanRechargeConfirmDialog
import com.selretix.chanjing.ui.script.ScriptLoadingFragment
import com.selretix.chanjing.ui.script.ScriptResultActivity
import kotlin.math.round

/**
 * One class serves several callbacks; caseIndex selects the branch, and any index not listed
 * returns Unit.
 */
class ScriptResponseHandler private constructor(
    val caseIndex: Int,
    val payload: Any?,
    val argument: Int,
    val target: Any?,
) : (Any?) -> Any? {
    /**
     * Reorders its parameters: handler becomes target, caller becomes payload and arg becomes
     * argument, so callers pass the target object first.
     */
    constructor(handler: Any?, arg: Int, caller: Any?, caseIndex: Int) : this(caseIndex, caller, arg, handler)

    override fun invoke(input: Any?): Any? = when (caseIndex) {
        0 -> {
            // Snap the value to the nearest list index and report it when it differs from the current one.
            val list = target as List<*>
            val onSelected = payload as (Any?) -> Any?
            val value = input as Float
            // Rounds to the nearest whole number and caps the result at the last index; for
            // example, 2.6 rounds to 3, which a three-item list caps to index 2.
            val index = round(value).toInt().coerceAtMost(list.lastIndex)
            // argument holds the currently selected index, so the callback fires only when the
            // index actually changes; with argument 2, the example above reports nothing.
            if (index != argument) {
                onSelected.invoke(list[index])
            }
            Unit
        }
        3 -> {
            val frag = target as ScriptLoadingFragment
            val commercial = payload as CommercializationReportData
            val response = input as DataResponse<ThinkResponse>
            // Code 0 is success, and any code other than 0 or 20002 is treated as a failure whose
            // msg is logged and shown.
            when (response.code) {
                0 -> {
                    if (response.data != null) {
                        val thinkResponse = response.data
                        // A type not listed here takes no action of its own but still reaches the
                        // scroll post below.
                        when (thinkResponse.type) {
                            "thinking" -> {
                                frag.appendThink(thinkResponse.content)
                            }
                            "thinking_end" -> {
                                frag.updateProgress(2)
                                frag.startProgressChecking()
                            }
                            "data_id" -> {
                                frag.inputText = thinkResponse.content
                            }
                        }

                        // Runs after every success that carries data, whatever its type, by
                        // queuing ScriptScrollRunnable on the scroll view instead of scrolling
                        // inline.
                        frag.binding.nestedScrollView.post(
                            ScriptScrollRunnable(frag, 0))
                    } else {
                        frag.showError("生成失败：返回数据为空")
                    }
                }
                20002 -> { // 权益不足
                    // argument is passed to the recharge dialog as the balance.
                    val balance = argument
                    NewBeanRechargeConfirmDialog.newInstance("权益不足", balance, commercial)
                        .show(frag.parentFragmentManager, "recharge_confirm")
                    // 返回原页面（退出当前页面）
                    frag.activity?.onBackPressed()
                }
                else -> {
                    Log.e(
                        "ScriptLoadingFragment",
                        "submitScriptV4Think response error: " + response.msg
                    )
                    frag.showError("生成失败：" + response.msg)
                }
            }
            Unit
        }
        4 -> {
            val act = target as ScriptResultActivity
            val commercial = payload as CommercializationReportData
            val response = input as DataResponse<ThinkResponse>
            when (response.code) {
                0 -> {
                    // Here data is asserted non-null, so a success response without data throws
                    // NullPointerException instead of showing an error as case 3 does.
                    val thinkResponse = response.data!!
                    when (thinkResponse.type) {
                        "thinking" -> {
                            // Thinking text is forwarded as step 5 only when there are script
                            // tasks and the chunk is not empty.
                            if (!act.scriptTasks.isEmpty() && thinkResponse.content.length > 0) {
                                act.controller.updateGenerateStep(5, thinkResponse.content)
                            }
                        }
                        "thinking_end" -> {
                            ScriptResultActivity.applyGenerateStep(act, 6)
                        }
                        "data_id" -> {
                            // 获取到 dataId，开始轮询
                            act.pendingText = thinkResponse.content
                            // pendingText is assigned first, so the data id is already in place
                            // when startPolling runs.
                            act.startPolling()
                        }
                    }
                }
                20002 -> { // 权益不足
                    // Unlike case 3, this branch stays on the activity and does not navigate back
                    // after showing the dialog.
                    act.postOnMainThread()
                    NewBeanRechargeConfirmDialog.newInstance("权益不足", argument, commercial)
                        .show(act.supportFragmentManager, "recharge_confirm")
                }
                else -> {
                    Log.e(
                        "ScriptLoadingFragment",
                        "submitScriptV4Think response error: " + response.msg
                    )
                    // Falls back to a generic message when msg is null.
                    act.showToast(response.msg ?: "生成失败")
                }
            }
            Unit
        }
        else -> throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
    }
}
