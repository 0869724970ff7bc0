/*
 * Runs one activity-bound action picked by actionId and returns its result: a
 * SavedStateViewModelFactory built from the activity's application, the activity and its intent
 * extras; a new DirectNavigationEventInput passed to navigationEventDispatcher.b;
 * ComponentActivity.G's result; Unit after reportFullyDrawn; or a new OnBackPressedDispatcher.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigationevent.DirectNavigationEventInput

class ComponentActivityAction(
    val activity: ComponentActivity,
    val actionId: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (actionId) {
        3 -> {
            SavedStateViewModelFactory(activity.getApplication(), activity, activity.getIntent()?.getExtras())
        }
        2 -> {
            val directNavigationEventInput = DirectNavigationEventInput()
            activity.navigationEventDispatcher.b(directNavigationEventInput)
            directNavigationEventInput
        }
        1 -> ComponentActivity.G(activity)
        0 -> {
            activity.reportFullyDrawn()
            Unit
        }
        else -> {
            // Every id other than 0 to 3 lands here. On API 33 and above, a call on the main
            // looper adds a LifecycleObserverAction directly, and a call from any other thread
            // posts a MultiTaskRunnable2 to the main looper instead.
            val onBackPressedDispatcher = OnBackPressedDispatcher(
                BackPressedCallbackAction(activity, 0)
            )
            if (Build.VERSION.SDK_INT >= 33) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    Handler(Looper.getMainLooper()).post(MultiTaskRunnable2(activity, onBackPressedDispatcher, 22))
                } else {
                    activity.lifecycle.addObserver(LifecycleObserverAction(onBackPressedDispatcher, activity, 1))
                }
            }
            onBackPressedDispatcher
        }
    }
}
