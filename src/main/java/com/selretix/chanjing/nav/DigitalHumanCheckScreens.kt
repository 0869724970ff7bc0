package com.selretix.chanjing.nav

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.ui.navigation.dialog.dh.DHTagDialog
import com.selretix.chanjing.ui.navigation.dialog.dh.DHTagDialogItf
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDetailDialog
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialog
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogItf
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import org.koin.compose.viewmodel.koinViewModel

/*
 * The screens of the digital-human picker routes. They work as their fragment hosts do
 * (ComposeDigitalHumanDialogFragment, ComposeDigitalHumanTagDialogFragment): on the activity's
 * DigitalHumanRp, so the screen that opened them reads the confirmed selection there; closing pops
 * the route.
 */

/** The digital-human picker: confirm resolves the selection; the filter button opens the tag filter. */
@Composable
fun DigitalHumanCheckScreen(route: DigitalHumanCheck) {
    val navigator = localNavController.current
    val rp = koinViewModel<DigitalHumanRp>(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
    val dialogState by rp.dialogConfirmationState.collectAsStateWithLifecycle()
    // A resolved selection or an unchanged one closes the picker; nothing decided keeps it open.
    LaunchedEffect(dialogState) {
        if (rp.currentDelivery() != null) navigator.popBackStack()
    }
    val callbacks = remember {
        object : DigitalHumanDialogItf {
            override fun onFilter() {
                navigator.navigate(DigitalHumanTagFilterCheck(true))
            }

            override fun onDismiss() {
                rp.setDismissed(true)
            }

            override fun onCancel() {
                navigator.popBackStack()
            }

            override fun onConfirm() {
                rp.updateDialogState(isListening = false, isDialogManagedUpgrade = true)
            }
        }
    }
    DigitalHumanDialog(check = route, vm = rp, callbacks = callbacks)
}

/** The digital-human tag filter: confirm stores the picked tags for the picker and closes. */
@Composable
fun DigitalHumanTagFilterCheckScreen(route: DigitalHumanTagFilterCheck) {
    val navigator = localNavController.current
    val rp = koinViewModel<DigitalHumanRp>(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
    val itf = remember {
        object : DHTagDialogItf {
            override fun onTagsSelected(selectedTags: Set<String>) {
                rp.setDialogFilterTags(selectedTags)
                navigator.popBackStack()
            }

            override fun onCancel() {
                navigator.popBackStack()
            }

            override fun onDismiss() {
            }
        }
    }
    DHTagDialog(check = route, rp = rp, itf = itf)
}

/** The public digital-human detail: 创建视频 opens the oral creation with the person, in place of the detail. */
@Composable
fun DigitalHumanDetailCheckScreen(route: DigitalHumanDetailCheck) {
    val navigator = localNavController.current
    val rp = koinViewModel<DigitalHumanRp>(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
    DigitalHumanDetailDialog(check = route, rp = rp, onCreate = { result ->
        buildOralCreation(
            OralCreationPerson(
                personId = result.pojo.id,
                sourceTab = result.sourceTab,
                figureId = DigitalHumanResolvedModel.getPreviewFigure(result.pojo)?.id,
                skuId = result.publicSelection?.skuId,
                spuId = result.publicSelection?.spuId,
            )
        )?.let { navigator.navigate(it) { popUpTo(DigitalHumanDetailCheck::class) { inclusive = true } } }
    })
}
