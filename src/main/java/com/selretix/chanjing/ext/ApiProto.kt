/*
 * Collects the relative endpoint paths the client calls, as plain string constants with no leading
 * slash. The existing comments group them loosely: accounts and login, templates and voices, user
 * texts, activities, AI creation, voice cloning and seasonal campaigns. Several paths carry their
 * version inside the string, so moving a caller to another version means editing the string here.
 */
package com.selretix.chanjing.ext

const val GRAY_TEST = "user/canary_list"
/**
 * Sits under the v2 cas prefix with SEND_VERIFY_CODE, unlike the plain user paths around it.
 */
const val OBTAIN_AUTHORIZE_INFO = "v2/cas/authorize"
const val LOGIN_IN = "user/login" //登录
const val SEND_VERIFY_CODE = "v2/cas/sendcode"
const val RESET_LOGIN_PWD = "user/reset_password" //重置密码
const val PHONE_CAPTCHA = "user/mobile_exist"
const val CHANGE_WECHAT_BIND = "user/change_bind" //扫码绑定接口，未绑定时相当于绑定
const val AUTH_LOGIN_WX = "wechat/app_login" // 授权登录
const val user_info = "user/info" // 获取用户信息
const val ANTI_SPAM_CAPTCHA = "api/captcha/get" //获取易盾验证码
const val VERIFY_ANTI_SPAM_CAPTCHA = "api/captcha/verify" //易盾验证
const val CONFIG_MOBILE = "config/mobile" // 配置参数列表
/**
 * This is the same string as user_duration, so both constants reach one endpoint; editing only one
 * would split them.
 */
const val CHAN_DOU_INFO = "user/duration"
/**
 * Unbinding has its own path, separate from CHANGE_WECHAT_BIND.
 */
const val WECHAT_UNBIND = "user/unbind_auth"

//视频模板
const val LABELS_ALL = "labels/all" //获取所有标签及文件夹接口
const val LABELS_PARENT_LABEL = "labels/parent_label" //获取父标签
const val LABELS_BY_LINK = "labels/by_link" //获取子文件夹
const val LABELS_USER_LABELS = "labels/user_labels" //获取根文件夹
const val LABELS_ADD = "labels/add" //添加文件
const val PROJECT_VIDEO_CREATE = "project/video/create_by_id_v3" //创建视频
const val PROJECT_MOBILE_DETAIL = "project/mobile/detail" //模板详情
const val PROJECT_MOBILE_LIST = "project/mobile/list" //模板列表
const val audioman_fav = "audioman/fav" //收藏/取消收藏发音人
const val audioman_list = "audioman/list" //获取发音库列表
const val audioman_detail = "audioman/detail" //获取发音详情
const val ai_create_recommendation_script = "ai_create/recommendation_script" //获取推荐口播文案
const val hot_spot_list = "hot_spot/list"
const val hot_spot_exclusive_list = "hot_spot/exclusive_list"
/**
 * The last segment is camelCase while its siblings use snake_case; it must match the server
 * exactly.
 */
const val hot_spot_creative_direction = "hot_spot/creativeDirection"
const val audioman_scene_list = "audioman/category" //获取发音场景
/**
 * This group covers category, list and favorite, while user-owned entries use the separate
 * custom_dp prefix.
 */
const val dp_category = "dp/category"
const val dp_list = "dp/list"
const val dp_fav = "dp/fav"
const val custom_dp_detail = "custom_dp/detail"
const val audioman_custom_check_delete = "audioman/custom_check_delete"
const val audioman_custom_delete = "audioman/custom_delete"
const val audioman_custom_update = "audioman/custom_update"
/**
 * Its segment mixes case, so keep it exactly as written.
 */
const val audioman_change_audio_of_linked_dp = "audioman/ChangeAudioOfLinkedDp"//改变dp音频
const val project_detect_text_duration = "project/detect_text_duration" //检测口播文案所需时长
const val custom_audioman_list = "audioman/custom_list" //文件列表
const val custom_dp_delete = "custom_dp/delete" // 删除数字人
const val custom_dp_rename = "custom_dp/rename" // 编辑名称
/**
 * Task creation uses the create_v2 suffix, while the state query below has no version.
 */
const val workspace_audio_task_create = "workspace/audio_task/create_v2" // 创建音频任务
const val workspace_audio_task_state = "workspace/audio_task/state" // 音频任务状态
const val custom_dp_list = "custom_dp/list" // 文件列表
/**
 * The version comes after common here, unlike the cas paths that start with v2.
 */
const val common_oss_sign = "common/v2/oss_sign" // 获取图片签名
const val custom_dp_batch_delete = "custom_dp/batch_delete" //自定义数字人批量删除
const val user_text_add = "user_text/add" //添加文案
const val user_text_remove = "user_text/remove" //删除文案
const val user_text_edit = "user_text/edit" //修改文案
const val user_text_page = "user_text/page" //分页查询文案
const val user_text_get_last_choose = "user_text/get_last_choose" //获取上一次选择的文案信息
const val user_text_behavior = "user_text/behavior" //用户选择文案

const val activationReport = "appReport/activationReport" //激活接口
const val get_activity_info = "activity/activity_user_info" //获取活动信息
/**
 * The path ends with a slash, so any segment appended to it lands directly under activity.
 */
const val get_activity_id = "activity/" //获取活动id

const val privilege_check = "privilege/check"

/**
 * This path, submit_stream and contextV2 all share the ai_create prefix and differ only in the
 * final segment.
 */
const val submit_v4 = "ai_create/submit_v4" //提交
/**
 * This duplicates the CHAN_DOU_INFO path.
 */
const val user_duration = "user/duration" //查询蝉豆
const val user_digit_asset = "user/digit_asset" //获取数字人资产接口

/**
 * The voice clone paths share the voice_clone/audio prefix; the logs paths nest one level deeper
 * for page, save and delete.
 */
const val voice_clone_audio_check = "voice_clone/audio/check" //检测音频文件时长、大小
const val voice_clone_audio_clone = "voice_clone/audio/clone" //数字分身声音克隆
const val voice_clone_audio_save = "voice_clone/audio/save" //保存克隆音色
const val voice_clone_audio_progress = "voice_clone/audio/progress" //音色克隆进度查询
const val voice_clone_audio_del = "voice_clone/audio/del" //删除克隆音色
const val voice_clone_audio_relate_person = "voice_clone/audio/relate_person" //获取音色关联的数字人列表
const val voice_clone_audio_logs_page = "voice_clone/audio/logs/page" //分页查询用户标记记录
const val voice_clone_audio_logs_save = "voice_clone/audio/logs/save" //标记音色质量
const val voice_clone_audio_logs_delete = "voice_clone/audio/logs/delete" //取消标记音色质量
const val submit_stream = "ai_create/submit_stream"//提交流式
const val submit_quick_modify = "ai_create/contextV2"//AI口播快捷调整

/**
 * The campaign paths live under activity/new_year and so share the prefix held in get_activity_id.
 */
const val CNY2026_TEMPLATE = "activity/new_year/template" //春节活动模板ID
const val CNY2026_QRCODE = "activity/new_year/qrcode" //领取海报二维码
const val CNY2026_CLAIM = "activity/new_year/claim" //新春领取礼短信发送
