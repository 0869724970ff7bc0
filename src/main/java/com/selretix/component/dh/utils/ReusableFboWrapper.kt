/*
 * Allocates one framebuffer and one RGBA texture of the given size and attaches the texture as the
 * framebuffer's color target, so drawing into fboId fills textureId. All GL calls run in the
 * constructor, so it must be built on a thread with a current GL context.
 */
package com.selretix.component.dh.utils

import android.opengl.GLES20

class ReusableFboWrapper(width: Int, height: Int) {

    val fboId: Int
    val textureId: Int

    init {
        val fboArray = IntArray(1)
        GLES20.glGenFramebuffers(1, fboArray, 0)
        fboId = fboArray[0]

        // 创建一个纹理作为 FBO 的颜色绑定
        val textureArray = IntArray(1)
        GLES20.glGenTextures(1, textureArray, 0)
        textureId = textureArray[0]
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        // Passing null only reserves width × height RGBA storage; the contents stay undefined
        // until something renders into the framebuffer.
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA,
            width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null
        )
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)

        // 将纹理绑定到 FBO
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId)
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
            GLES20.GL_TEXTURE_2D, textureId, 0
        )

        // 解绑 FBO
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
    }
}
