package unnamed

import com.selretix.chanjing.ui.vm.NewBeanRechargeViewState

/**
 * Bean recharge state reducer that stores a string: kind 16 the pay channel picked in the pay-way
 * sheet, any other kind the recommender's name.
 */
class StringStateReducer(val value: String, val kind: Int) : Function1<NewBeanRechargeViewState, NewBeanRechargeViewState> {
    override fun invoke(state: NewBeanRechargeViewState): NewBeanRechargeViewState = when (kind) {
        16 -> state.copy(currentPayChannel = value)
        else -> state.copy(recommendName = value)
    }
}
