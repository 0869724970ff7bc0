/*
 * A debug settings screen that shows and changes the API environment, shows the app version, user
 * token and OAID, and toggles the edit-draft flag. initView first creates the
 * DebugSharedPreferences instance, then reads the stored values into the views and attaches the
 * listeners, so every handler relies on that object. An environment change goes through
 * App.changeEnvironment with both the new and old values, and it is only requested when the choice
 * differs from the value shown. The token and OAID rows copy whatever their text views display
 * through copyDebugTxt.
 */
package com.selretix.chanjing.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.selretix.chanjing.R
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.databinding.ActivityDebugSettingBinding
import com.selretix.chanjing.ext.OAID
import com.selretix.chanjing.ext.getVersionCode
import com.selretix.chanjing.ext.getVersionName
import com.selretix.lib_base.sp.DebugSharedPreferences
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DebugActivity : Hilt_DebugActivity<ActivityDebugSettingBinding>() {

    /**
     * Assigned at the start of initView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var debugPreferences: DebugSharedPreferences

    override fun createViewBinding() = ActivityDebugSettingBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) = viewBinding.run {
        debugPreferences = DebugSharedPreferences(this@DebugActivity)
        // An empty stored value is shown as "release", and that same fallback is the value the
        // dialog's selection is compared against later.
        var environment = debugPreferences.getApiEnvironment()
        if (environment.isEmpty()) {
            environment = "release"
        }
        tvEnvironment.text = environment
        llEnvironment.setOnClickListener {
            // The callback acts only when the view is the right button; a null view, any other
            // view, or a null selected item leaves the environment unchanged.
            val items = KFCommonDialog.Builder().setTitle("请选择环境")
                .setLeftBtnText("取消").setRightBtnText("确定")
                .setDlgItems(resources.getStringArray(R.array.debug_environment_items))
                .setComboBox(0).build()
                .setBtnClickCallback { view: View?, selectedItem: DlgItemView? ->
                    if (view?.id == R.id.rb_btn_right) {
                        // Each branch reads its environment name from string resources and skips
                        // the call when it equals the current value, so choosing the current
                        // environment again does nothing.
                        when (selectedItem?.id) {
                            R.id.rb_dev -> {
                                val selectedEnv = getString(R.string.dev)
                                if (environment != selectedEnv) {
                                    App.changeEnvironment(this@DebugActivity, selectedEnv, environment)
                                }
                            }
                            R.id.rb_test -> {
                                val selectedEnv = getString(R.string.test)
                                if (environment != selectedEnv) {
                                    App.changeEnvironment(this@DebugActivity, selectedEnv, environment)
                                }
                            }
                            R.id.rb_release -> {
                                val selectedEnv = getString(R.string.release)
                                if (environment != selectedEnv) {
                                    App.changeEnvironment(this@DebugActivity, selectedEnv, environment)
                                }
                            }
                        }
                    }
                }
            // The fixed tag is the name this dialog is registered under in the fragment manager.
            items.show(supportFragmentManager, "debugEnvironment")
        }
        // Shown as name followed by code in parentheses; for example, name 1.2.0 and code 12
        // display as "1.2.0(12)".
        tvVersionCode.text = "${getVersionName(App.instance)}(${getVersionCode(App.instance)})"
        // The token is read once when the view is set up, and copying uses the displayed text
        // rather than a fresh read.
        tvUserToken.text = UserManager.token
        llUserToken.setOnClickListener {
            copyDebugTxt(this@DebugActivity, tvUserToken.text.toString(), getString(R.string.copied))
        }
        tvUserToken.text = UserManager.token
        llUserToken.setOnClickListener {
            copyDebugTxt(this@DebugActivity, tvUserToken.text.toString(), getString(R.string.copied))
        }
        // The OAID is read once here, and the row copies the displayed text.
        tvOAID.text = OAID()
        flOAID.setOnClickListener {
            copyDebugTxt(this@DebugActivity, tvOAID.text.toString(), getString(R.string.copied))
        }
        // The initial state is set before the listener is attached, so loading the stored value
        // does not write it back.
        swEditDraft.isChecked = debugPreferences.getEnableEditDraft()
        swEditDraft.setOnCheckedChangeListener { _, isChecked ->
            debugPreferences.setEnableEditDraft(isChecked)
        }
    }

    /**
     * This screen loads no data beyond what initView reads.
     */
    override fun initData(savedInstanceState: Bundle?) {
    }

    /** Puts [text] on the clipboard and confirms with [tip]. */
    private fun copyDebugTxt(context: Context, text: String, tip: String) {
        // The clip is labelled "debug" and becomes the new primary clip.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("debug", text))
        Toast.makeText(context, tip, Toast.LENGTH_SHORT).show()
    }
}
