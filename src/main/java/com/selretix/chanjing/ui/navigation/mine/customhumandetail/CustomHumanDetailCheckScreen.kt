package com.selretix.chanjing.ui.navigation.mine.customhumandetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.CustomHumanDetailCheck
import com.selretix.chanjing.ui.navigation.mine.dialog.toOralCreation
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The detail sheet of one of the user's digital humans as a route, as CustomHumanDetailBottomDialog
 * shows it: Close pops the route, a style extension opens its route, creating a video opens the oral creation
 * with the person in place of the sheet, a message is toasted.
 */
@Composable
fun CustomHumanDetailCheckScreen(route: CustomHumanDetailCheck) {
    val navigator = localNavController.current
    val rp = koinViewModel<CustomHumanDetailRp> { parametersOf(route) }
    CustomHumanDetailScreen(
        rp,
        { effect ->
            when (effect) {
                CustomHumanDetailEffect.Close -> navigator.popBackStack()
                is CustomHumanDetailEffect.OpenStyleExtension -> navigator.navigate(effect.route)
                is CustomHumanDetailEffect.CreateVideo -> effect.toOralCreation(route)?.let {
                    navigator.navigate(it) { popUpTo(CustomHumanDetailCheck::class) { inclusive = true } }
                }
                is CustomHumanDetailEffect.Message -> effect.text.toast()
                else -> Unit
            }
        },
        modifier = Modifier.fillMaxWidth(),
    )
}
