/*
 * Hosts ScriptLoadingFragment in fragment_container and passes it seven generation parameters read
 * from the launching intent.
 */
package com.selretix.chanjing.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.script.ScriptLoadingFragment

class ScriptGenerationActivity : AppCompatActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 设置布局
        setContentView(R.layout.activity_script_generation)
        
        // On recreation the fragment manager restores the fragment already added, so adding it
        // only on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            // 获取传入的参数
            val topic = intent.getStringExtra("extra_topic") ?: ""
            // Missing extras fall back to defaults: 100 text words, 3 creations, role 8, tone 通用,
            // and an empty topic and hotspot.
            val textWords = intent.getIntExtra("extra_text_words", 100)
            val createNum = intent.getIntExtra("extra_create_num", 3)
            val roleId = intent.getIntExtra("extra_role_id", 8)
            val tone = intent.getStringExtra("extra_tone") ?: "通用"
            val hotspot = intent.getStringExtra("extra_hotspot") ?: ""
            val fromEditor = intent.getBooleanExtra("extra_from_editor", false)
            
            // 创建Fragment并传递参数
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, ScriptLoadingFragment.newInstance(
                topic, textWords, createNum, roleId, tone, hotspot, fromEditor
            ))
            // commit is asynchronous, so the fragment is attached after onCreate returns.
            transaction.commit()
        }
    }
}
