/*
 * Forwards a camera source's face-detection and low-light flags to the activity's callbacks,
 * turning a null flag into false and doing nothing when no callback is set.
 */
package com.selretix.component.dh.v.opengl

import com.dorratro.labcv.core.imgsrc.camera.CameraSourceImpl

internal class BaseGLActivityFrameInfoListener (private val mActivity: BaseGLActivity<*>):
    CameraSourceImpl.CameraFrameInfo {
    override fun a(isDetect: Boolean?) {
        mActivity.onDetectionFaceCallBack?.invoke(isDetect == true)
    }

    override fun b(isLowLight: Boolean?) {
        mActivity.onLowLightCallBack?.invoke(isLowLight == true)
    }
}
