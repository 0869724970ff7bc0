package com.selretix.chanjing.ext

/**
 * 福利官购买弹窗 数据上报 对应的埋点
 * 福利官购买弹窗曝光（进入投放页面）
 */
private val 福利官购买弹窗曝光_进入投放页面 = DBAttributes(
    id = "福利官购买弹窗曝光_进入投放页面",
    name = "福利官购买弹窗曝光_进入投放页面",
    labelName = "福利官购买弹窗曝光",
    verTag = "P0",
    parentName = "福利官购买弹窗",
    selectValue = "曝光",
)

/**
 * 福利官购买弹窗点击拒绝（进入投放页面）
 */
private val 福利官购买弹窗点击拒绝_进入投放页面 = DBAttributes(
    id = "福利官购买弹窗点击拒绝_进入投放页面",
    name = "福利官购买弹窗点击拒绝_进入投放页面",
    labelName = "福利官购买弹窗点击拒绝",
    verTag = "P0",
    parentName = "福利官购买弹窗",
    selectValue = "点击",
    remark = "残忍拒绝",
)

/**
 * 福利官购买弹窗点击购买（进入投放页面）
 */
private val 福利官购买弹窗点击购买_进入投放页面 = DBAttributes(
    id = "福利官购买弹窗点击购买_进入投放页面",
    name = "福利官购买弹窗点击购买_进入投放页面",
    labelName = "福利官购买弹窗点击购买",
    verTag = "P0",
    parentName = "福利官购买弹窗",
    selectValue = "点击",
    remark = "立享优惠",
)

/**
 * 会员购买引导弹窗曝光
 */
private val 会员购买引导弹窗曝光 = DBAttributes(
    id = "会员购买引导弹窗曝光",
    name = "会员购买引导弹窗曝光",
    labelName = "会员购买引导弹窗曝光",
    verTag = "P0",
    parentName = "会员购买引导弹窗",
    selectValue = "曝光",
    remark = "",
    extra = "",
)

/**
 * 会员购买引导弹窗点击购买
 */
private val 会员购买引导弹窗点击购买 = DBAttributes(
    id = "会员购买引导弹窗点击购买",
    name = "会员购买引导弹窗点击购买",
    labelName = "会员购买引导弹窗点击购买",
    verTag = "P0",
    parentName = "会员购买引导弹窗",
    selectValue = "点击",
    remark = "立享优惠",
    extra = "",
)

/**
 * 会员购买引导弹窗点击拒绝
 */
private val 会员购买引导弹窗点击拒绝 = DBAttributes(
    id = "会员购买引导弹窗点击拒绝",
    name = "会员购买引导弹窗点击拒绝",
    labelName = "会员购买引导弹窗点击拒绝",
    verTag = "P0",
    parentName = "会员购买引导弹窗",
    selectValue = "点击",
    remark = "残忍拒绝",
    extra = "",
)
/**
 * 会员购买引导弹窗曝光（进入投放页面）
 */
private val 会员购买引导弹窗曝光_进入投放页面 = DBAttributes(
    id = "会员购买引导弹窗曝光_进入投放页面",
    name = "会员购买引导弹窗曝光_进入投放页面",
    labelName = "会员购买引导弹窗曝光",
    verTag = "P0",
    parentName = "会员购买引导弹窗",
    selectValue = "曝光",
)

/**
 * 会员购买引导弹窗点击购买（进入投放页面）
 */
private val 会员购买引导弹窗点击购买_进入投放页面 = DBAttributes(
    id = "会员购买引导弹窗点击购买_进入投放页面",
    name = "会员购买引导弹窗点击购买_进入投放页面",
    labelName = "会员购买引导弹窗点击购买",
    verTag = "P0",
    parentName = "会员购买引导弹窗",
    selectValue = "点击",
    remark = "立享优惠",
)

/**
 * 会员购买引导弹窗点击拒绝（进入投放页面）
 */
private val 会员购买引导弹窗点击拒绝_进入投放页面 = DBAttributes(
    id = "会员购买引导弹窗点击拒绝_进入投放页面",
    name = "会员购买引导弹窗点击拒绝_进入投放页面",
    labelName = "会员购买引导弹窗点击拒绝",
    verTag = "P0",
    parentName = "会员购买引导弹窗",
    selectValue = "点击",
    remark = "残忍拒绝",
)

/**
 * 点击获取福利官数字人（进入投放页面）
 */
