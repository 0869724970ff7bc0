/*
 * Wraps an optional remote VideoProject and an optional LocalDraftData into one object for
 * display, together with the legacy template paths found locally, and derives each displayed value
 * from whichever side is present. Construction rejects an object with neither side and fixes id at
 * that point. Several getters prefer the local draft and fall back to the remote project and then
 * to a default. The status property reports 30 whenever a local draft exists, so every
 * status-based check treats local drafts as finished videos. isFirstOpen alone reaches outside the
 * object: it reads the project DAO from Koin in a blocking call.
 */
package com.selretix.chanjing.entity.project

import com.selretix.chanjing.db.dao.VideoProjectDao
import org.koin.java.KoinJavaComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import unnamed.MissingViewReporter
import java.io.File

/**
 * 草稿项目数据类
 * 
 * 这个类是项目实体的组合体，包含了远程项目信息和本地草稿信息。
 * 它会根据数据来源组合远程或本地的数据，为UI层提供统一的数据访问接口。
 * 
 * @param project 远程项目信息
 * @param localDraft 本地草稿信息
 * @param localPreviewUrl 本地预览图路径
 * @param localLegacyMeicamTemplateId 本地美摄模板草稿 ID
 * @param localLegacyVideoFileExists 本地视频是否存在（美摄版本）
 * @param localLegacyVideoPath 本地美摄草稿视频文件绝对路径
 */
