/*
 * Shows a prompt asking the user to turn on notifications as a navigation dialog, and stores the
 * time it was first shown in user preferences. The confirm button takes one of three paths: below
 * Android 13 (API 33) it opens the app's notification settings, if POST_NOTIFICATIONS is already
 * granted it only closes, and otherwise it launches the runtime permission request. The launcher
 * callback either closes the dialog or sends the user to settings. Each path ends with one
 * popBackStack call, either directly or inside openNotificationSettings.
 */
package com.selretix.chanjing.ui.navigation.dialog.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.theme.background_080C14
import com.selretix.chanjing.ui.theme.background_171B22
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import com.selretix.chanjing.ui.theme.textSecondary_75787E
import org.koin.compose.koinInject

@Composable
fun NotifyPermissionDialog() {
    val shape = RoundedCornerShape(12.dp)
    val nav = localNavController.current
    val context = LocalContext.current
    // The hard cast means the dialog must be hosted by a ComponentActivity; a null or other
    // activity type throws here. The activity is needed for the rationale check and the permission
    // check below.
    val activity = LocalActivity.current as ComponentActivity
    val userPrefs = koinInject<UserPreferenceDataStore>()

    // With the Unit key the write runs once each time the dialog enters composition, not on every
    // recomposition. The timestamp is stored before the user picks either button, so dismissing
    // still counts as having asked.
    LaunchedEffect(Unit) {
        userPrefs.updateNotifyPermissionAskedAt(System.currentTimeMillis())
    }

    // The callback runs after the system permission UI returns. A denial for which the system
    // would still show a rationale only closes the dialog. A denial with no rationale available is
    // sent to the settings screen.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        // 系统返回后，再判定最终状态
        if (!granted && !ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            // 永久拒绝/系统不再弹框 → 跳设置页
            openNotificationSettings(context, nav)
            // openNotificationSettings already calls nav.popBackStack(), so returning here keeps it from
            // running twice.
            return@rememberLauncherForActivityResult
        }
        // Reached when the permission was granted, or when it was denied but can still be
        // requested later.
        nav.popBackStack()
    }

    Box(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(shape)
            .background(background_171B22),
        contentAlignment = Alignment.Center
    ) {
        // matchParentSize keeps the background image from affecting measurement, so the Box takes
        // its height from the Column drawn on top.
        LazyImage(
            model = R.drawable.permission_dialog_bg,
            modifier = Modifier.matchParentSize()
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LazyImage(
                R.drawable.notify_icon,
                modifier = Modifier.size(36.dp)
            )
            Spacer(Modifier.height(12.dp))
            Text(
                "开启消息通知",
                style = MaterialTheme.typography.titleMedium.copy(
                    color = textImportant_F7F8FA,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
            Spacer(Modifier.height(6.dp))
            Text(
                "开启后，你将及时收到重要消息、进度提醒和服务通知，不错过任何关键信息。",
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = textSecondary_75787E,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Dismissing only pops the back stack and never touches the permission or
                // settings.
                Button(
                    onClick = { nav.popBackStack() },
                    modifier = Modifier.weight(1f), colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White.copy(0.06f),
                        contentColor = textImportant_F7F8FA
                    )
                ) {
                    // The button content is delegated with the button's RowScope as the receiver.
                    NotifyPermissionDialogSingletons.notEnableLambda(this)
                }
                Button(
                    onClick = {
                        val needRuntime = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        if (!needRuntime) {
                            // No runtime permission exists before API 33, so settings is the only
                            // place to enable notifications. Returning here matters because
                            // openNotificationSettings already pops the back stack.
                            openNotificationSettings(context, nav); return@Button
                        }
                        // 已有通知权限则直接关闭，否则申请权限
                        val granted = ContextCompat.checkSelfPermission(
                            activity, Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                        if (granted) {
                            // If the permission is already granted there is nothing to request, so
                            // the dialog just closes.
                            nav.popBackStack();return@Button
                        }
                        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = textImportant_F7F8FA, contentColor = background_080C14
                    )
                ) {
                    NotifyPermissionDialogSingletons.enableLambda(this)
                }

            }
        }
    }
}

/**
 * Opens the system notification settings page for this app and then closes the current dialog.
 * Callers must not pop the back stack again after calling it.
 */
fun openNotificationSettings(context: android.content.Context, nav: Navigator) {
    // These strings match the platform's Settings.ACTION_APP_NOTIFICATION_SETTINGS action and its
    // EXTRA_APP_PACKAGE extra. The package name selects this app's page.
    val intent = android.content.Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
        putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the context is not an
        // Activity.
        addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    // If no activity handles the intent, the exception is dropped and nav.popBackStack() still runs.
    runCatching {
        context.startActivity(intent)
    }
    // The pop happens whether or not the settings screen opened, so the dialog always closes.
    nav.popBackStack()
}