private val 福利官购买弹窗一点击获取数字人_进入投放页面 = DBAttributes(
    id = "福利官购买弹窗一点击获取数字人_进入投放页面",
    name = "福利官购买弹窗一点击获取数字人_进入投放页面",
    labelName = "福利官购买弹窗一点击获取数字人",
    verTag = "P0",
    parentName = "福利官购买弹窗一",
    selectValue = "点击",
    remark = "获取福利官数字人",
)

/**
 * 福利官购买弹窗一点击取消（进入投放页面）
 */
private val 福利官购买弹窗一点击取消_进入投放页面 = DBAttributes(
    id = "福利官购买弹窗一点击取消_进入投放页面",
    name = "福利官购买弹窗一点击取消_进入投放页面",
    labelName = "福利官购买弹窗一点击取消",
    verTag = "P0",
    parentName = "福利官购买弹窗一",
    selectValue = "点击",
    remark = "不，谢谢",
)

/**
 * 福利官购买弹窗一曝光（进入投放页面）
 */
private val 福利官购买弹窗一曝光_进入投放页面 = DBAttributes(
    id = "福利官购买弹窗一曝光_进入投放页面",
    name = "福利官购买弹窗一曝光_进入投放页面",
    labelName = "福利官购买弹窗一曝光",
    verTag = "P0",
    parentName = "福利官购买弹窗一",
    selectValue = "曝光",
)

/**
 * 会员购买引导弹窗曝光（进入形象页面）
 */
private val 会员购买引导弹窗曝光_进入形象页面 = DBAttributes(
    id = "会员购买引导弹窗曝光_进入形象页面",
    name = "会员购买引导弹窗曝光_进入形象页面",
    labelName = "会员购买引导弹窗曝光",
    verTag = "P0",
    parentName = "会员购买引导弹窗",
    selectValue = "曝光",
)

/**
 * 会员购买引导弹窗点击拒绝（进入形象页面）
 */
private val 会员购买引导弹窗点击拒绝_进入形象页面 = DBAttributes(
    id = "会员购买引导弹窗点击拒绝_进入形象页面",
    name = "会员购买引导弹窗点击拒绝_进入形象页面",
    labelName = "会员购买引导弹窗点击拒绝",
    verTag = "P0",
    parentName = "会员购买引导弹窗",
    selectValue = "点击",
    remark = "残忍拒绝",
)

/**
 * 会员购买引导弹窗点击购买（进入形象页面）
 */
private val 会员购买引导弹窗点击购买_进入形象页面 = DBAttributes(
    id = "会员购买引导弹窗点击购买_进入形象页面",
    name = "会员购买引导弹窗点击购买_进入形象页面",
    labelName = "会员购买引导弹窗点击购买",
    verTag = "P0",
    parentName = "会员购买引导弹窗",
    selectValue = "点击",
    remark = "立享优惠",
)

/**
 * 福利官引导弹窗曝光
 */
private val 福利官引导弹窗一曝光 = DBAttributes(
    id = "福利官引导弹窗一曝光",
    name = "福利官引导弹窗一曝光",
    labelName = "福利官引导弹窗一曝光",
    verTag = "2025-07-29新增",
    parentName = "福利官引导弹窗一",
    selectValue = "曝光",
)

/**
 * 福利官引导弹窗点击我知道了
 */
private val 福利官引导弹窗一点击我知道了 = DBAttributes(
    id = "福利官引导弹窗一点击我知道了",
    name = "福利官引导弹窗一点击我知道了",
    labelName = "福利官引导弹窗一点击我知道了",
    verTag = "2025-07-29新增",
    parentName = "福利官引导弹窗一",
    selectValue = "点击",
    remark = "我知道了",
)

/**
 * 福利官引导弹窗点击去获取
 */
private val 福利官引导弹窗一点击去获取 = DBAttributes(
    id = "福利官引导弹窗一点击去获取",
    name = "福利官引导弹窗一点击去获取",
    labelName = "福利官引导弹窗一点击去获取",
    verTag = "2025-07-29新增",
    parentName = "福利官引导弹窗一",
    selectValue = "点击",
    remark = "跳转形象定制",
)

/**
 * 福利官引导弹窗二曝光
 */
private val 福利官引导弹窗二曝光 = DBAttributes(
    id = "福利官引导弹窗二曝光",
    name = "福利官引导弹窗二曝光",
    labelName = "福利官引导弹窗二曝光",
    verTag = "2025-07-29新增",
    parentName = "福利官引导弹窗二",
    selectValue = "曝光",
)

/**
 * 福利官引导弹窗二点击去获取
 */
