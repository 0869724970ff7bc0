/*
 * Handles every click on the reset-password screen with one listener class whose variant picks the
 * action. Variant 0 finishes the activity. Variants 1 and 2 flip a visibility flag in the view
 * model's uiState. Any other variant reads both text fields and passes them to the view model's
 * resetPassword. Each branch writes a log line before acting.
 */
package unnamed

import android.view.View

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.ui.activity.login.ResetPasswordActivity

/** Click handling for the reset-password screen, selected by [variant]. */
class ResetPasswordClickListener(
    val activity: ResetPasswordActivity,
    val variant: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (variant) {
            0 -> {
                var companion = ResetPasswordActivity.Companion
                LogPrinter.logMessage("ResetPasswordActivity back clicked")
                activity.finish()
            }
            1 -> {
                var companion = ResetPasswordActivity.Companion
                LogPrinter.logMessage("ResetPasswordActivity password toggle clicked")
                var uiState = activity.viewModel.uiState
                // If uiState.value is null, copy is skipped and null is written back, so the
                // toggle does nothing until state exists. A missing flag counts as false, so the
                // first toggle sets it to true.
                uiState.value = uiState.value?.copy(showPassword = !(uiState.value?.showPassword ?: false))
            }
            2 -> {
                var companion = ResetPasswordActivity.Companion
                LogPrinter.logMessage("ResetPasswordActivity confirm password toggle clicked")
                var uiState = activity.viewModel.uiState
                // Same pattern as the branch above, but it flips showConfirmPassword and leaves
                // showPassword alone.
                uiState.value = uiState.value?.copy(showConfirmPassword = !(uiState.value?.showConfirmPassword ?: false))
            }
            else -> {
                var password = activity.binding.etPassword.text.toString()
                var confirmPassword = activity.binding.etConfirmPassword.text.toString()
                var obj = LogPrinter
                var message = StringBuilder()
                // Only the password's length goes into the log, never its text.
                obj.logMessage(message.append("ResetPasswordActivity confirm clicked, password length=").append(password.length).toString())
                // No check is made here; both strings are passed exactly as typed, even when
                // empty.
                activity.viewModel.resetPassword(password, confirmPassword)
            }
        }
    }
}
