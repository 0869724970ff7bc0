/*
 * Shared constants: sample reading scripts, group levels with one StyleColor each, delay durations
 * in milliseconds, tab keys and labels, and language display names.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.R

/**
 * Four fixed scripts in Chinese prose, at indices 0 to 3.
 */
val defText = listOf(
    "你好，与蝉镜相遇就像打开时光胶囊！无论是晨跑时随节奏的喘息声，还是电话会议中从容的应答节奏，甚至是深夜读故事时温柔的尾音上扬，我的声音替身都能精准复刻每处韵律。你会惊讶这里的声纹建模技术，连轻笑时的气音颤动都原样保留，和我的声音分毫不差！",
    "欢迎来到未来实验室！无论是客户谈判时的沉稳低音，还是挑逗宠物时上扬的俏皮语调，甚至是感冒时略带沙哑的鼻音，我的数字声纹都能分毫毕现。这里的AI声库不仅还原音色本质，连吞咽口水的细微响动都被忠实记录，完全就是我本人的声音档案！",
    "你好，我很高兴通过蝉镜遇见未来的自己！无论是早晨冲泡咖啡时的轻快语调，还是主持会议时的自信发言，甚至是下班后哼歌走调的小插曲，我的数字分身都会像镜子般清晰还原每个细节。你将惊叹这里的克隆声音不仅真实自然，连呼吸停顿都完美捕捉，简直和我真实的声音一模一样！",
    "欢迎使用蝉镜声音系统，请用日常说话的方式朗读：今天是晴天，气温二十五度。需要提醒您携带身份证和会议文件。我的手机号码是1380-000-0000。虽然人工智能正在改变世界，但是无法解决我家的咖啡机损坏的问题。另外，请问明天的航班几点起飞？我刚才的朗读表现的很棒，谢谢！"
)

/**
 * Levels 10 to 40 pair with styleColorLv10 to styleColorLv40 by number.
 */
const val userGroup10 = 10
const val userGroup20 = 20
const val userGroup30 = 30
const val userGroup40 = 40

const val DelayMilliDef: Long = 90
/**
 * Each level value is 64 ms times the level number: Lv3 is 192, Lv8 is 512 and Lv32 is 2048. The
 * default of 90 lies outside that series.
 */
const val DelayMilliLv1: Long = 64
const val DelayMilliLv2: Long = 128
const val DelayMilliLv3: Long = 192
const val DelayMilliLv4: Long = 256
const val DelayMilliLv8: Long = 512
const val DelayMilliLv16: Long = 1024
const val DelayMilliLv32: Long = 2048


const val MyTabName = "constMyTabName"
const val MyTabId = "constMyTabId"
const val TeamTabId = "constTeamTabId"
const val AllTabId = ""

const val KeyTabId = "constKeyTabId"

const val AllTabName = "全部"

/**
 * The first five arguments are drawable resources and the last two are opaque ARGB colours. toInt
 * is needed because a hex literal above Int.MAX_VALUE is a Long, and the conversion keeps its
 * bits.
 */
val styleColorLv10 = StyleColor(
    R.drawable.icon_item_card_bg_lv10_su1,
    R.drawable.icon_item_card_bg_lv10_bg_su1,
    R.drawable.icon_id_no_bg_lv10_su1,
    R.drawable.icon_id_nodata_lv10_su1,
    R.drawable.icon_item_stick_lv10_su1,
    0xFF593812.toInt(),
    0xFF90643A.toInt(),
)
val styleColorLv20 = StyleColor(
    R.drawable.icon_item_card_bg_lv20_su1,
    R.drawable.icon_item_card_bg_lv20_bg_su1,
    R.drawable.icon_id_no_bg_lv20_su1,
    R.drawable.icon_id_nodata_lv20_su1,
    R.drawable.icon_item_stick_lv20_su1,
    0xFF7F1123.toInt(),
    0xFFBD5D6B.toInt(),
)
val styleColorLv30 = StyleColor(
    R.drawable.icon_item_card_bg_lv30_su1,
    R.drawable.icon_item_card_bg_lv30_bg_su1,
    R.drawable.icon_id_no_bg_lv30_su1,
    R.drawable.icon_id_nodata_lv30_su1,
    R.drawable.icon_item_stick_lv30_su1,
    0xFF3627B2.toInt(),
    0xFF5F57C7.toInt(),
)
val styleColorLv40 = StyleColor(
    R.drawable.icon_item_card_bg_lv40_su1,
    R.drawable.icon_item_card_bg_lv40_bg_su1,
    R.drawable.icon_id_no_bg_lv40_su1,
    R.drawable.icon_id_nodata_lv40_su1,
    R.drawable.icon_item_stick_lv40_su1,
    0xFF006DB3.toInt(),
    0xFF0096CC.toInt(),
)


/**
 * #AARRGGBB text with full alpha, unlike the Int colours above.
 */
const val greenColor = "#ff0A9A38"
/**
 * Maps codes to Chinese display names; multilingual is a key beside the single-language codes.
 */
val LANG = mapOf(
    "multilingual" to "多语言",
    "cn" to "中文",
    "en" to "英语",
    "fr" to "法语",
    "ko" to "韩语",
    "de" to "德语",
    "ja" to "日语"
)