private val 福利官引导弹窗二点击去获取 = DBAttributes(
    id = "福利官引导弹窗二点击去获取",
    name = "福利官引导弹窗二点击去获取",
    labelName = "福利官引导弹窗二点击去获取",
    verTag = "2025-07-29新增",
    parentName = "福利官引导弹窗二",
    selectValue = "点击",
    remark = "去获取",
)

/**
 * 福利官引导弹窗二点击我知道了
 */
private val 福利官引导弹窗二点击我知道了 = DBAttributes(
    id = "福利官引导弹窗二点击我知道了",
    name = "福利官引导弹窗二点击我知道了",
    labelName = "福利官引导弹窗二点击我知道了",
    verTag = "2025-07-29新增",
    parentName = "福利官引导弹窗二",
    selectValue = "点击",
    remark = "我知道了",
)

/**
 * 企业微信引流弹窗曝光（生成首个数字人作品）
 */
private val 企业微信引流弹窗曝光1 = DBAttributes(
    id = "企业微信引流弹窗曝光",
    name = "企业微信引流弹窗曝光",
    labelName = "企业微信引流弹窗曝光",
    verTag = "2025-07-29新增",
    parentName = "企微引流弹窗",
    selectValue = "曝光",
    remark = "生成首个数字人作品",
    extra = "",
)

/**
 * 企业微信引流弹窗曝光（未成功创作视频）
 */
private val 企业微信引流弹窗曝光2 = DBAttributes(
    id = "企业微信引流弹窗曝光",
    name = "企业微信引流弹窗曝光",
    labelName = "企业微信引流弹窗曝光",
    verTag = "2025-07-29新增",
    parentName = "企微引流弹窗",
    selectValue = "曝光",
    remark = "未成功创作视频",
    extra = "",
)

/**
 * 企业微信引流弹窗点击添加福利官（生成首个数字人作品）
 */
private val 企业微信引流弹窗点击添加福利官1 = DBAttributes(
    id = "企业微信引流弹窗点击添加福利官",
    name = "企业微信引流弹窗点击添加福利官",
    labelName = "企业微信引流弹窗点击添加福利官",
    verTag = "2025-07-29新增",
    parentName = "企微引流弹窗",
    selectValue = "点击",
    remark = "生成首个数字人作品",
    memo = "添加福利官",
    extra = "",
)

/**
 * 企业微信引流弹窗点击添加福利官（未成功创作视频）
 */
private val 企业微信引流弹窗点击添加福利官2 = DBAttributes(
    id = "企业微信引流弹窗点击添加福利官",
    name = "企业微信引流弹窗点击添加福利官",
    labelName = "企业微信引流弹窗点击添加福利官",
    verTag = "2025-07-29新增",
    parentName = "企微引流弹窗",
    selectValue = "点击",
    remark = "未成功创作视频",
    memo = "添加福利官",
    extra = "",
)

/**
 * 我的页面福利官按钮曝光
 */
private val 我的页面福利官按钮曝光 = DBAttributes(
    id = "我的页面福利官按钮曝光",
    name = "我的页面福利官按钮曝光",
    labelName = "我的页面福利官按钮曝光",
    verTag = "2025-07-29新增",
    parentName = "我的",
    selectValue = "曝光",
    remark = "福利官",
    memo = "",
    extra = "",
)

/**
 * 我的页面福利官按钮点击
 */
private val 我的页面福利官按钮点击 = DBAttributes(
    id = "我的页面福利官按钮曝光",
    name = "我的页面福利官按钮曝光",
    labelName = "我的页面福利官按钮曝光",
    verTag = "2025-07-29新增",
    parentName = "我的",
    selectValue = "点击",
    remark = "福利官",
    memo = "",
    extra = "",
)

/**
 * 福利官引导弹窗曝光
 */
private val 福利官引导弹窗曝光 = DBAttributes(
    id = "福利官引导弹窗曝光",
    name = "福利官引导弹窗曝光",
    labelName = "福利官引导弹窗曝光",
    verTag = "2025-07-29新增",
    parentName = "福利官引导弹窗",
    selectValue = "曝光",
    remark = "",
    memo = "",
    extra = "",
)

/**
 * 福利官引导弹窗点击关闭
 */
private val 福利官引导弹窗点击关闭 = DBAttributes(
    id = "福利官引导弹窗点击关闭",
    name = "福利官引导弹窗点击关闭",
    labelName = "福利官引导弹窗点击关闭",
    verTag = "2025-07-29新增",
    parentName = "福利官引导弹窗",
    selectValue = "点击",
    remark = "关闭",
    memo = "",
    extra = "",
)

/**
 * 福利官引导弹窗点击我知道了
 */
