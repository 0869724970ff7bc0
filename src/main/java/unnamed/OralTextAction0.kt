/*
 * Runs one of two OralTextController calls picked by caseIndex, so one class can serve as several
 * no-argument callbacks.
 */
package unnamed

import androidx.compose.ui.text.input.TextFieldValue

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextController

class OralTextAction0(val controller: OralTextController, val caseIndex: Int) : Function0<Any?> {
    /**
     * Index 0 hands updateTransaction an OralTextUpdate built with index 1, and every other index,
     * negatives included, passes a default TextFieldValue to onInputChanged.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> controller.updateTransaction(OralTextUpdate(controller, 1))
        else -> controller.onInputChanged(TextFieldValue())
    }
}
