/*
 * Hosts the screen built from activity_beauty and its view binding. Once the screen is created, a
 * tap on the beautyHeadFruit header shows beautyFragment through the support fragment manager.
 */
package com.selretix.component.dh.v.beauty

import android.os.Bundle
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.MavericksView
import com.selretix.component.dh.R
import com.selretix.component.dh.databinding.ActivityBeautyBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * <pre>
 *  desc  : 美颜页面
 * </pre>
 */
@AndroidEntryPoint
class BeautyActivity : Hilt_BeautyActivity(), MavericksView {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireViewById throws when the id is absent, so this relies on the content view being
        // in place once super.onCreate returns.
        val beautyHeadFruit = requireViewById<TextView>(R.id.beautyHeadFruit)
        beautyHeadFruit.setOnClickListener {
            // While beautyFragment is null, the safe call makes the click do nothing.
            beautyFragment?.show(supportFragmentManager, "BeautyFragment")
        }
    }

    override fun invalidate() {

    }

    override fun getLayoutResId(): Int = R.layout.activity_beauty

    override fun createViewBinding(): ViewBinding {
        return ActivityBeautyBinding.inflate(layoutInflater);
    }
}
