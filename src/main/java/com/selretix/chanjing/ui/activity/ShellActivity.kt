package com.selretix.chanjing.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Where the older login screens go after a login: it opens the main screen (keeping the caller's
 * flags) and closes. [isRunning] tells those screens whether it is alive; when it is not, they
 * signal the login through UserManager.loginSuccessLiveData instead.
 */
class ShellActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        var isRunning = false
            private set
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRunning = true
        startActivity(Intent(this, MainActivity::class.java).addFlags(intent.flags))
        finish()
    }

    override fun onDestroy() {
        isRunning = false
        super.onDestroy()
    }
}
