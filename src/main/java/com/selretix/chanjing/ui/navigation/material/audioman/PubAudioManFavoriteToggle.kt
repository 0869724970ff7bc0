/*
 * When invoked, passes the item's id and its favorite field to the view model's collectPubAudio.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ui.navigation.vm.PubAudioManViewModel

internal class PubAudioManFavoriteToggle(
  private val model: PubAudioManViewModel,
  private val item: AudiomanListDto.Response.AudiomanItem,
  isFavorite: Boolean,
) : () -> Unit {
  override fun invoke() {
    // item.favorite is read each time the toggle runs.
    model.collectPubAudio(item.id, item.favorite)
  }
}
