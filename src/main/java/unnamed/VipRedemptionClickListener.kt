/*
 * Handles clicks for the redemption-code activity: switch 0 finishes the activity, and any other
 * value inflates the exchange-code dialog layout and shows it with DialogAction(14) as its block.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.selretix.chanjing.databinding.DialogExchangeCodeBinding
import com.selretix.chanjing.ext.dialog
import com.selretix.chanjing.ui.activity.vip.redemption.VipRedemptionCodeActivity

class VipRedemptionClickListener(
        val activity: VipRedemptionCodeActivity,
        val switch: Int,
) : View.OnClickListener {

    /**
     * The clicked view is not used.
     */
    override fun onClick(view: View?) {

        when (switch) {
            0 -> {
                activity.finish()
            }
            else -> {
                activity.dialog(
                        DialogExchangeCodeBinding.inflate(LayoutInflater.from(activity)),
                        block = DialogAction(14),
                ).show()
            }
        }
    }
}
