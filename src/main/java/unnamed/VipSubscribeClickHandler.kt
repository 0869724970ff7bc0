/*
 * Handles three fragment events chosen by kind. A view state reacts to a cancel-subscription
 * request according to the user's subscribe status. A string is sent to the view model wrapped in
 * an action. A goods selection stops the product reveal, records the chosen goods, clears the
 * anchor and pending target, and then sends an action to the view model.
 */
package unnamed

import android.view.LayoutInflater
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.databinding.DialogVipSubscribeCancelBinding
import com.selretix.chanjing.entity.order.GoodsItem
import com.selretix.chanjing.ext.bottomDialog
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewState

internal class VipSubscribeClickHandler(private val fragment: VipSubscribeFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
    it as VipSubscribeViewState
                        // Nothing happens when userInfo is null or when the status is not 0, 1 or
                        // 2.
                        it.userInfo?.let { userInfo ->
                            when (userInfo.subscribeStatus) {
                                0 -> {
                                    // Statuses 0 and 2 only show a toast, and only status 1 opens
                                    // the cancel dialog.
                                    ToastUtil.instance.showToast("您当前没有签约中的续费服务")
                                }
                                1 -> {
                                    // requireContext throws IllegalStateException if the fragment
                                    // is not attached, so this has to run while it is attached.
                                    val dialogView = DialogVipSubscribeCancelBinding.inflate(LayoutInflater.from(fragment.requireContext()))
                                    fragment.requireContext().bottomDialog(
                                        dialogView,
                                        block = VipSubscribeDialogAction(fragment, 0)
                                    ).show()
                                }
                                2 -> {
                                    ToastUtil.instance.showToast("后台查询到您的订阅订单在IOS系统开通，请前往Apple应用市场取消订阅")
                                }
                            }
                        }
            }
            1 -> {
    it as String
                        val model = fragment.getViewModel3()
                        model.e(VipSubscribeStateReducer(model, it, 0))
            }
            else -> {
    it as GoodsItem
                        // The !! makes this branch throw if the visibility holder has not been set
                        // yet.
                        val visibility = fragment.productSelectionVisibility!!
                        val goodsSn = it.goodsSn
                        // The reveal is cancelled before the new goods number is stored, and the
                        // anchor and pending target are cleared so no earlier target carries over.
                        visibility.cancelReveal()
                        val revealState = visibility.revealState
                        revealState.goodsSn = goodsSn
                        revealState.anchor = null
                        visibility.pendingTarget = null
                        val model = fragment.getViewModel3()
                        model.e(StateReducerAction(it, model, 26))
            }
        }
    }
}
