/*
 * Acts as a generic no-argument factory that gets or creates the activity-scoped Mavericks view
 * model, just like the CharacterSetupState version. It always passes CommonState.Common as the
 * state class, whatever S is.
 */
package com.selretix.component.dh.v.activity

import androidx.activity.ComponentActivity
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.selretix.component.dh.base.CommonState
import kotlin.reflect.KClass

class CommonStateViewModelInit<S : MavericksState>(
    private val viewModelClass: KClass<out MavericksViewModel<S>>,
    private val activity: ComponentActivity,
    private val inlinedViewModelClass: KClass<out MavericksViewModel<S>>
): Function0<MavericksViewModel<S>> {

    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalMavericksApi::class)
    override fun invoke(): MavericksViewModel<S> {
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            CommonState.Common::class.java as Class<S>,
            ActivityViewModelContext(
                activity = activity,
                args = activity.intent.extras?.get(
                    com.airbnb.mvrx.Mavericks.KEY_ARG
                )
            ),
            inlinedViewModelClass.java.name
        )
    }
}
