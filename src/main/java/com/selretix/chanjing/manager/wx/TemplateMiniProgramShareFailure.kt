/*
 * Three singleton cases form a closed type, so an exhaustive when over a failure needs no else
 * branch.
 */
package com.selretix.chanjing.manager.wx

/**
 * 小程序分享失败原因
 */
sealed interface TemplateMiniProgramShareFailure {
    data object WechatNotInstalled : TemplateMiniProgramShareFailure

    data object Failed : TemplateMiniProgramShareFailure

    data object WechatUnsupported : TemplateMiniProgramShareFailure
}
