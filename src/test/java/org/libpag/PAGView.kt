package org.libpag

import android.content.Context
import android.content.res.AssetManager
import android.util.AttributeSet
import android.view.TextureView

// Test doubles for libpag (the PAG animation of the loading dialogs and screens). Its renderer is an Android native
// library the JVM cannot load, and Robolectric cannot instrument its classes (their bytecode breaks ASM's frame
// computation), so no shadow can stand in; on the test class path these classes come before the library's. They keep
// the calls the app makes: the view holds its composition and play state, nothing is drawn.

open class PAGLayer

open class PAGComposition : PAGLayer()

class PAGFile private constructor(val path: String) : PAGComposition() {
    interface LoadListener {
        fun onLoad(file: PAGFile?)
    }

    companion object {
        /** The file, when the asset exists; null otherwise, as the library answers. */
        @JvmStatic
        fun Load(assets: AssetManager, path: String): PAGFile? =
            runCatching { assets.open(path).close(); PAGFile(path) }.getOrNull()

        @JvmStatic
        fun Load(path: String): PAGFile? = if (java.io.File(path).isFile) PAGFile(path) else null
    }
}

open class PAGView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    TextureView(context, attrs, defStyle) {
    var composition: PAGComposition? = null
    private var repeat = 1
    private var playing = false

    fun repeatCount(): Int = repeat
    fun setRepeatCount(count: Int) { repeat = count }
    fun isPlaying(): Boolean = playing
    fun play() { playing = true }
    fun pause() { playing = false }
    fun stop() { playing = false }
}