private val 福利官引导弹窗点击我知道了 = DBAttributes(
    id = "福利官引导弹窗点击我知道了",
    name = "福利官引导弹窗点击我知道了",
    labelName = "福利官引导弹窗点击我知道了",
    verTag = "2025-07-29新增",
    parentName = "福利官引导弹窗",
    selectValue = "点击",
    remark = "我知道了",
    memo = "",
    extra = "",
)

/**
 * 显示群状态
 */
private val phone_0007 = DBAttributes(
    id = "phone_0007",
    name = "显示群状态",
    labelName = "显示群状态",
    verTag = "2025-02-14新增",
    parentName = "浮窗群聊",
    selectValue = "公共视频tab,工作台tab",
)

/**
 * 浮窗群聊 成功点击事件
 */
private val phone_0008 = DBAttributes(
    id = "phone_0008",
    name = "浮窗群聊 成功点击事件",
    labelName = "浮窗群聊 成功点击事件",
    verTag = "2025-02-14新增",
    parentName = "浮窗群聊",
    selectValue = "点击",
    remark = "公共视频tab,工作台tab",
)

/**
 * 解锁高级功能 免费领会员
 */
private val phone_0009 = DBAttributes(
    id = "phone_0009",
    name = "解锁高级功能 免费领会员",
    labelName = "解锁高级功能",
    verTag = "2025-02-14新增",
    parentName = "开通会员弹窗",
    selectValue = "免费领会员",
    remark = "去做任务,入口-s1, s2,s3",
)

/**
 * 输出形象,音色是全部锁定 展示故事工作项
 */
private val
        /**
         * Here selectValue holds a description of the resulting state rather than 曝光 or 点击. Any
         * consumer that groups entries by selectValue will see this one as its own group.
         */
        phone_0010 = DBAttributes(
    id = "phone_0010",
    name = "输出形象,音色是全部锁定 展示故事工作项",
    labelName = "输出形象,音色是全部锁定 展示故事工作项",
    verTag = "2025-02-14新增",
    parentName = "工作台 已有文案、以去合成",
    selectValue = "展示故事工作项，其余没有文案的工作项收起",
)

/**
 * 数字人页点击有权益荣誉徽章处 跳转我的页，展示会员荣誉卡并浮窗提示
 */
private val
        /**
         * The id here is the label text, not the property name. Events from this entry are
         * therefore keyed by 有权益荣誉徽章. labelName and parentName also differ from the pattern the
         * other phone_ entries follow.
         */
        phone_0011 = DBAttributes(
    id = "有权益荣誉徽章",
    name = "有权益荣誉徽章",
    labelName = "数字人页点击",
    verTag = "2025-07-03新增",
    parentName = "有权益荣誉徽章",
    selectValue = "跳转我的页，展示会员荣誉卡并浮窗提示",
)

/**
 * 编辑器点击外部下载
 */
private val phone_0012 = DBAttributes(
    id = "phone_0012",
    name = "编辑器点击外部下载",
    labelName = "编辑器点击外部下载",
    verTag = "2025-06-19新增",
    parentName = "编辑器",
    selectValue = "点击",
    remark = "外部下载",
)

/**
 * 编辑器切换原片/模板
 */
private val phone_0013 = DBAttributes(
    id = "phone_0013",
    name = "编辑器切换原片/模板",
    labelName = "编辑器切换原片/模板",
    verTag = "2025-06-19新增",
    parentName = "编辑器",
    selectValue = "点击",
    remark = "切换原片/模板,区分：原片，模板",
)

/**
 * 选择原片/模板曝光
 */
private val phone_0014 = DBAttributes(
    id = "phone_0014",
    name = "选择原片/模板曝光",
    labelName = "选择原片/模板曝光",
    verTag = "2025-06-19新增",
    parentName = "编辑器",
    selectValue = "点击",
    remark = "选择原片/模板",
)

/**
 * 编辑器点击原片删除按钮
 */
private val phone_0015 = DBAttributes(
    id = "phone_0015",
    name = "编辑器点击原片删除按钮",
    labelName = "编辑器点击原片删除按钮",
    verTag = "2025-06-19新增",
    parentName = "编辑器",
    selectValue = "点击",
    remark = "原片删除",
)

/**
 * 编辑器点击原片替换按钮
 */
private val phone_0016 = DBAttributes(
    id = "phone_0016",
    name = "编辑器点击原片替换按钮",
    labelName = "编辑器点击原片替换按钮",
    verTag = "2025-06-19新增",
    parentName = "编辑器",
    selectValue = "点击",
    remark = "原片替换",
)

/**
 * 编辑器点击原片保存按钮
 */
