package unnamed

import android.content.Intent
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.report.SimpleReport
import com.selretix.chanjing.ui.activity.MainActivity
import com.selretix.chanjing.ui.activity.SplashActivity

/** Holds two captured values and runs the action selected by [kind] on the argument. */
class CompositeActionLambda(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Only kind 10 (the splash start, first = App, second = SplashActivity, arg = the OAID) is used;
     * it casts without checks, so wrong value types fail with ClassCastException when invoked.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            else -> {
                val app = first as App
                val activity = second as SplashActivity
                val oaid = arg as String
                // The app is initialized with the string before the splash event is reported and
                // before MainActivity starts.
                app.initialize(oaid)
                SimpleReport.splashPageShow.reportEvent()
                val intent = Intent(activity, MainActivity::class.java)
                // Carries the data URI that launched the splash over to MainActivity; without this
                // line the link would be dropped.
                intent.data = activity.intent.data
                activity.startActivity(intent)
                // Finishing after startActivity takes the splash off the back stack, so Back from
                // MainActivity does not return to it.
                activity.finish()
                Unit
            }
        }
    }
}
