/*
 * Acts as a no-argument factory for the Mavericks view model that holds CharacterSetupState for
 * the given activity. Each call asks MavericksViewModelProvider for an existing instance or a new
 * one, passing arguments taken from the activity's intent.
 */
package com.selretix.component.dh.v.activity

import androidx.activity.ComponentActivity
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.selretix.component.dh.v.state.CharacterSetupState
import kotlin.reflect.KClass

class CharacterSetupStateViewModelInit(
    private val viewModelClass: KClass<out MavericksViewModel<CharacterSetupState>>,
    private val activity: ComponentActivity,
    private val inlinedViewModelClass: KClass<out MavericksViewModel<CharacterSetupState>>
): Function0<MavericksViewModel<CharacterSetupState>> {

    @OptIn(InternalMavericksApi::class)
    override fun invoke(): MavericksViewModel<CharacterSetupState> {
        // The last argument is the class name of inlinedViewModelClass and acts as the lookup key,
        // so calls with the same key in this activity get the same instance. args is null when the
        // intent has no extras.
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            CharacterSetupState::class.java,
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