private val
        /**
         * phone_0012 through phone_0017 share parentName 编辑器 and selectValue 点击. The remark is
         * what tells them apart: 外部下载, 切换原片/模板, and so on.
         */
        phone_0017 = DBAttributes(
    id = "phone_0017",
    name = "编辑器点击原片保存按钮",
    labelName = "编辑器点击原片保存按钮",
    verTag = "2025-06-19新增",
    parentName = "编辑器",
    selectValue = "点击",
    remark = "原片保存",
)

/**
 * 点击+
 */
private val
        /**
         * Unlike the other 编辑器 click entries, selectValue here is 原片功能点击 rather than 点击. The memo
         * records that this entry covers both the default state and the state after a replace or
         * delete.
         */
        phone_0018 = DBAttributes(
    id = "phone_0018",
    name = "点击+",
    labelName = "点击+",
    verTag = "2025-06-19新增",
    parentName = "编辑器",
    selectValue = "原片功能点击",
    remark = "原片功能点击",
    memo = "默认原片功能点击, 替换/删除后，功能点击",
)

/**
 * 首页我的视频曝光
 */
private val 我的视频曝光 = DBAttributes(
    id = "我的视频曝光",
    name = "我的视频曝光",
    labelName = "首页我的视频曝光",
    verTag = "2025-06-17新增",
    selectValue = "我的视频",
    remark = "我的视频曝光",
)

/**
 * 首页我的视频点击
 */
private val 我的视频点击 = DBAttributes(
    id = "我的视频点击",
    name = "我的视频点击",
    labelName = "首页我的视频点击",
    verTag = "2025-06-17新增",
    selectValue = "我的视频",
    remark = "点击",
)

/**
 * 首页我的视频曝光，区分红点/无红点
 */
private val 首页我的视频曝光 = DBAttributes(
    id = "首页我的视频曝光",
    name = "首页我的视频曝光",
    labelName = "首页我的视频曝光",
    verTag = "2025-07-29新增",
    parentName = "首页_我的视频",
    selectValue = "曝光",
    remark = "区分：红点/无红点",
    memo = "视频id",
    extra = "",
)

/**
 * 首页我的视频点击，区分红点/无红点
 */
private val 首页我的视频点击 = DBAttributes(
    id = "首页我的视频点击",
    name = "首页我的视频点击",
    labelName = "首页我的视频点击",
    verTag = "2025-07-29新增",
    parentName = "首页_我的视频",
    selectValue = "点击",
    remark = "区分：红点/无红点",
    memo = "视频id",
    extra = "",
)

/**
 * 新功能引导弹框曝光
 */
private val 新功能引导弹框曝光 = DBAttributes(
    id = "新功能引导弹框曝光",
    name = "新功能引导弹框曝光",
    labelName = "新功能引导弹框曝光",
    verTag = "2025/12/1",
    parentName = "新功能引导弹框",
    selectValue = "曝光",
    remark = "",
    memo = "",
    extra = "",
)
/**
 * 模版预览页面点击中模版（会员）
 */
private val
        /**
         * This is one of four template-preview entries. Each combines 会员 or 非会员 in selectValue
         * with selected or unselected in the id, which gives four distinct ids. The memo 模板id：123
         * is a fixed literal shared by all four. Any per-template value has to come from
         * elsewhere, because this field never changes.
         */
        phone_0011_会员 = DBAttributes(
    id = "会员模板点击，点击模板选中功能",
    name = "会员模板点击，点击模板选中功能",
    labelName = "会员模板点击，点击模板选中功能",
    selectValue = "会员",
    remark = "会员模板",
    verTag = "2025-08-09新增",
    parentName = "模板预览页",
    memo = "模板id：123",
)

/**
 * 模版预览页面未点击中模版（会员）
 */
private val phone_0012_会员 = DBAttributes(
    id = "会员模板曝光  点击模板未选中功能",
    name = "会员模板曝光  点击模板未选中功能",
    labelName = "会员模板曝光  点击模板未选中功能",
    selectValue = "会员",
    remark = "会员模板",
    verTag = "2025-08-09新增",
    parentName = "模板预览页",
    memo = "模板id：123",
)

/**
 * 模版预览页面点击中模版（非会员）
 */
private val phone_0011_非会员 = DBAttributes(

    id = "模板点击，点击模板选中功能",
    name = "模板点击，点击模板选中功能",
    labelName = "模板点击，点击模板选中功能",
    selectValue = "非会员",
    remark = "非会员模板",
    verTag = "2025-08-09新增",
    parentName = "模板预览页",
    memo = "模板id：123",
)

