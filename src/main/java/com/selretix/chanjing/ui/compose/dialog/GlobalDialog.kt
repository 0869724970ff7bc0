package com.selretix.chanjing.ui.compose.dialog

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selretix.chanjing.R

/**
 * Shows the dialog matching the current dialog state of [model]
 *
 * @param model Holder of the dialog state to display
 */
@Composable
fun GlobalDialog(
    model: GlobalDialogViewModel = rememberGlobalDialogViewModel()
) {

    // Exactly one dialog is shown, chosen by the state type. Every branch clears the state after
    // closing, so the next dialog only appears once a new state is set.
    when (val dialogState = model.getDialogState()) {
        is DialogState.Alert -> AlertDialog(
            alert = dialogState,
            onDismiss = { model.setDialogState(null) },
        )

        is DialogState.Confirm ->  ConfirmDialog(
            confirm = dialogState,
            onDismiss = { model.setDialogState(null) },
        )

        is DialogState.Loading ->  LoadingDialog(
            loading = dialogState,
            onDismissRequest = { model.setDialogState(null) },
        )

        is DialogState.Success -> SuccessDialog(
            success = dialogState,
            onDismiss = { model.setDialogState(null) },
        )

        is DialogState.Error -> ErrorDialog(
            error = dialogState,
            onDismiss = { model.setDialogState(null) },
        )

        is DialogState.Custom -> CustomDialog(
            custom = dialogState,
            onDismiss = { model.setDialogState(null) },
        )

        // A null state shows nothing, so any dismiss that clears the state removes the dialog.
        null -> {
            // No-op
        }
    }
}

/**
 * Custom loading dialog for showing progress
 *
 * @param loading Configuration for the loading dialog
 * @param onDismissRequest Called when a dismissable loading dialog is dismissed
 */
