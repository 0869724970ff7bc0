/*
 * Runs a favorite toggle for one item through checkLoginAndDo on the host activity, and does
 * nothing when the activity is null.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.fragment.app.FragmentActivity

import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ui.navigation.vm.PubAudioManViewModel

internal class PubAudioManFavoriteClick(
  private val activity: FragmentActivity?,
  private val model: PubAudioManViewModel,
  private val item: AudiomanListDto.Response.AudiomanItem,
  private val isFavorite: Boolean
): () -> Unit {
  override fun invoke() {
    // A new toggle is built on each click and carries the model, item and flag given here.
    activity?.checkLoginAndDo(action = PubAudioManFavoriteToggle(model, item, isFavorite))
  }
}
