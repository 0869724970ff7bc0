/*
 * Shows the "my scripts" screen. Each initView reports an analytics event and makes the back icon
 * finish the activity, and a fresh start places a MyScriptFragment in fl_content.
 */
package com.selretix.chanjing.ui.mine.script

import android.os.Bundle

import androidx.fragment.app.commit

import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.ActivityMyScriptBinding
import com.selretix.chanjing.ext.personal_mytext_click
import com.selretix.chanjing.ext.reportEvent

import dagger.hilt.android.AndroidEntryPoint

/*
* 我的文案
*/


@AndroidEntryPoint
class MyScriptActivity : Hilt_MyScriptActivity<ActivityMyScriptBinding>() {

    override fun createViewBinding() = ActivityMyScriptBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {

        reportEvent(personal_mytext_click)

        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        // On recreation the fragment manager restores the fragment it already holds, and adding
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.fl_content, MyScriptFragment())
            }
        }

    }

    override fun initData(savedInstanceState: Bundle?) = Unit

    override fun invalidate() = Unit

}
