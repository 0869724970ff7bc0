/*
 * Shows the face authorization screen and closes it as soon as the view model's state reports the
 * account invalid. Request codes are added to a set when a child activity is launched for a result
 * and removed when its result returns. The set is saved across recreation. On an invalid account,
 * the activity first closes each pending child activity, then itself. The session is rechecked on
 * every resume, and running jobs are cancelled on stop.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.ui.navigation.faceauthorization.vm.FaceAuthorizationRp
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * 授权页 Activity。
 */
class FaceAuthorizationActivity : ComponentActivity() {

    /**
     * The view model gets the application context rather than the activity, so it does not hold
     * the activity.
     */
    private val rp: FaceAuthorizationRp by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                FaceAuthorizationRp(applicationContext) as T
        }
    }

    /** 仍在进行的外部请求码，账号失效时一并关闭。 */
    private val externalRequests = linkedSetOf<Int>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        externalRequests.remove(requestCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Negative request codes are not tracked, because they launch without expecting a result.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: android.os.Bundle?) {
        if (requestCode >= 0) externalRequests += requestCode
        super.startActivityForResult(intent, requestCode, options)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the pending codes so they can still be closed after recreation.
        savedInstanceState?.getIntArray(KEY_EXTERNAL_REQUESTS)?.let { externalRequests.addAll(it.toList()) }
        enableEdgeToEdge()
        // The default result is cancelled, so back or an invalid account reports a cancel. Only
        // onDone replaces it with RESULT_OK.
        setResult(Activity.RESULT_CANCELED)
        lifecycleScope.launch(KoinJavaComponent.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class.java)) {
            rp.state.collect { state ->
                if (state.accountInvalid && !isFinishing) {
                    // Iterating over a copy lets the set change during the loop. The isFinishing
                    // check stops this from running again once finishing has started.
                    externalRequests.toList().forEach(::finishActivity)
                    finish()
                }
            }
        }
        setContent {
            MaterialTheme(
                colorScheme = darkColorScheme(
                    primary = Color(0xFFACFBFF),
                    onPrimary = Color(0xFF111317),
                    background = Color(0xFF0F0F0F),
                    onBackground = Color(0xFFF7F8FA),
                    surface = Color(0xFF202020),
                    onSurface = Color(0xFFF7F8FA),
                ),
            ) {
                FaceAuthorizationScreen(
                    rp = rp,
                    onBack = ::finish,
                    onDone = {
                        setResult(RESULT_OK)
                        finish()
                    },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The outcome is delivered through state, which the collector above watches.
        rp.isSessionValid()
    }

    override fun onSaveInstanceState(outState: android.os.Bundle) {
        outState.putIntArray(KEY_EXTERNAL_REQUESTS, externalRequests.toIntArray())
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        rp.operationJob?.cancel()
        rp.historyJob?.cancel()
        // The cancelled jobs may leave busy set to true. The pause message is shown only while the
        // account is still valid.
        if (!rp.state.value.accountInvalid && rp.state.value.busy) {
            rp.mutableState.update { it.copy(message = "处理已暂停，返回后可继续查询或提交。") }
        }
        super.onStop()
    }

    companion object {
        private const val KEY_EXTERNAL_REQUESTS = "authorization_external_requests"
    }
}
