package com.selretix.chanjing.ui.script.oral.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.result.ResultEffect
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.script.oral.proto.OralAiApplication
import java.util.UUID

@Composable
fun OralAiEntry(rp: OralCreationRp) {
    val navigator = localNavController.current
    val focus = LocalFocusManager.current
    // rememberSaveable keeps this key across recomposition and configuration change, so results
    // sent back for it still reach the ResultEffect below.
    val resultKey = rememberSaveable { UUID.randomUUID().toString() }

    // A returned application is stored first. It is applied at once only when the current script
    // is null or blank; otherwise it waits for the user's choice.
    ResultEffect<OralAiApplication>(resultKey) { app ->
        rp.mutableAiApplication.value = app
        val has = rp.viewState.value.presentation?.script?.isNotBlank() == true
        // Apply right away when there is no script yet to overwrite
        if (!has) rp.confirmAiApplication()
    }

    val pendingApplication by rp.pendingAi.collectAsStateWithLifecycle()

    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Passing resultKey routes the chosen application back to the ResultEffect above.
        TextButton(
            onClick = {
                rp.openAi(focus, navigator, resultKey)
            },
            modifier = Modifier.height(40.dp),
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            colors = ButtonDefaults.textButtonColors(
                containerColor = Color.White.copy(alpha = 0.06f),
                contentColor = Color(0xFFF7F8FA),
            ),
            content = { confirmReplaceContent() },
        )
    }

    // The dialog shows while pendingAi is non-null; dismissing it or pressing cancel clears the
    // stored application, and confirming applies it.
    if (pendingApplication != null) {
        AlertDialog(
            onDismissRequest = { rp.mutableAiApplication.value = null },
            confirmButton = { confirmAiApplicationContent(rp) },
            dismissButton = { cancelAiApplicationContent(rp) },
            title = { replaceTitleContent() },
            text = { replaceTextContent() },
        )
    }
}

@Composable
private fun confirmAiApplicationContent(rp: OralCreationRp) {
    TextButton(
        onClick = {
            rp.confirmAiApplication()
        },
        content = { replaceConfirmContent() },
    )
}

@Composable
private fun cancelAiApplicationContent(rp: OralCreationRp) {
    TextButton(
        onClick = { rp.mutableAiApplication.value = null },
        content = { replaceCancelContent() },
    )
}