@Composable
private fun LoadingDialog(
    loading: DialogState.Loading = DialogState.Loading(),
    onDismissRequest: () -> Unit = {},
) {
    // A non-dismissable loading dialog gets a no-op handler. The DialogProperties below also turn
    // off back press and outside clicks, so neither path can close it. Only a new state set on the
    // model removes it.
    val onDismiss: () -> Unit = if (loading.canDismiss) {
        {
            // The state's own callback runs before the state is cleared, so it still runs while
            // this dialog is the current one.
            loading.onDismiss()
            onDismissRequest()
        }
    } else {
        {}
    }

    // Both dismiss paths follow canDismiss. With canDismiss false, the back press and outside taps
    // are ignored.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = loading.canDismiss,
            dismissOnClickOutside = loading.canDismiss
        )
    ) {
        // The fixed 100 by 100dp card holds the icon, the gap and the text. A long message can
        // exceed this height.
        Card(
            modifier = Modifier.width(100.dp).height(100.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color(0xFF171B22),
                contentColor = Color.White.copy(alpha = 0.06f)
            )
        ) {

            // The angle runs from 0 to 360 and restarts at 0, so the image turns in one direction
            // without reversing.
            val infiniteTransition = rememberInfiniteTransition()
            val angle by infiniteTransition. animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    animation = keyframes {  },
                    repeatMode = RepeatMode.Restart
                )
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The box is the same 40dp as the image, so the rotation stays inside a fixed area
                // and does not shift the text below.
                Box(
                    modifier = Modifier.size(40.dp, 40.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        painter = painterResource(R.drawable.add_new_scene_loading),
                        contentDescription = "",
                        modifier = Modifier
                            .size(40.dp, 40.dp)
                            .graphicsLayer {
                            }
                            .rotate(angle),
                        contentScale = ContentScale.FillWidth,
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = loading.message,
                    color = Color(0xFFC9CDD4),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Reusable status dialog template for showing informational messages with icons
 *
 * This composable provides a consistent UI pattern for success and error
 * notifications. It displays an icon at the top, followed by optional title,
 * message, and a single button.
 *
 * @param title The dialog title (can be empty for no title)
 * @param message The main message content
 * @param icon The vector icon to display at the top
 * @param iconTint The color to apply to the icon
 * @param confirmText The button text
 * @param onConfirm Called when the button is clicked
 * @param onDismiss Called when the dialog is dismissed
 */
@Composable
private fun StatusDialog(
    title: String,
    message: String,
    icon: ImageVector,
    iconTint: Color,
    confirmText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {

        // Uses the default DialogProperties, so back press and outside taps close it through
        // onDismiss, not onConfirm.
        Dialog(onDismissRequest = onDismiss) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                shape = RoundedCornerShape(16.dp),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // icon
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        tint = iconTint
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // title
                    if (title.isNotEmpty()) {
                        Text(
                            text = title,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                        // This spacer only appears with a title. With no title, the message sits
                        // 16dp below the icon instead of 16 + 8 = 24dp.
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    // message
                    Text(
                        text = message,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                    // button
                    Spacer(modifier = Modifier.height(24.dp))
                    // The single button only calls onConfirm. Callers decide whether that also
                    // clears the dialog state.
                    Button(
                        onClick = onConfirm,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = confirmText)
                    }
                }
            }
        }

}

/**
 * Shows an alert dialog with a title, message, and confirm button
 *
 * @param alert The alert dialog content
 * @param onDismiss Called after the dialog is closed
 */
@Composable
private fun AlertDialog(
    alert: DialogState.Alert,
    onDismiss: () -> Unit,
) {

    // This call goes to the material3 AlertDialog, not back into this function. The
    // onDismissRequest and confirmButton parameters pick that overload, so renaming them would
    // change which function is called.
    AlertDialog(
        onDismissRequest = {
            alert.onDismiss()
            onDismiss()
        },
        confirmButton = {
            TextButton(
                onClick = {
                    alert.onConfirm()
                    onDismiss()
                },
            ) {
                Text(text = alert.confirmText)
            }
        },
        title = if (alert.title.isNotEmpty()) {
            {
                // For an empty title the slot is passed as null instead of an empty Text, so the
                // dialog leaves no space for it.
                Text(
                    text = alert.title,
                    fontWeight = FontWeight.Bold
                )
            }
        } else null,
        text = {
            Text(
                text = alert.message,
            )
        }
    )
}

/**
 * Shows a confirm dialog with a title, message, cancel and confirm buttons
 *
 * @param confirm  The confirm dialog content
 */
@Composable
private fun ConfirmDialog(
    confirm: DialogState.Confirm,
    onDismiss: () -> Unit,
) {

    // Cancel, back press and outside tap all call confirm.onDismiss, so callers cannot tell them
    // apart. Only the confirm button calls onConfirm.
    AlertDialog(
        onDismissRequest = {
            confirm.onDismiss()
            onDismiss()
        },
        confirmButton = {
            TextButton(
                onClick = {
                    confirm.onConfirm()
                    onDismiss()
                },
            ) {
                Text(text = confirm.confirmText)
            }
        },
        dismissButton = {
            TextButton(
                onClick = {
                    confirm.onDismiss()
                    onDismiss()
                },
            ) {
                Text(text = confirm.cancelText)
            }
        },
        title = if (confirm.title.isNotEmpty()) {
            {
                Text(
                    text = confirm.title,
                    fontWeight = FontWeight.Bold,
                )
            }
        } else null,
        text = {
            Text(text = confirm.message)
        }
    )
}

/**
 * Shows a success dialog with a success icon, message, and confirm button
 *
 * @param success The success dialog content
 */
@Composable
private fun SuccessDialog(
    success: DialogState.Success,
    onDismiss: () -> Unit,
) {

    // Confirm and dismiss stay separate. The button runs success.onConfirm, while back press or an
    // outside tap runs success.onDismiss, and both then clear the state.
    StatusDialog(
        title = success.title,
        message = success.message,
        icon = Icons.Default.CheckCircle,
        iconTint = Color(0xFF4CAF50),
        confirmText = success.confirmText,
        onConfirm = {
            success.onConfirm()
            onDismiss()
        },
        onDismiss = {
            success.onDismiss()
            onDismiss()
        }
    )
}

/**
 * Shows an error dialog with an error icon, message, and confirm button
 *
 * @param error The error dialog content
 */
@Composable
private fun ErrorDialog(
    error: DialogState.Error,
    onDismiss: () -> Unit,
) {

    // Same wiring as the success dialog, with an error icon and tint instead.
    StatusDialog(
        title = error.title,
        message = error.message,
        icon = Icons.Default.Close,
        iconTint = Color(0xFFF44336),
        confirmText = error.confirmText,
        onConfirm = {
            error.onConfirm()
            onDismiss()
        },
        onDismiss = {
            error.onDismiss()
            onDismiss()
        }
    )
}

/**
 * Shows a custom dialog with custom content
 *
 * @param custom The custom dialog content
 */
@Composable
private fun CustomDialog(
    custom: DialogState.Custom,
    onDismiss: () -> Unit,
) {

    // Back press and outside taps run custom.onDismiss and then clear the state. custom.content()
    // receives no dismiss callback from here, so any close control inside it has to close the
    // dialog some other way.
    Dialog(
        onDismissRequest = {
            custom.onDismiss()
            onDismiss()
        },
    ) {
        custom.content()
    }
}
