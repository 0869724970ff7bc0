/*
 * Sets up the about-us screen. onCreate colours the window bars before the base activity's own
 * creation runs. initView then writes a fixed version label and attaches the click listeners.
 * Every tappable view shares one listener class and is told apart only by the integer index passed
 * with the activity, while the toolbar gets a separate long-press listener.
 */
package com.selretix.chanjing.ui.activity

import android.graphics.Color
import android.os.Bundle
import androidx.core.graphics.toColorInt
import com.selretix.chanjing.base.ui.MvRxActivity
import com.selretix.chanjing.databinding.ActivityAboutUsBinding
import unnamed.AboutUsClickListener
import unnamed.AboutUsLongClickListener

class AboutUsActivity : MvRxActivity<ActivityAboutUsBinding>() {

    companion object {}

    override fun createViewBinding(): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setAppVersionName()
        setSettingListener()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * The index is the only thing that differs between these listeners, and each of 0 to 5 is
     * given to exactly one view.
     */
    private fun setSettingListener() {
        viewBinding.apply {
            ivBack.setOnClickListener(AboutUsClickListener(this@AboutUsActivity, 0))
            tvUserAgreement.setOnClickListener(AboutUsClickListener(this@AboutUsActivity, 1))
            tvPrivacyPolicy.setOnClickListener(AboutUsClickListener(this@AboutUsActivity, 2))
            tvTeenagerAgreement.setOnClickListener(AboutUsClickListener(this@AboutUsActivity, 3))
            tvDeleteAccount.setOnClickListener(AboutUsClickListener(this@AboutUsActivity, 4))
            tvComplaint.setOnClickListener(AboutUsClickListener(this@AboutUsActivity, 5))
            toolbar.setOnLongClickListener(AboutUsLongClickListener())
        }
    }

    private fun setAppVersionName() {
        // The label is a fixed string, so it changes only when this line is edited.
        viewBinding.tvVersion.text = "v 2.9.12"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.apply {
            // Both colours are set before super.onCreate, so they are already in place when it
            // runs.
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = "#080C14".toColorInt()
        }
        super.onCreate(savedInstanceState)
    }
}
