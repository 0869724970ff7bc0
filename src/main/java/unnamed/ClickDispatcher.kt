package unnamed

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ext.dialog
import com.selretix.chanjing.ui.activity.NewBeanRechargeActivity
import com.selretix.chanjing.ui.activity.login.LoginActivity
import com.selretix.chanjing.ui.activity.login.auth.AuthViewConfigManager
import com.selretix.chanjing.ui.activity.vip.CommercializationReportHelper
import com.selretix.chanjing.ui.adapter.HotspotAdapter
import com.selretix.chanjing.ui.adapter.home.HomeBannerAdapter
import com.selretix.chanjing.ui.adapter.home.HomeWorksAdapter
import com.selretix.chanjing.ui.dialog.AccountAdapter
import com.selretix.chanjing.ui.dialog.NewBeanRechargeConfirmDialog
import com.selretix.chanjing.ui.widget.GeneratingToast
import com.selretix.chanjing.utils.extension.putExtras

/**
 * Click listener shared by several screens; [actionId] selects which handler runs
 * with the two captured objects [holder] and [adapter].
 */
class ClickDispatcher(
    val holder: Any?,
    val adapter: Any?,
    val actionId: Int
) : View.OnClickListener {

    /**
     * Each branch casts holder and adapter without checking, so the pair given at construction
     * must match actionId or the click throws ClassCastException. Any actionId not listed below,
     * negatives included, falls through to the else branch.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val actualHolder = holder as AccountAdapter.ViewHolder
                val actualAdapter = adapter as AccountAdapter
                val position = actualHolder.bindingAdapterPosition
                // bindingAdapterPosition is NO_POSITION while the holder is unbound or its item is
                // being removed; the click is then dropped instead of indexing the list.
                if (position != RecyclerView.NO_POSITION) {
                    actualAdapter.onItemClick?.invoke(actualAdapter.accounts[position])
                }
            }

            1 -> {
                // AudioManAdapter's ViewHolder handles its own item click; nothing builds this listener with action 1.
                throw UnsupportedOperationException("action 1: not dispatched by the app")
            }

            2 -> {
                val textView = holder as TextView
                val callback = adapter as (() -> Unit)
                // Siblings are cleared only when the parent is a LinearLayout; under any other
                // parent this view becomes selected and the others keep their state. The callback
                // runs after the selection is set.
                val parent = textView.parent as? LinearLayout
                parent?.let {
                    val count = it.childCount
                    for (i in 0 until count) it.getChildAt(i).isSelected = false
                }
                textView.isSelected = true
                callback()
            }

            3 -> {
                // AuthImagesAdapter's ViewHolder handles its own item click; nothing builds this listener with action 3.
                throw UnsupportedOperationException("action 3: not dispatched by the app")
            }

            4 -> {
                val manager = holder as AuthViewConfigManager
                val activity = manager.activity
                val loginType = 1
                val extraParams = adapter as String

                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtras(
                    "login_type" to loginType,
                    "extra_params" to extraParams
                )
                // LoginActivity is started before this activity finishes; login_type is always 1
                // here, and extra_params carries the string passed in as adapter.
                activity.startActivity(intent)
                manager.activity.finish()
            }

            5 -> {
                // BackgroundColorAdapter handles its own item click; nothing builds this listener with action 5.
                throw UnsupportedOperationException("action 5: not dispatched by the app")
            }

            6 -> {
                val textView = holder as TextView
                val callback = adapter as (() -> Unit)
                // Same single-selection rule as action 2.
                val parent = textView.parent as? LinearLayout
                parent?.let {
                    val count = it.childCount
                    for (i in 0 until count) it.getChildAt(i).isSelected = false
                }
                textView.isSelected = true
                callback()
            }

            7 -> {
                // BackgroundImageAdapter handles its own item click; nothing builds this listener with action 7.
                throw UnsupportedOperationException("action 7: not dispatched by the app")
            }

            8 -> {
                // BackgroundUploadAdapter handles its own upload click; nothing builds this listener with action 8.
                throw UnsupportedOperationException("action 8: not dispatched by the app")
            }

            9 -> {
                // BeanProductAdapter handles its own item click; nothing builds this listener with action 9.
                throw UnsupportedOperationException("action 9: not dispatched by the app")
            }

            10 -> {
                // BeautyFragment's reset button calls resetAllComposerNodeIntensity itself; nothing builds this listener with action 10.
                throw UnsupportedOperationException("action 10: not dispatched by the app")
            }

            11 -> {
                // DebugActivity picks the environment from its own list dialog; nothing builds this listener with action 11.
                throw UnsupportedOperationException("action 11: not dispatched by the app")
            }

            12 -> {
                // DeleteAccountDialog has no callback; nothing builds this listener with action 12.
                throw UnsupportedOperationException("action 12: not dispatched by the app")
            }

            13 -> {
                // Actions 13 and 14 behave the same: the stored lambda receives the dialog and
                // decides itself whether to dismiss it.
                val onDialogClick = holder as (Dialog) -> Unit
                val dialog = adapter as Dialog
                onDialogClick(dialog)
            }

            14 -> {
                val onDialogClick = holder as (Dialog) -> Unit
                val dialog = adapter as Dialog
                onDialogClick(dialog)
            }

            15 -> {
                // DigitalHumanAdapter handles its own item click; nothing builds this listener with action 15.
                throw UnsupportedOperationException("action 15: not dispatched by the app")
            }

            16 -> {
                val textView = holder as TextView
                val onClick = adapter as () -> Unit
                // Same single-selection rule as action 2.
                val parent = textView.parent as? LinearLayout
                parent?.let {
                    val count = it.childCount
                    for (i in 0 until count) it.getChildAt(i).isSelected = false
                }
                textView.isSelected = true
                onClick()
            }

            17 -> {
                // EventLogFloatWindowView has no onCloseButtonClick; nothing builds this listener with action 17.
                throw UnsupportedOperationException("action 17: not dispatched by the app")
            }

            18 -> {
                // no file defines onResourceDeleteConfirmClick; nothing builds this listener with action 18.
                throw UnsupportedOperationException("action 18: not dispatched by the app")
            }

            19 -> {
                // FontAdapter handles its own item click; nothing builds this listener with action 19.
                throw UnsupportedOperationException("action 19: not dispatched by the app")
            }

            20 -> {
                val actualHolder = holder as HomeBannerAdapter.BannerViewHolder
                val actualAdapter = adapter as HomeBannerAdapter
                val clickedPosition = actualHolder.bindingAdapterPosition
                if (clickedPosition != RecyclerView.NO_POSITION && actualAdapter.items.size > 0) {
                    // The banner loops, so the adapter position wraps around the real item count
                    val itemPosition = clickedPosition % actualAdapter.items.size
                    actualAdapter.onItemClick?.invoke(actualAdapter.items[itemPosition])
                }
            }

            21 -> {
                // HomeDigitalHumanAdapter's ViewHolder handles its own item click; nothing builds this listener with action 21.
                throw UnsupportedOperationException("action 21: not dispatched by the app")
            }

            22 -> {
                // HomeDraftsAdapter's ViewHolder handles its own item click; nothing builds this listener with action 22.
                throw UnsupportedOperationException("action 22: not dispatched by the app")
            }

            23 -> {
                // HomeTemplateAdapter's ViewHolder handles its own item click; nothing builds this listener with action 23.
                throw UnsupportedOperationException("action 23: not dispatched by the app")
            }

            24 -> {
                val actualHolder = holder as HomeWorksAdapter.WorkViewHolder
                val actualAdapter = adapter as HomeWorksAdapter
                val position = actualHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val project = actualAdapter.items[position]
                    // Status 10 and 20 only show the generating toast and never call onItemClick.
                    // Status 40, 41 and 42 pass a new instance made by copy(), not the one held in
                    // items; every other status passes the stored instance itself.
                    when (project.status) {
                        10, 20 -> {
                            GeneratingToast.show(actualHolder.binding.root.context)
                        }

                        40, 41, 42 -> {
                            actualAdapter.onItemClick?.invoke(
                                project.copy()
                            )
                        }

                        else -> {
                            actualAdapter.onItemClick?.invoke(
                                project
                            )
                        }
                    }
                }
            }

            25 -> {
                val actualHolder = holder as HotspotAdapter.ViewHolder
                val actualAdapter = adapter as HotspotAdapter
                val position = actualHolder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The old index is read before it is overwritten so that both the previously
                    // selected row and the new one are rebound; notifying only the new row would
                    // leave the old one drawn as selected.
                    val previousPosition = actualAdapter.selectedIndex
                    actualAdapter.selectedIndex = position
                    actualAdapter.notifyItemChanged(previousPosition)
                    actualAdapter.notifyItemChanged(actualAdapter.selectedIndex)
                    actualAdapter.onItemClickListener?.invoke(actualAdapter.items[position])
                }
            }

            26 -> {
                // MaterialFragment's shape items call MaterialViewModel.selectShape themselves; nothing builds this listener with action 26.
                throw UnsupportedOperationException("action 26: not dispatched by the app")
            }

            27 -> {
                val dialog = holder as Dialog
                val invokeCallback = adapter as () -> Unit

                // Logout runs before the dialog closes and before the callback is invoked.
                UserManager.logout()
                dialog.dismiss()
                invokeCallback.invoke()
            }

            28 -> {
                val activity = (holder) as NewBeanRechargeActivity
                val dialog = adapter as Dialog

                // The report is sent before the countdown is stopped and the dialog closed; a null
                // countDownTimer skips only the cancel.
                CommercializationReportHelper.reportWithoutExtra(
                    "buy_success_click",
                    "支付成功",
                    "点击",
                    "单购",
                )
                activity.countDownTimer?.cancel()
                dialog.dismiss()
            }

            else -> {
                // Handles every actionId from 29 up and any other unlisted value; holder must be a
                // NewBeanRechargeConfirmDialog and adapter a Dialog.
                val dialog = holder as NewBeanRechargeConfirmDialog
                val dismissCallback = adapter as Dialog

                CommercializationReportHelper.reportWithoutExtra(
                    "buy_success_click",
                    "支付成功",
                    "点击",
                    "单购",
                )
                dialog.countDownTimer?.cancel()
                dismissCallback.dismiss()
            }
        }
    }
}