data class VideoDraftProject(
    val project: VideoProject? = null,
    val localDraft: LocalDraftData? = null,
    val localPreviewUrl: String? = null,
    val localLegacyMeicamTemplateId: String? = null,
    val localLegacyVideoFileExists: Boolean = false,
    val localLegacyVideoPath: String? = null,
) {
    /**
     * 项目ID - 优先从项目信息获取，然后从本地草稿获取
     * 优先级：project.id > localDraft.projectId > 空字符串
     */
    val id: String

    /**
     * Runs on every construction, including each copy() call, so copies are validated again and
     * their id is recomputed.
     */
    init {
        if (this.project == null && this.localDraft == null) {
            MissingViewReporter.invalidArgument("project 和 localDraft不允许同时为空")
            // The invalid argument is reported before the throw, so a caller passing both sides as
            // null gets a NullPointerException instead of an object.
            throw NullPointerException()
        }
        // id prefers project.id over localDraft.projectId, which is the reverse of getProjectId();
        // the two differ only when both sides are present with different ids.
        this.id = this.project?.id ?: this.localDraft?.projectId ?: ""
    }

    /**
     * 获取项目状态 - 如果有本地草稿则返回30，否则返回项目状态
     * @return 项目状态，无项目时为0
     */
    val status get() = if (this.localDraft != null) 30 else this.project?.status ?: 0

    /**
     * 是否存在本地草稿
     * @return true表示存在本地草稿，false表示不存在
     */
    fun hasLocalDraft() = this.localDraft != null

    /**
     * 是否只包含本地草稿（不包含远程项目）
     * @return true表示只有本地草稿，false表示还有远程项目数据
     */
    fun onlyLocalDraft() = this.localDraft != null && this.project == null

    /**
     * 是否只包含远程项目（不包含本地草稿）
     * @return true表示只有远程项目数据，false表示还有本地草稿
     */
    fun onlyRemote() = this.localDraft == null && this.project != null

    /**
     * 是否为PC草稿
     * 
     * @return true表示状态为1或2且来自PC端的草稿，false表示其他情况
     */
    fun isPcDraft() = this.status in listOf(1, 2) && this.project?.source == "pc"

    /**
     * 是否为PC草稿（简写）
     * @return 同 isPcDraft()
     */
    fun isPCDraft() = isPcDraft()

    /**
     * 是否为热点跟随视频类型
     * 
     * @return true表示热点跟随视频（type=ip_montage），false表示其他类型
     */
    fun isHotFollowVideo() = this.project?.type == "ip_montage"

    /**
     * 是否为热点跟随视频且状态为43
     * 
     * @return true表示热点跟随视频且状态为43，false表示其他状态
     */
    fun isHotFollowFailed() = this.isHotFollowVideo()
            && this.status == 43

    /**
     * 是否为已失效的模板草稿
     * 
     * 判断条件：
     * - 状态为1或2
     * - 是美摄模板项目
     * 
     * @return true表示满足以上条件，false表示其他情况
     */
    fun isExpiredTemplateDraft() = this.status in listOf(1, 2) && this.isLegacyMeicamTemplate()

    /**
     * 是否可以创建副本
     * 
     * 排除以下类型：
     * - 美摄模板草稿
     * - PC端草稿
     * - 热点跟随视频
     * 
     * @return true表示可以创建副本，false表示不能创建副本
     */
    fun canCreateCopyFromMine() = !this.isLegacyMeicamTemplate()
            && !this.isPcDraft()
            && !this.isHotFollowVideo()

    /**
     * 是否显示模板不可用
     *
     * 判断条件：
     * - 是美摄模板项目
     * - 是视频成品（状态为30或32）
     * - 不是违规视频
     * - 本地没有美摄草稿视频
     */
    fun showExpiredTemplateUnavailableUI() = this.isLegacyMeicamTemplate() && this.isVideoProduct()
            && !this.isViolation() && !this.localLegacyVideoFileExists

    /**
     * 获取预览图URL
     * 
     * - 美摄模板项目且本地首帧预览图存在时使用本地预览图
     * - 其次使用本地草稿的封面路径
     * - 再次使用远程项目的预览图URL
     * - 都不可用时返回空字符串
     * 
     * @return 预览图URL或路径
     */
    fun getPreviewUrl(): String? = when {
        // The local first-frame image wins only for legacy template items whose file exists on
        // disk and whose violation status is not 1, 4 or 5. A blank path or a missing file falls
        // through to the draft cover.
        this.isLegacyMeicamTemplate() && this.localFirstFrameImgFileExist() -> this.localPreviewUrl
        this.localDraft != null -> this.localDraft.coverPath
        else -> this.project?.previewUrl ?: ""
    }

    /**
     * 获取项目名称
     * 
     * @return 项目名称：
     * 1. 状态为1或2时：远程项目名称，为空时返回"未命名草稿"
     * 2. 远程项目名称存在时：非空返回该名称，为空返回本地草稿文件名（无草稿时为空字符串）
     * 3. 本地草稿文件名
     * 4. 默认返回"未命名草稿"
     */
    fun getName(): String {
        val name = this.project?.name
        return when {
            // Because status is 30 whenever a local draft exists, this branch applies only to
            // remote-only items with project status 1 or 2; there, an empty name yields the
            // default title.
            this.status == 1 || this.status == 2 -> {
                name?.takeIf { it.isNotEmpty() } ?: "未命名草稿"
            }
            // An empty remote name falls back to the draft file name, or to an empty string rather
            // than the default title when there is no draft. For example, status 30 with name ""
            // and draft fileName "a.mp4" gives "a.mp4".
            name != null -> name.ifEmpty { this.localDraft?.fileName ?: "" }
            else -> this.localDraft?.fileName ?: "未命名草稿"
        }
    }

    /**
     * 获取视频时长
     * 
     * @return 视频时长，优先使用本地草稿时长（除以1000000），其次使用远程项目时长
     */
    fun getDuration() = this.localDraft?.let {
        (it.durationLong / 1_000_000).toInt()
    } ?: this.project?.duration ?: 0

    /**
     * 获取方向类型
     * 
     * @return 方向类型，默认为vertical
     */
    fun getDirection() = this.project?.direction ?: "vertical"

    /**
     * 获取上次修改时间
     * 
     * @return 上次修改时间，优先使用本地草稿修改时间（除以1000），其次使用远程项目更新时间，再次使用创建时间
     */
    fun getLastModifyTimeMills() = when {
        // Local times are divided by 1000 with integer truncation, e.g. 1_700_000_123_456 becomes
        // 1_700_000_123. Local durations likewise lose fractions: 12_500_000 becomes 12.
        this.localDraft != null -> this.localDraft.lastModifyTimeLong / 1_000

        // Elvis binds tighter than ==, so this tests (updateTime ?: 0) == 0L. A missing project or
        // a zero updateTime selects createTime, which is itself 0 when there is no project.
        this.project?.updateTime ?: 0 == 0L ->
            this.project?.createTime ?: 0  // 如果updateTime为0，使用createTime

        else -> this.project?.updateTime ?: 0  // 否则使用updateTime
    }

    /**
     * 获取进度百分比
     * 
     * @return 进度百分比（0-100），有本地草稿时为100，其次使用远程项目进度
     */
    fun getProgress() = if (this.localDraft != null) 100 else this.project?.progress ?: 0

    /**
     * 获取视频URL
     * 
     * @return 视频播放地址，直接从远程项目获取
     */
    fun getVideoUrl() = this.project?.videoUrl ?: ""

    /**
     * 获取项目ID
     * 
     * @return 项目ID，优先使用本地草稿ID
     */
    fun getProjectId() = this.localDraft?.projectId ?: this.project?.id ?: ""

    /**
     * 获取违规状态
     * 
     * @return 违规状态，无远程项目或未设置时为0
     */
    fun getViolationStatus() = this.project?.violationStatus ?: 0

    /**
     * 是否属于新建状态
     *
     * 仅当远程项目状态在30（含）到40（不含）之间时判断：
     *
     * 对于美摄模板项目：
     * - 数据库中有该项目时，使用其首次打开标记
     * - 否则使用项目的isNew标记
     *
     * 对于普通项目：
     * - 直接使用项目的isNew标记
     *
     * @return true表示属于新建状态，false表示不属于新建状态
     */
    fun isFirstOpen(): Boolean {
        // 检查状态范围30-40
        val projectStatus = this.project?.status ?: 0
        // Uses the raw project status rather than the status property, so a local-only draft reads
        // 0 here and returns false. The half-open range accepts 30 through 39.
        if (projectStatus in STATUS_LEAVE_BEFORE_EXPORT_END..<STATUS_USABLE_ONE) {

            // ai模板处理
            if (this.isLegacyMeicamTemplate()) {
                // runBlocking holds the calling thread until the IO-dispatched lookup finishes, so
                // each call on a legacy template item in this range costs one database read.
                return runBlocking {
                    withContext(Dispatchers.IO) {
                        // 使用Koin获取数据库访问对象
                        val videoProjectDao = KoinJavaComponent.get<VideoProjectDao>(VideoProjectDao::class.java)
                        // Looks up by id, which equals project.id here, because project must be
                        // non-null for the status range to have matched.
                        val firstOpenTimestamp = videoProjectDao.loadProject(this@VideoDraftProject.id)?.isFirstOpen
                        // A null result falls back to project.isNew, and then to false.
                        firstOpenTimestamp ?: (this@VideoDraftProject.project?.isNew ?: false)
                    }
                }
            }
            // 普通项目：直接使用项目的isNew标记
            return this.project?.isNew ?: false
        }
        // Covers remote statuses outside 30..39 and items with no remote project.
        return false
    }

    /**
     * 是否为美摄模板项目
     *
     * 远程项目或本地的美摄模板ID非空且不为"null"
     *
     * @return true表示美摄模板项目，false表示其他
     */
    fun isLegacyMeicamTemplate() =
        (!this.project?.aiTemplateId.isNullOrBlank() && this.project?.aiTemplateId != "null")
                || (!this.localLegacyMeicamTemplateId.isNullOrBlank() && this.localLegacyMeicamTemplateId != "null")

    /**
     * 是否使用AI引用（模版引用）
     * 
     * @return true表示使用模版引用，false表示未使用
     */
    fun useAiTemplate(): Boolean = this.isLegacyMeicamTemplate()

    /**
     * 是否显示模板图片
     * 
     * @return true表示显示模板图片，false表示不显示
     */
    fun useTemplateImageView(): Boolean = this.isVideoProduct() && this.isLegacyMeicamTemplate()
            && this.localLegacyVideoFileExists && !this.isViolation()

    /**
     * 是否为视频成品
     * 
     * 状态为30或32
     * 
     * @return true表示视频成品状态，false表示其他状态
     */
    fun isVideoProduct(): Boolean = this.status in listOf(STATUS_LEAVE_BEFORE_EXPORT_END, STATUS_EXPORT_END)

    /**
     * 是否为违规视频
     * 
     * @return true表示违规状态为1、4或5，false表示其他
     */
    fun isViolation(): Boolean = this.getViolationStatus() == 4
            || this.getViolationStatus() == 5
            || this.getViolationStatus() == 1

    /**
     * 左下角显示应用UI
     * 
     * - 当前状态为1、2、30或32
     * - 是美摄模板草稿视频
     * - 模板URL非空
     * 
     * @return true表示显示应用UI，false表示不显示
     */
    fun showLeftBottomApplyUI(): Boolean = this.status in listOf(
        1, 2,
        STATUS_LEAVE_BEFORE_EXPORT_END, STATUS_EXPORT_END,
    )
            && this.isLegacyMeicamTemplate()
            && !this.project?.aiTemplateUrl.isNullOrBlank()

    /**
     * 是否有本地 首帧预览图 文件
     *
     * 路径非空、文件存在且不是违规视频
     */
    fun localFirstFrameImgFileExist() =
        !(this.localPreviewUrl == null
                || this.localPreviewUrl.isBlank()
                || !File(this.localPreviewUrl).exists()
                || this.isViolation())


    /**
     * Status codes shared by isFirstOpen, isVideoProduct and showLeftBottomApplyUI; other checks
     * compare the literals 1, 2, 30 and 43 directly.
     */
    private companion object {
        // 项目状态 30
        const val STATUS_LEAVE_BEFORE_EXPORT_END: Int = 30

        // 项目状态 40（isFirstOpen 判断范围的上限，不含）
        const val STATUS_USABLE_ONE: Int = 40

        // 项目状态 32
        const val STATUS_EXPORT_END: Int = 32
    }

}
