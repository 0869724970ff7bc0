/*
 * Produces a MineVideoDownloadProgressCheck key's toString result; MineVideoDownloadProgressEntry
 * passes the companion's single shared instance when registering.
 */
package com.selretix.chanjing.nav

public class MineVideoDownloadProgressToString : Function1<MineVideoDownloadProgressCheck, Any> {
  override fun invoke(key: MineVideoDownloadProgressCheck): Any = key.toString()

  public companion object {
    public val toStringFunction: MineVideoDownloadProgressToString =
        MineVideoDownloadProgressToString()
  }
}
