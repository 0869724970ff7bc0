/*
 * Runs one deferred action chosen by an integer kind against a single captured target. Some kinds
 * have UI side effects and return Unit, others build Koin parameter holders or return a value
 * taken from the target, and any kind without a branch throws.
 */
package unnamed

import com.selretix.chanjing.R
import com.selretix.chanjing.nav.PersonStyleExtension
import com.selretix.chanjing.nav.TeamEditorTemplateDetail
import com.selretix.chanjing.ui.activity.SmartScriptActivity
import com.selretix.chanjing.ui.fragment.editor.TemplateGalleryFragment
import com.selretix.chanjing.ui.guide.NoviceGuideTaskFragment
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateDialogItf
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionRp

import kotlin.reflect.KType

import org.koin.core.parameter.parametersOf

/**
 * The type of target depends on kind, and a mismatch throws ClassCastException only when invoke
 * runs.
 */
class DeferredActionRunner(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * Branches are tested from 25 down to 6; the other kinds are library lambdas the app never
     * runs.
     */
    override fun invoke(): Any? {
        if (kind == 25) {
            val host = target as TemplateGalleryFragment
            host.galleryViewModel.selectCategory(null)
            return Unit
        }
        if (kind == 24) {
            (target as TemplateDialogItf).onCancel()
            return Unit
        }
        if (kind == 23) {
            // Wraps only the team template id, not the whole target, as the single parameter.
            return parametersOf((target as TeamEditorTemplateDetail).teamTemplateId)
        }
        if (kind == 17) {
            val styleExtensionRp = target as StyleExtensionRp
            styleExtensionRp.onBack()
            return Unit
        }
        if (kind == 16) {
            // The whole target is passed as the single parameter.
            return parametersOf(target as PersonStyleExtension)
        }
        if (kind == 13) {
            val activity = target as SmartScriptActivity
            // The guide sheet opens only when rewards exist; with an empty list nothing is shown
            // and Unit is still returned.
            if (!activity.activityRewards.isEmpty()) {
                val tag = "NoviceGuideTaskFragment"
                val supportFragmentManager = activity.supportFragmentManager
                val userTaskH5Url = activity.viewModel.userTaskH5Url
                val fragment = NoviceGuideTaskFragment()
                fragment.setStyle(1, R.style.TransparentBottomSheetDialog)
                // The fields are set before show, so they are in place when the sheet is created.
                fragment.pendingTitle = userTaskH5Url
                fragment.rewardList = activity.activityRewards
                // The tag lets the fragment manager look up this sheet by name.
                fragment.show(supportFragmentManager, tag)
            }
            return Unit
        }
        if (kind == 9) {
            // The first element must be a KType, and an empty list throws
            // IndexOutOfBoundsException.
            return ((target as ArrayList<*>)[0] as KType).classifier
        }
        if (kind == 6) {
            // Returns the target unchanged, with no cast.
            return target
        }
        throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
    }
}
