/*
 * Declares top-level DBAttributes constants, one for each tracked moment in a digital-human
 * customization flow. Each value carries a pageCode, a pageName, and an event that is either
 * exposure (曝光) or click (点击). Clicks also carry an element label. Values are grouped by page in
 * the order the flow visits them: shooting guide, custom page, pre-recording, recording,
 * portrait-authorization confirmation, authorization, upload and success notices. Pick a value by
 * its strings, since its variable name and its event kind do not always agree.
 */
package com.selretix.component.dh.utils

val avatar_create_a_show =
    DBAttributes(pageCode = "定制数字人页面曝光", pageName = "定制数字人页", event = "曝光")
/**
 * Exposure of the shooting guide page; the next value is the click on its continue button.
 */
val shoot_guide_show = DBAttributes(pageCode = "拍摄指南页曝光", pageName = "拍摄指南页", event = "曝光")
val shoot_guide_click_continue =
    DBAttributes(pageCode = "拍摄指南页曝光", pageName = "拍摄指南页", event = "点击", element = "继续")
/**
 * Exposure of the example-shooting page.
 */
val shoot_guide_detail_show =
    DBAttributes(pageCode = "可以这样拍页面曝光", pageName = "可以这样拍页", event = "曝光")
val shoot_guide_click_start =
    DBAttributes(pageCode = "可以这样拍页面曝光", pageName = "拍摄指南页", event = "点击", element = "立即开始")
/**
 * Clicks on the custom page's start-recording and upload-video buttons.
 */
val shoot_guide_click_start_transcribe =
    DBAttributes(pageCode = "定制数字人页面点击开始录制", pageName = "定制数字人页", event = "点击", element = "开始录制")
val avatar_create_a_click_upload =
    DBAttributes(pageCode = "定制数字人页面点击上传视频", pageName = "定制数字人页", event = "点击", element = "上传视频")
/**
 * Records an exposure of the pre-recording page, not a click; the three values after it are clicks
 * there on close script, beauty and switch script.
 */
val avatar_create_a_click_cancel = DBAttributes(pageCode = "录制前页面曝光", pageName = "录制前页面", event = "曝光")
val avatar_create_a_script =
    DBAttributes(pageCode = "录制前点击关闭脚本", pageName = "录制前页面", event = "点击", element = "关闭脚本")
val record_pre_click_beauty =
    DBAttributes(pageCode = "录制前点击美颜", pageName = "录制前页面", event = "点击", element = "美颜")
val record_pre_click_change_script =
    DBAttributes(pageCode = "录制前切换题词本", pageName = "录制前页面", event = "点击", element = "换脚本")
/**
 * Recording page: its exposure, then clicks on end recording and close.
 */
val avatar_create_shoot_show = DBAttributes(pageCode = "录制页面曝光", pageName = "录制页面", event = "曝光")
val record_click_end =
    DBAttributes(pageCode = "录制页面点击结束录制", pageName = "录制页面", event = "点击", element = "结束录制")
val avatar_create_shoot_click_exit =
    DBAttributes(pageCode = "录制页面点击关闭", pageName = "录制页面", event = "点击", element = "点击关闭")
/**
 * Exposure of the portrait-authorization confirmation page; the values after it, up to the
 * next-step click, are clicks on that page's controls.
 */
val avatar_create_shoot_click_start =
    DBAttributes(pageCode = "确认形象授权页曝光", pageName = "确认形象授权页", event = "曝光")
val avatar_create_shoot_click_beauty =
    DBAttributes(pageCode = "确认形象授权页点击美颜", pageName = "确认形象授权页", event = "点击", element = "美颜")
val avatar_create_shoot_click_end =
    DBAttributes(pageCode = "确认形象授权页点击裁剪", pageName = "确认形象授权页", event = "点击", element = "裁剪")
val avatar_create_b_click_show =
    DBAttributes(pageCode = "确认形象授权页点击常用声音", pageName = "确认形象授权页", event = "点击", element = "常用声音")
val avatar_create_b_click_upload =
    DBAttributes(pageCode = "确认形象授权页点击更多声音", pageName = "确认形象授权页", event = "点击", element = "更多声音")
val avatar_create_b_click_shoot =
    DBAttributes(pageCode = "确认形象授权页点击去噪", pageName = "确认形象授权页", event = "点击", element = "去噪")
val rest_photograph =
    DBAttributes(pageCode = "确认形象授权页点击重新拍摄", pageName = "确认形象授权页", event = "点击", element = "重新拍摄")
val avatar_create_c1_show =
    DBAttributes(pageCode = "确认形象授权页点击下一步", pageName = "确认形象授权页", event = "点击", element = "下一步")
/**
 * Exposure of the authorization page; the following values are its clicks on share, online
 * shooting, upload, refresh, past authorizations and submit.
 */
val avatar_create_c1_click_history = DBAttributes(pageCode = "形象授权页面曝光", pageName = "形象授权页面", event = "曝光")
val avatar_create_c1_click_share =
    DBAttributes(pageCode = "形象授权页面点击分享他人", pageName = "形象授权页面", event = "点击", element = "分享他人")
val avatar_create_a_click_shoot =
    DBAttributes(pageCode = "形象授权页面点击在线拍摄", pageName = "形象授权页面", event = "点击", element = "在线拍摄")

val avatar_create_c1_click_shoot =
    DBAttributes(pageCode = "形象授权页面点击上传视频", pageName = "形象授权页面", event = "点击", element = "上传视频")
val avatar_create_c1_click_refresh =
    DBAttributes(pageCode = "形象授权页面点击在线拍摄", pageName = "形象授权页面", event = "点击", element = "刷新")
val avatar_create_certi_show =
    DBAttributes(pageCode = "形象授权页面点击过往授权", pageName = "形象授权页面", event = "点击", element = "过往授权")

val avatar_create_certi_submit =
    DBAttributes(pageCode = "形象授权页面点击提交定制", pageName = "形象授权页面", event = "点击", element = "提交定制")

/**
 * Exposures of the uploading page and the upload-succeeded page.
 */
val upload_resum = DBAttributes(pageCode = "上传中页面曝光", pageName = "上传中页面", event = "曝光")
val avatar_create_certi_click_end = DBAttributes(pageCode = "上传成功页面曝光", pageName = "上传成功页面", event = "曝光")
/**
 * First-customization success dialog: its exposure, then the click on create video.
 */
val avatar_create_certi_click_exit =
    DBAttributes(pageCode = "首次定制成功弹框曝光", pageName = "首次定制成功弹框", event = "曝光")
val avatar_create_c2_show =
    DBAttributes(pageCode = "首次定制成功弹框点击创建视频", pageName = "首次定制成功弹框", event = "点击", element = "创建视频")
/**
 * Repeat-production success notification: its exposure, then the click on view.
 */
val avatar_create_c2_click_submit =
    DBAttributes(pageCode = "再次制作成功通知展示", pageName = "再次制作成功通知", event = "曝光")
val avatar_create_c2_click_again =
    DBAttributes(pageCode = "再次制作成功通知点击查看", pageName = "再次制作成功通知", event = "点击", element = "查看")
/**
 * Both background-removal dialog values set element on the exposure as well as on the click,
 * unlike the other exposures here.
 */
val back_remove_ask_dialog_show =
    DBAttributes(pageCode = "形象授权认证页面曝光", pageName = "形象授权认证页面", event = "曝光", element = "移除背景弹窗")
val back_remove_ask_dialog_click =
    DBAttributes(pageCode = "形象授权认证页面点击", pageName = "形象授权认证页面", event = "点击", element = "移除背景弹窗")