/**
 * 模版预览页面未点击中模版（非会员）
 */
private val phone_0012_非会员 = DBAttributes(
    id = "模板曝光  点击模板未选中功能",
    name = "模板曝光  点击模板未选中功能",
    labelName = "模板曝光  点击模板未选中功能",
    selectValue = "非会员",
    remark = "非会员模板",
    verTag = "2025-08-09新增",
    parentName = "模板预览页",
    memo = "模板id：123",
)

/**
 * 生成视频点击音色换选
 */
private val
        /**
         * This is distinct from phone_0007 despite the similar name. Its id is the label text, and
         * its parentName is 生成视频, not 浮窗群聊.
         */
        phone_0007_编辑器 = DBAttributes(
    id = "生成视频点击音色换选",
    name = "生成视频点击音色换选",
    labelName = "生成视频点击音色换选",
    selectValue = "点击",
    remark = "音色换选",
    verTag = "2025-08-11新增",
    parentName = "生成视频",
)

/**
 * 福利官引导弹窗曝光
 */
private val
        /**
         * The 【复制】 suffix keeps this id distinct from 福利官引导弹窗曝光, even though both share parentName
         * 福利官引导弹窗 and selectValue 曝光. Without the suffix the two would report under one id.
         */
        phone_0002_复制 = DBAttributes(
    id = "福利官引导弹窗曝光【复制】",
    name = "福利官引导弹窗曝光【复制】",
    labelName = "福利官引导弹窗曝光【复制】",
    selectValue = "曝光",
    verTag = "2025-08-11新增",
    parentName = "福利官引导弹窗",
)
/**
 * The 【复制】 suffix separates this id from 福利官引导弹窗点击关闭. Both have selectValue 点击 and remark 关闭 under
 * the same parentName.
 */
private val phone_0003_复制 = DBAttributes(
    id = "福利官弹窗点击关闭【复制】",
    name = "福利官弹窗点击关闭【复制】",
    labelName = "福利官弹窗点击关闭【复制】",
    selectValue = "点击",
    remark = "关闭",
    verTag = "2025-08-11新增",
    parentName = "福利官引导弹窗",
)

/**
 * 福利官弹窗进入形象/会员定制页
 */
private val phone_0004_复制 = DBAttributes(
    id = "福利官弹窗进入形象/会员定制页【复制】",
    name = "福利官弹窗进入形象/会员定制页【复制】",
    labelName = "福利官弹窗进入形象/会员定制页【复制】",
    selectValue = "点击",
    remark = "我知道了",
    verTag = "2025-08-11新增",
    parentName = "福利官引导弹窗",
    memo = "选择国风MG/会员定制",
)

/**
 * 会员定制页完成页面 私信我获取形象
 */
private val phone_0005_复制 = DBAttributes(
    id = "会员定制页完成页面 私信我获取形象【复制】",
    name = "会员定制页完成页面 私信我获取形象【复制】",
    labelName = "会员定制页完成页面 私信我获取形象【复制】",
    selectValue = "公共视频tab,工作台tab",
    verTag = "2025-08-11新增",
    parentName = "福利官企业微信二维码引流弹窗",
    memo = "完成定制",
)

/**
 * 形象定制页完成页面点击申请内测
 */
private val phone_0006_复制 = DBAttributes(
    id = "形象定制页完成页面点击申请内测【复制】",
    name = "形象定制页完成页面点击申请内测【复制】",
    labelName = "形象定制页完成页面点击申请内测【复制】",
    selectValue = "点击",
    remark = "申请内测",
    verTag = "2025-08-11新增",
    parentName = "福利官企业微信二维码引流弹窗",
    memo = "未完成生成视频",
)

/**
 * 功能名称: 浮窗群聊 业务模块名称:数字人
 */
private val accessClick_chat_group = DBAttributes(
    id = "ShengHuoZhong_DingYi_ZhengZai_ShengCheng数字人许愿",
    name = "成功点击事件",
    labelName = "浮窗群聊",
    verTag = "点击",
    parentName = "浮窗群聊",
    selectValue = "生成数字人许愿",
    remark = "成功点击事件",
)
/**
 * These arguments are positional, so what each string means depends on the declared parameter
 * order of DBAttributes. Reordering or inserting a constructor parameter would silently shift
 * these values into other fields, while the named-argument entries would be unaffected. This
 * applies to the five 水印 entries that follow as well.
 */
private val 水印弹窗曝光 = DBAttributes("水印弹窗曝光", "水印弹窗曝光", "水印弹窗曝光", "2025-11-18新增", "水印弹窗", "曝光")
/**
 * The seventh positional value is the button text. It is the only thing besides id that separates
 * this entry from the exposure entry above it.
 */
