/*
 * Holds six fixed presets for the image prompt, each built from a short Chinese label and a longer
 * Chinese description of a person, their clothing, expression and setting.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

/**
 * Visible only inside this module, and the entries stay in the order written.
 */
internal val textImagePromptPresets = listOf(
    TextImagePromptPreset(
        "办公白领",
        "一位30岁左右的亚洲职场白领，穿着剪裁合身的浅色西装外套和白色衬衫，表情自然自信，站在现代办公室中，背景有玻璃隔断和办公桌，光线明亮柔和，整体形象专业干练。",
    ),
    TextImagePromptPreset(
        "英语老师",
        "一位35岁左右的亚洲英语老师，穿着简洁得体的针织衫和半身裙，手持教材，面带亲切微笑，站在明亮教室的讲台前，背景有英文板书和学习海报，整体氛围专业且温和。",
    ),
    TextImagePromptPreset(
        "门店引流",
        "一位年轻门店导购站在精致门店入口处，穿着统一工作服，面带热情微笑，手势自然介绍店内活动，背景包含商品陈列、促销海报和温暖灯光，画面真实、有亲和力，适合门店引流宣传。",
    ),
    TextImagePromptPreset(
        "带货博主",
        "一位年轻女性带货博主坐在温馨直播间中，穿着简约时尚的浅色上衣，表情自然亲切，桌面摆放商品和补光灯，背景有柔和装饰灯与产品陈列，整体画面清晰、有真实直播氛围。",
    ),
    TextImagePromptPreset(
        "律师",
        "一位35岁左右的亚洲女性律师，穿着黑色修身西装和白色衬衫，发型干练，表情沉稳自信，站在高级现代办公室中，背景有木质书柜与大理石办公桌，整体形象专业、优雅、可信赖。",
    ),
    TextImagePromptPreset(
        "金融顾问",
        "一位30岁左右的亚洲男性金融顾问，穿着深色西装，佩戴金丝眼镜，手持文件夹，表情自信专业，站在城市CBD写字楼大厅中，背景简洁高级，商务感强。",
    ),
)
