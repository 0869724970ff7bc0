/*
 * Handles a click on one of two background options by posting a report event and then updating
 * which of the two layouts is selected. backgroundCase is fixed at construction, so each instance
 * always behaves as the same option.
 */
package unnamed

import android.view.View
import com.selretix.component.dh.databinding.DhDialogNewRemoveBacAskBinding
import com.selretix.component.dh.event.DhReportEvent
import com.selretix.component.dh.utils.back_remove_ask_dialog_click
import org.greenrobot.eventbus.EventBus

// Reports the chosen background option and marks its side as selected.
class BackgroundToggleHandler(val binding: DhDialogNewRemoveBacAskBinding, val backgroundCase: Int) : (View) -> Unit {
   override operator fun invoke(view: View) {
      // A backgroundCase of 0 selects the left side, and any other value falls to the else branch
      // and selects the right side.
      when (backgroundCase) {
         0 -> {
            // The shared back_remove_ask_dialog_click value is not changed; copy keeps its other
            // eight fields and replaces only the eighth with this option's label.
            val attributes = back_remove_ask_dialog_click
            EventBus.getDefault()
               .post(
                  DhReportEvent(
                     attributes.copy(
                        attributes.component1(), attributes.component2(), attributes.component3(),
                        attributes.component4(), attributes.component5(), attributes.component6(),
                        attributes.component7(), "固定背景", attributes.component9()
                     )
                  )
               )
            // Both sides are set on every click, so exactly one of lyLeft and lyRight ends up
            // selected.
            binding.lyLeft.setSelected(true)
            binding.lyRight.setSelected(false)
         }

         else -> {
            val attributes = back_remove_ask_dialog_click
            EventBus.getDefault()
               .post(
                  DhReportEvent(
                     attributes.copy(
                        attributes.component1(), attributes.component2(), attributes.component3(),
                        attributes.component4(), attributes.component5(), attributes.component6(),
                        attributes.component7(), "可换背景", attributes.component9()
                     )
                  )
               )
            // This mirrors case 0: the left side is cleared and the right side is selected.
            binding.lyLeft.setSelected(false)
            binding.lyRight.setSelected(true)
         }
      }
   }
}