private val 水印弹窗点击取消 = DBAttributes("水印弹窗点击取消", "水印弹窗点击取消", "水印弹窗点击取消", "2025-11-18新增", "水印弹窗", "点击", "取消")
/**
 * This has the same positional layout as the cancel entry. Only the id trio and the last argument
 * differ.
 */
private val 水印弹窗点击确认更换 =
    DBAttributes("水印弹窗点击确认更换", "水印弹窗点击确认更换", "水印弹窗点击确认更换", "2025-11-18新增", "水印弹窗", "点击", "确认更换")
/**
 * This is a separate dialog from 水印弹窗, so it has its own parentName. Like the other exposure
 * entries, it passes no seventh argument.
 */
private val 水印移除成功弹窗曝光 =
    DBAttributes("水印移除成功弹窗曝光", "水印移除成功弹窗曝光", "水印移除成功弹窗曝光", "2025-11-18新增", "水印移除成功弹窗", "曝光")
/**
 * This is the click counterpart of the exposure above. It keeps the same parentName so the two can
 * be grouped.
 */
private val 水印移除成功弹窗点击我知道了 = DBAttributes(
    "水印移除成功弹窗点击我知道了", "水印移除成功弹窗点击我知道了", "水印移除成功弹窗点击我知道了", "2025-11-18新增", "水印移除成功弹窗", "点击", "我知道了"
)
/*编辑器*/

/**
 * 视频编辑器页面曝光，视频编辑器
 */
private val video_editor_show = DBAttributes(
    id = "video_editor_show",
    name = "进入视频编辑器",
    labelName = "美摄SDK视频编辑器",
    verTag = "P0",
    parentName = "视频编辑器",
    selectValue = "曝光",
    remark = "视频编辑器曝光",
    extra = "",
)
/**
 * The remark lists the distinction this exposure is meant to carry, 首次 versus 非首次. The entry
 * itself stores only that note, not the actual value.
 */
private val 导出预览页曝光 = DBAttributes(
    id = "导出预览页曝光",
    name = "导出预览页曝光",
    labelName = "导出预览页曝光",
    verTag = "2025-07-29新增",
    parentName = "导出预览页",
    selectValue = "曝光",
    remark = "区分：首次/非首次",
    memo = "",
    extra = "",
)
/**
 * The memo names the share targets to distinguish: 抖音, 快手 and 微信. remark stays fixed as 分享.
 */
private val 点击分享 = DBAttributes(
    id = "点击分享",
    name = "点击分享",
    labelName = "点击分享",
    verTag = "2025-07-29新增",
    parentName = "导出预览页",
    selectValue = "点击",
    remark = "分享",
    memo = "区分：抖音/快手/微信",
    extra = "",
)
/**
 * verTag is not written in one uniform format across this file. Some values end in 新增 and some do
 * not, so it should be treated as free text and not parsed.
 */
private val 点击下载 = DBAttributes(
    id = "点击下载",
    name = "点击下载",
    labelName = "点击下载",
    verTag = "2025/8/12",
    parentName = "导出预览页",
    selectValue = "点击",
    remark = "下载",
    memo = "",
    extra = "",
)
/**
 * This exposure and the close click below share parentName 资源加载中弹窗. selectValue 曝光 or 点击 is what
 * separates them.
 */
private val 资源加载中弹窗曝光 = DBAttributes(
    id = "资源加载中弹窗曝光",
    name = "资源加载中弹窗曝光",
    labelName = "资源加载中弹窗曝光",
    verTag = "2025-07-29新增",
    parentName = "资源加载中弹窗",
    selectValue = "曝光",
    remark = "",
    memo = "",
    extra = "",
)
/**
 * The remark 关闭 is the only button recorded for this dialog.
 */
private val 资源加载中弹窗点击关闭 = DBAttributes(
    id = "资源加载中弹窗点击关闭",
    name = "资源加载中弹窗点击关闭",
    labelName = "资源加载中弹窗点击关闭",
    verTag = "2025-07-29新增",
    parentName = "资源加载中弹窗",
    selectValue = "点击",
    remark = "关闭",
    memo = "",
    extra = "",
)

/**
 * 编辑器导出预览页点击导出时，一直在加载状态的话，显示导出中弹窗
 */
