package unnamed

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.app.utils.StringUtils
import com.selretix.chanjing.databinding.DialogDebugEnvironmentBinding
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorPropModel
import com.selretix.chanjing.entity.editor.EditorShapeInfoModel
import com.selretix.chanjing.entity.order.GoodsItem
import com.selretix.chanjing.ext.dialog
import com.selretix.chanjing.ext.onResourceDeleteConfirmClick
import com.selretix.chanjing.ui.DebugActivity
import com.selretix.chanjing.ui.activity.NewBeanRechargeActivity
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.activity.login.LoginActivity
import com.selretix.chanjing.ui.activity.login.auth.AuthViewConfigManager
import com.selretix.chanjing.ui.activity.vip.CommercializationReportHelper
import com.selretix.chanjing.ui.adapter.BeanProductAdapter
import com.selretix.chanjing.ui.adapter.HotspotAdapter
import com.selretix.chanjing.ui.adapter.editor.AudioManAdapter
import com.selretix.chanjing.ui.adapter.editor.BackgroundColorAdapter
import com.selretix.chanjing.ui.adapter.editor.BackgroundImageAdapter
import com.selretix.chanjing.ui.adapter.editor.BackgroundUploadAdapter
import com.selretix.chanjing.ui.adapter.editor.DigitalHumanAdapter
import com.selretix.chanjing.ui.adapter.editor.FontAdapter
import com.selretix.chanjing.ui.adapter.home.HomeBannerAdapter
import com.selretix.chanjing.ui.adapter.home.HomeDigitalHumanAdapter
import com.selretix.chanjing.ui.adapter.home.HomeDraftsAdapter
import com.selretix.chanjing.ui.adapter.home.HomeTemplateAdapter
import com.selretix.chanjing.ui.adapter.home.HomeWorksAdapter
import com.selretix.chanjing.ui.clone.AuthImagesAdapter
import com.selretix.chanjing.ui.dialog.AccountAdapter
import com.selretix.chanjing.ui.dialog.DeleteAccountDialog
import com.selretix.chanjing.ui.dialog.NewBeanRechargeConfirmDialog
import com.selretix.chanjing.ui.fragment.editor.MaterialFragment
import com.selretix.chanjing.ui.vm.editor.MaterialViewModel
import com.selretix.chanjing.ui.widget.GeneratingToast
import com.selretix.chanjing.utils.extension.putExtras
import com.selretix.component.dh.v.beauty.BeautyFragment
import com.selretix.component.dh.v.beauty.ComposerIntensityResetter
import com.lannoza.reporter.EventLogFloatWindowView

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
                val actualHolder = holder as AudioManAdapter.ViewHolder
                val actualAdapter = adapter as AudioManAdapter
                val position = actualHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val model = actualAdapter.getItem(position)
                    Log.d("AudioManAdapter", "配音人被选中: id=${model.id}, type=${model.type}")
                    actualAdapter.onItemClick.invoke(model)
                }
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
                val actualHolder = holder as AuthImagesAdapter.ViewHolder
                val actualAdapter = adapter as AuthImagesAdapter
                val position = actualHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    actualAdapter.onItemClick.invoke(actualAdapter.getItem(position))
                }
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
                val actualHolder = holder as BackgroundColorAdapter.ViewHolder
                val actualAdapter = adapter as BackgroundColorAdapter
                val position = actualHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    actualAdapter.onItemClick.invoke(actualAdapter.getItem(position))
                }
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
                val actualHolder = holder as BackgroundImageAdapter.ViewHolder
                val actualAdapter = adapter as BackgroundImageAdapter
                val position = actualHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val item = actualAdapter.getItem(position)
                    actualAdapter.onItemClick.invoke(item)
                }
            }

            8 -> {
                val actualHolder = holder as BackgroundUploadAdapter.ViewHolder
                val actualAdapter = adapter as BackgroundUploadAdapter
                if (actualHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    actualAdapter.onUploadClick.invoke()
                }
            }

            9 -> {
                // Here the roles are swapped: holder carries the adapter and adapter carries the
                // clicked GoodsItem, fixed when the listener was built, so no position lookup is
                // done.
                val actualAdapter = holder as BeanProductAdapter
                val item = adapter as GoodsItem
                actualAdapter.onItemClick.invoke(item)
            }

            10 -> {
                val fragment = holder as com.selretix.component.dh.v.beauty.BeautyFragment
                val dialog = adapter as Dialog
                val viewModel = fragment.viewModel
                viewModel.launchAction(
                    ComposerIntensityResetter(viewModel)
                )
                // The reset is launched before the dialog closes.
                dialog.dismiss()
            }

            11 -> {
                val debugActivity = holder as DebugActivity
                val sp = adapter as String
                // The environment dialog is built from sp and this activity and shown at once; 18
                // is passed through to DialogSetupDispatcher unchanged.
                debugActivity.dialog(
                    DialogDebugEnvironmentBinding.inflate(debugActivity.layoutInflater),
                    block = DialogSetupDispatcher(sp, debugActivity, 18)
                ).show()
            }

            12 -> {
                val dialog = holder as Dialog
                val deleteAccountDialog = adapter as DeleteAccountDialog
                // The dialog is closed before the callback runs, so a null callback still closes
                // it.
                dialog.dismiss()
                deleteAccountDialog.callback?.invoke()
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
                val actualHolder = holder as DigitalHumanAdapter.ViewHolder
                val actualAdapter = adapter as DigitalHumanAdapter
                val position = actualHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    actualAdapter.onItemClick.invoke(actualAdapter.getItem(position))
                }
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
                val view = holder as EventLogFloatWindowView
                val listener = adapter as View.OnClickListener
                // The clicked view v is forwarded together with the window and listener.
                EventLogFloatWindowView.onCloseButtonClick(view, listener, v)
            }

            18 -> {
                onResourceDeleteConfirmClick(holder as () -> Unit, adapter as Dialog, v)
            }

            19 -> {
                val actualHolder = holder as FontAdapter.ViewHolder
                val actualAdapter = adapter as FontAdapter
                val position = actualHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val item = actualAdapter.getItem(position)
                    actualAdapter.onFontSelected.invoke(item)
                }
            }

            20 -> {
                val actualHolder = holder as HomeBannerAdapter.BannerViewHolder
                val actualAdapter = adapter as HomeBannerAdapter
                val clickedPosition = actualHolder.bindingAdapterPosition
                // The banner loops, so the adapter position wraps around the real item count
                val itemPosition = clickedPosition % actualAdapter.items.size
                actualAdapter.onItemClick?.invoke(actualAdapter.items[itemPosition])
            }

            21 -> {
                // Roles are swapped as in action 9: holder is the adapter and adapter is the view
                // holder.
                val actualAdapter = holder as HomeDigitalHumanAdapter
                val item = adapter as HomeDigitalHumanAdapter.DigitalHumanViewHolder
                actualAdapter.onItemClick?.invoke(
                    actualAdapter.items[item.bindingAdapterPosition]
                )
            }

            22 -> {
                val actualHolder = holder as HomeDraftsAdapter.DraftViewHolder
                val actualAdapter = adapter as HomeDraftsAdapter
                val position = actualHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    actualAdapter.onItemClick?.invoke(
                        actualAdapter.items[position]
                    )
                }
            }

            23 -> {
                // Roles are swapped as in action 9: holder is the adapter and adapter is the view
                // holder.
                val actualAdapter = holder as HomeTemplateAdapter
                val item = adapter as HomeTemplateAdapter.TemplateViewHolder
                actualAdapter.onItemClick?.invoke(
                    actualAdapter.items[item.bindingAdapterPosition]
                )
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
                val userFragment = holder as MaterialFragment
                val choice = adapter as MaterialViewModel.ShapeChoice
                userFragment.viewModel.run {
                    val oldTitle = StringUtils.generateRandomString()
                    val name = StringUtils.generateRandomString()
                    // Only a fill of "solid" counts as filled. Filled shapes get the orange colour
                    // first, black second, 0.0 and "none"; any other fill gets transparent first,
                    // orange second, 8.0 and "solid".
                    val isFill = choice.fill == "solid"
                    val shapeInfo = EditorShapeInfoModel(
                        if (isFill) "#FF6D3E" else "transparent",
                        if (isFill) "#000000" else "#FF6D3E",
                        if (isFill) 0.0 else 8.0,
                        if (isFill) "none" else "solid",
                        0.0,
                        1.0,
                        choice.type,
                        choice.fill
                    )
                    val props = moshi.adapter(EditorPropModel::class.java)
                        .toJson(
                            EditorPropModel(shapeInfo = shapeInfo)
                        )
                    // The shape is placed at 440,860 with a 200 by 200 size, and both id and
                    // resourceId take the choice id. name and title are separate random strings,
                    // and the title is also passed to addObject.
                    val model = EditorObjModel(
                        actionType = "shape",
                        name = name,
                        id = choice.id,
                        x = 440,
                        y = 860,
                        width = 200,
                        height = 200,
                        props = props,
                        resourceId = choice.id,
                        opacity = 1.0f,
                        animation = "none",
                        title = oldTitle
                    )
                    editor.addObject(model, oldTitle)
                }
                // requireActivity throws if the fragment is detached, and the cast needs the host
                // to be VideoEditorActivity; both run after the object has already been added.
                val activity = (userFragment.requireActivity()) as VideoEditorActivity
                activity.hideMaterialPanel()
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
                CommercializationReportHelper().reportWithoutExtra(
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

                CommercializationReportHelper().reportWithoutExtra(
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
