/*
 * Feeds a ViewPager2 with one DhDialogChooseVoiceFragment per style entry of the given
 * VoiceCategory. Each page gets its position, that style's id, the hasVoice flag and the video
 * path as fragment arguments.
 */
package com.selretix.component.dh.v.adapter.vp

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selretix.component.dh.entity.VoiceCategory
import com.selretix.component.dh.v.fragment.DhDialogChooseVoiceFragment
import com.selretix.lib_base.v2.utils.setInPager

/**
 * <pre>
 *     desc  : 选择声音选项卡适配器
 * </pre>
 */
class DhDialogChooseVoicePagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    val voiceCategory: VoiceCategory?,
    private val hasVoice: Boolean,
    val videoPath: String?,
) : FragmentStateAdapter(
    fm,
    lifecycle
) {
    override fun createFragment(position: Int): Fragment {
        // getItemCount limits position to the style list's indices, so get(position) stays in
        // range; with three styles, position 2 reads the third style's id. A null style entry or
        // id falls back to an empty string.
        val voiceId = voiceCategory?.style?.get(position)?.id ?: ""
        val fragment = DhDialogChooseVoiceFragment()
        val bundle = Bundle()
        bundle.putInt("index", position)
        bundle.putString("voice_id", voiceId)
        bundle.putBoolean("is_has_voice", hasVoice)
        bundle.putString("video_path", videoPath)
        fragment.arguments = bundle
        fragment.setInPager(true)
        return fragment
    }

    override fun getItemCount(): Int {
        // A null category or style list gives zero pages, so createFragment is then never asked
        // for a page.
        return voiceCategory?.style?.size ?: 0
    }


}