private val 导出中弹窗曝光 = DBAttributes(
    id = "导出中弹窗曝光",
    name = "导出中弹窗曝光",
    labelName = "导出中弹窗曝光",
    verTag = "2025-07-29新增",
    parentName = "导出中弹窗",
    selectValue = "曝光",
    remark = "",
    memo = "",
    extra = "",
)
/**
 * The id contains 曝光 although this entry records a close click. Its selectValue 点击 is what marks
 * it as a click, not the id text.
 */
private val 导出中弹窗曝光点击关闭 = DBAttributes(
    id = "导出中弹窗曝光点击关闭",
    name = "导出中弹窗曝光点击关闭",
    labelName = "导出中弹窗曝光点击关闭",
    verTag = "2025-07-29新增",
    parentName = "导出中弹窗",
    selectValue = "点击",
    remark = "关闭",
    memo = "",
    extra = "",
)

/**
 * 编辑器曝光，编辑器
 */
private val 编辑器曝光 = DBAttributes(
    id = "编辑器曝光",
    name = "编辑器曝光",
    labelName = "编辑器曝光",
    verTag = "2025-07-29新增",
    parentName = "编辑器",
    selectValue = "曝光",
    remark = "区分来源：定制数字人/创作视频/公共数字人/模版/文案/导出预览页",
    memo = "",
    extra = "",
)

/**
 * 编辑器点击下一步，编辑器
 */
private val 编辑器点击下一步 = DBAttributes(
    id = "编辑器点击下一步",
    name = "编辑器点击下一步",
    labelName = "编辑器点击下一步",
    verTag = "2025-07-29新增",
    parentName = "编辑器",
    selectValue = "点击",
    remark = "下一步",
    memo = "",
    extra = "",
)

/**
 * 模板预览页面曝光，模版浮窗
 */
private val 模版预览页面曝光 = DBAttributes(
    id = "模版预览页面曝光",
    name = "模版预览页面曝光",
    labelName = "模版预览页面曝光",
    verTag = "2025/8/12",
    parentName = "模版浮窗",
    selectValue = "曝光",
    remark = "",
    memo = "",
    extra = "",
)

/**
 * 模版预览页面点击选中模版，模版浮窗
 */
private val 模版预览页面点击选中模版 = DBAttributes(
    id = "模版预览页面点击选中模版",
    name = "模版预览页面点击选中模版",
    labelName = "模版预览页面点击选中模版",
    verTag = "2025-07-29新增",
    parentName = "模版浮窗",
    selectValue = "点击",
    remark = "模版名称",
    memo = "",
    extra = "",
)

/**
 * 检查 编辑器界面点击生成视频
 */
private val 编辑器点击生成视频 = DBAttributes(
    id = "编辑器点击生成视频",
    name = "编辑器点击生成视频",
    labelName = "编辑器点击生成视频",
    verTag = "2025-07-29新增",
    parentName = "编辑器",
    selectValue = "点击",
    remark = "生成视频",
    memo = "区分：原片/模版名称",
    extra = "",
)

/**
 * 点击 以此新建
 */
private val 点击以此新建 = DBAttributes(
    id = "点击 以此新建",
    name = "点击 以此新建",
    labelName = "点击 以此新建",
    verTag = "2025-07-29新增",
    parentName = "导出预览页",
    selectValue = "点击",
    remark = "以此新建",
    memo = "",
    extra = "",
)

/**
 * 去除已有效果弹窗曝光
 */
private val 去除已有效果弹窗曝光 = DBAttributes(
    id = "去除已有效果弹窗曝光",
    name = "去除已有效果弹窗曝光",
    labelName = "去除已有效果弹窗曝光",
    verTag = "2025/8/12",
    parentName = "去除已有效果弹窗",
    selectValue = "曝光",
    remark = "",
    memo = "",
    extra = "",
)

/**
 * 去除已有效果弹窗点击确定使用
 */
private val 去除已有效果弹窗点击确定使用 = DBAttributes(
    id = "去除已有效果弹窗点击确定使用",
    name = "去除已有效果弹窗点击确定使用",
    labelName = "去除已有效果弹窗点击确定使用",
    verTag = "2025/8/12",
    parentName = "去除已有效果弹窗",
    selectValue = "点击",
    remark = "确定使用",
    memo = "",
    extra = "",
)

/**
 * 去除已有效果弹窗点击取消
 */
private val 去除已有效果弹窗点击取消 = DBAttributes(
    id = "去除已有效果弹窗点击取消",
    name = "去除已有效果弹窗点击取消",
    labelName = "去除已有效果弹窗点击取消",
    verTag = "2025/8/12",
    parentName = "去除已有效果弹窗",
    selectValue = "点击",
    remark = "取消",
    memo = "",
    extra = "",
)
