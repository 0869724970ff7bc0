package com.selretix.component.dh.v.beauty

/**
 * Description: 美颜参数交给播放器渲染的阶段
 */
enum class PlayerStatus {
    /** 没有待渲染的变化 */
    IDLE,
    /** 参数已初始化为零，等待首次渲染 */
    PENDING_RENDER,
    /** 参数列表已更新 */
    UPDATE,
    /** 重新注册特效 */
    REGISTER
}
