/*
 * Starts a new creation from the previewed project. It resolves a template id, asks prepareCopy on
 * the activity's vm which route applies, and acts on the OralWorkCopy result. A Draft opens
 * MainActivity and posts an OralCreation request, and LegacyEditor launches the video editor on
 * the project. The other cases stop, some with a toast. Only those first two routes report the
 * event and finish the activity.
 */
package com.selretix.chanjing.ext.ui

import android.content.Intent
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.点击以此新建
import com.selretix.chanjing.nav.OralCreation
import com.selretix.chanjing.ui.activity.MainActivity
import com.selretix.chanjing.ui.activity.editor.EditorSource
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralWorkCopy
import com.selretix.chanjing.utils.VideoProjectDaoUtils
import java.util.concurrent.CancellationException
import timber.log.Timber

internal class CreateCopyTask(
    private val activity: PreviewEditVideoActivity,
    private val projectId: String,
) {
    suspend fun run() {
        try {
            // When extra_video_path is present, the template id is read from the intent and may be
            // null. Otherwise it comes from the stored project, and is null when no record exists.
            val templateId = if (activity.intent.hasExtra("extra_video_path")) {
                activity.intent.getStringExtra("extra_template_id")
            } else {
                VideoProjectDaoUtils.getVideoProjectPojo(projectId)?.templateId
            }
            when (val r = activity.vm.prepareCopy(projectId, templateId)) {
                is OralWorkCopy.Draft -> {
                    val snapshot = r.snapshot
                    val args = OralCreation(
                        snapshot.owner.userId,
                        snapshot.owner.spaceId,
                        snapshot.draftId,
                    )
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    MainActivity.oralCreationRequests.trySend(args)
                }
                OralWorkCopy.LegacyEditor -> VideoEditorLauncher.create().apply {
                    setSource(EditorSource.WORK)
                    // The qualifier is needed because inside apply, this refers to the launcher,
                    // not the task.
                    setProjectId(this@CreateCopyTask.projectId)
                }.start(activity)
                OralWorkCopy.HotFollow -> return
                OralWorkCopy.ExpiredTemplate -> {
                    toast("模板已过期，无法以此新建")
                    return
                }
                OralWorkCopy.Unavailable -> {
                    toast("暂时无法读取作品，请重试")
                    return
                }
            }
            点击以此新建.reportEvent()
            activity.finish()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "Unable to copy preview project")
            toast("以此新建失败，请重试")
        }
    }
}
