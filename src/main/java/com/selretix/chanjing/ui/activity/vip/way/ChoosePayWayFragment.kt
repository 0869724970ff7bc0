/*
 * Shows a bottom sheet that lists payment channels for one goods item, with its sell price, and
 * lets the user pick one and confirm. The companion show builds the fragment, copies its arguments
 * into private fields and shows it. onViewCreated attaches an Epoxy controller that renders one
 * row per channel in payWays. Tapping a row reports the channel through onSelected, stores it as
 * selectedPayWay and rebuilds the models so the check mark moves. Confirm dismisses the sheet and
 * then runs onConfirm.
 */
package com.selretix.chanjing.ui.activity.vip.way

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.selretix.chanjing.R
import com.selretix.chanjing.base.ui.MvRxBottomSheetDialogFragment
import com.selretix.chanjing.base.ui.epoxy.BaseEpoxyController
import com.selretix.chanjing.databinding.FragmentChoosePayWayBinding
import com.selretix.chanjing.entity.order.GoodsItem
import com.selretix.chanjing.entity.order.displayNameForChannel
import com.selretix.chanjing.entity.order.iconResIdForChannel

/**
* @Desc 选择支付方式
*/
class ChoosePayWayFragment : MvRxBottomSheetDialogFragment<FragmentChoosePayWayBinding>() {

    companion object {
        fun show(
            supportFragmentManager: FragmentManager,
            item: GoodsItem,
            selectedPayWay: String?,
            payWays: MutableList<String>,
            onSelected: ((String) -> Unit)? = null,
            onConfirm: (() -> Unit)? = null
        ) {

            // Style, cancel behaviour and the data fields are all set on the new instance before
            // it is shown, so onViewCreated can read them.
            val dialog = ChoosePayWayFragment().apply {
                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ChoosePayWayTransparentFragment)
                isCancelable = true
                isCanceledOnTouchOutside = true
                isDraggable = false
                this.selectedPayWay = selectedPayWay
                this.goodsItem = item
                this.payWays = payWays
                this.onSelected = onSelected
                this.onConfirm = onConfirm
            }
            // The tag lets callers find this sheet in the fragment manager.
            dialog.show(supportFragmentManager, "ChoosePayWayFragment")
        }
    }


    private val controller = PayWayChooseController()
    /**
     * Each channel is compared to this by equality, so null marks no row as selected.
     */
    private var selectedPayWay: String? = null
    private var goodsItem: GoodsItem? = null
    /**
     * An empty list builds no rows and leaves only the price, close and confirm views.
     */
    private var payWays: List<String> = emptyList()
    private var onSelected: ((String) -> Unit)? = null
    @JvmField var onConfirm: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            goodsItem?.apply {
                // The price is shown as sellPrice.toString(), with no currency or decimal
                // formatting, and is left unset when goodsItem is null.
                tvPrice.text = sellPrice.toString()
            }
            rvList.layoutManager = LinearLayoutManager(requireContext())
            rvList.adapter = controller.adapter
            rvList.setController(controller)
            // Builds the rows once the adapter and controller are attached.
            controller.requestModelBuild()

            tvConfirm.setOnClickListener {
                // The sheet is dismissed before onConfirm runs, so the callback runs with the
                // sheet already closing.
                dismiss()
                onConfirm?.invoke()
            }

            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?,
    ) =
        FragmentChoosePayWayBinding.inflate(inflater, container, false)


    private inner class PayWayChooseController : BaseEpoxyController() {
        override fun buildModels() {
            // Row ids come from list positions, so they stay stable only while the order of
            // payWays does not change.
            payWays.forEachIndexed { index, it ->
                PayWayModel_()
                    .id(index.toLong())
                    .selected(it == selectedPayWay)
                    .coverResId(iconResIdForChannel(it))
                    .title(displayNameForChannel(it))
                    .clickCallback {
                        // onSelected receives the new channel before selectedPayWay is updated,
                        // and the rebuild then moves the selected flag to the tapped row.
                        onSelected?.invoke(it)
                        selectedPayWay = it
                        controller.requestModelBuild()
                    }
                    .addTo(this)
            }
        }

        // nothing to release
        override fun onClear() {}
    }


}
