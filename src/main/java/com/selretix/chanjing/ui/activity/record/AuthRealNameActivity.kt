/*
 * Shows the user's real-name verification details as read-only text. On every resume of the
 * binding it asks the view model to load the auth info, and a collector started in initObservers
 * copies mobile, real name and ID number from uiState into the views. The title bar gets a back
 * icon, a dark title color and fixed title text.
 */
package com.selretix.chanjing.ui.activity.record

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.ActivityAuthRealNameBinding
import com.selretix.chanjing.ui.vm.record.AuthRealNameViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 用户实名认证
 */
@AndroidEntryPoint
class AuthRealNameActivity: Hilt_AuthRealNameActivity<ActivityAuthRealNameBinding>() {

    private val viewModel by viewModels<AuthRealNameViewModel>()

    override fun onBindingResumed(binding: ActivityAuthRealNameBinding) {
        // Called on every resume, so coming back to the page reloads the info.
        viewModel.obtainAuthInfo()
    }

    override fun ActivityAuthRealNameBinding.initObservers() {
        lifecycleScope.launch {
            // collectLatest drops a half-applied update when a newer state arrives; the coroutine
            // lives in lifecycleScope and stops with the activity.
            viewModel.uiState.collectLatest { value ->
                with(value) {
                    tvPhoneNumber.text = mobile
                    // 当前固定是使用 身份证认证
                    tvCard.text = "居民身份证"
                    tvRealName.text = realName
                    // 证件号码
                    tvCardNumber.text = idCard
                }
            }
        }
    }

    override fun onBindingDestroyed(binding: ActivityAuthRealNameBinding) {
        // When titleBar is null, none of the styling is applied.
        titleBar?.run {
            val resources = context
            val backDrawable = resources.resources.getDrawable(R.drawable.vector_ic_left, resources.theme)
            this.setLeftIcon(backDrawable)

            val titleColorStateList = ColorStateList.valueOf(Color.parseColor("#1D2129"))
            titleColorStateList?.let {
                this.titleView.setTextColor(it)
            }
            this.setTitle("实名认证")
        }
    }

    override fun useDarkStatusBar(): Boolean = true

    override fun inflateBinding(layoutInflater: LayoutInflater)
            = ActivityAuthRealNameBinding.inflate(this.layoutInflater)

}
