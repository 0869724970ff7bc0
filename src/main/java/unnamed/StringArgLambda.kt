/*
 * Builds one-argument functions around a single captured string, with a code choosing what the
 * string is used for. Depending on the code, it matches list items or model groups against the
 * string, binds it into SQLite statements, writes it into copies of state objects, or joins it
 * with map entries into quoted text. Other codes attach it to semantics receivers or pass it to
 * Compose helpers. Many branches assert the string is non-null, so a null value only suits the
 * branches that read it without that assertion.
 */
package unnamed

import androidx.compose.material3.AlertDialogKt
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetKt
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerKt
import androidx.compose.foundation.BasicTooltipKt
import androidx.compose.foundation.CanvasKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.sqlite.SQLiteStatement
import coil3.request.ImageRequest
import coil3.video.videoFrameMillis
import com.selretix.chanjing.db.pojo.aigc.toParamValue
import com.selretix.chanjing.net.dto.AICreativeModelGroups
import com.selretix.chanjing.ui.complaint.ComplaintViewState
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativePreparation
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceUploadStatus
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatar
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarFigure

class StringArgLambda(@JvmField val value: String?, @JvmField val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Scratch variable shared by kinds 0 and 1; it holds only the element currently being
        // examined.
        var creativePreparation: CreativePreparation
        return when (kind) {
            // An item whose id equals value and whose taskId is null is copied with a fixed hint,
            // checking turned off, continuation allowed and its image-check failure cleared.
            // Example: in three items where only the second has that id and a null taskId, the
            // second is replaced by the copy and the other two are kept unchanged.
            0 -> {
                val it = p1 as List<CreativePreparation>
                val list2 = mutableListOf<CreativePreparation>()
                for (item in it) {
                    creativePreparation = item
                    creativePreparation = if (creativePreparation.id == value && creativePreparation.taskId == null) creativePreparation.copy(hint = "\u6388\u6743\u5df2\u5b8c\u6210\uff0c\u8bf7\u70b9\u51fb\u7ee7\u7eed\u751f\u6210\uff0c\u91cd\u65b0\u6838\u9a8c\u539f\u56fe", isChecking = false, canContinue = true, imageCheckFailure = null) else creativePreparation
                    list2.add(creativePreparation)
                }
                return list2
            }

            // An item with this id is removed only once it is no longer preparing. Matching items
            // that are still preparing, and all other items, are kept in their original order.
            1 -> {
                val it = p1 as List<CreativePreparation>
                val list2 = mutableListOf<CreativePreparation>()
                for (item in it) {
                    creativePreparation = item
                    if (!(creativePreparation.id == value && !creativePreparation.isPreparing)) {
                        list2.add(creativePreparation)
                    }
                }
                return list2
            }

            // Unlike kind 1, this drops every item with this id whatever its preparing flag.
            2 -> (p1 as List<CreativePreparation>).filter { it.id != value }
            3 -> {
                // Binds the same string to placeholders 1 and 2. Kind 15 does the same, while kind
                // 14 binds only the first.
                val statement = p1 as SQLiteStatement
                statement.bindText(1, value!!)
                statement.bindText(2, value!!)
                Unit
            }
            // Falls back to an empty string when the conversion yields nothing.
            4 -> p1.toParamValue(value!!)?.raw ?: ""
            5 -> {
                // Produces one quoted key-value fragment, using the value's toString when it has
                // no converted form. Example: key width with value 512 and no converted form
                // becomes "width":"512".
                val (k, v) = p1 as Map.Entry<*, *>
                val text = v.toParamValue(value!!)?.raw ?: v.toString()
                return buildString {
                    append("\"")
                    append(k)
                    append("\":\"")
                    append(text)
                    append("\"")
                }
            }

            // Records a finished upload: value becomes the remote URL and any earlier upload error
            // is cleared.
            6 -> (p1 as ReferenceResource).copy(remoteUrl = value, status = ReferenceUploadStatus.UPLOADED, uploadError = null)
            // Records a failed upload by storing value as the error text; the remote URL is left
            // as it was.
            7 -> (p1 as ReferenceResource).copy(status = ReferenceUploadStatus.ERROR, uploadError = value)
            8 -> AlertDialogKt.k(value!!, p1 as SemanticsPropertyReceiver)
            9 -> BasicTooltipKt.d(value!!, p1 as SemanticsPropertyReceiver)
            10 -> androidx.compose.material3.internal.BasicTooltipKt.b(value!!, p1 as SemanticsPropertyReceiver)
            11 -> BottomSheetDefaults.c(value!!, p1 as SemanticsPropertyReceiver)
            12 -> BottomSheetKt.v(value!!, p1 as SemanticsPropertyReceiver)
            13 -> CanvasKt.b(value!!, p1 as SemanticsPropertyReceiver)
            14 -> {
                val statement = p1 as SQLiteStatement
                statement.bindText(1, value!!)
                Unit
            }
            15 -> {
                val statement = p1 as SQLiteStatement
                statement.bindText(1, value!!)
                statement.bindText(2, value!!)
                Unit
            }
            // Kinds 16 to 18 each write the string into one complaint field and reset that field's
            // error to an empty string.
            16 -> (p1 as ComplaintViewState).copy(content = value, contentError = "")
            17 -> (p1 as ComplaintViewState).copy(email = value, emailError = "")
            18 -> (p1 as ComplaintViewState).copy(name = value, nameError = "")
            // A blank group code matches every group
            19 -> !(value!!.isNotBlank() && (p1 as AICreativeModelGroups.Group).groupCode != value)
            20 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = value!!
                Unit
            }
            21 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = value!!
                Unit
            }
            22 -> DatePickerDefaults.b(value!!, p1 as SemanticsPropertyReceiver)
            23 -> DatePickerKt.Q(value!!, p1 as SemanticsPropertyReceiver)
            24 -> DatePickerKt.y0(value!!, p1 as SemanticsPropertyReceiver)
            25 -> DatePickerKt.h0(value!!, p1 as SemanticsPropertyReceiver)
            26 -> DatePickerKt.f0(value!!, p1 as SemanticsPropertyReceiver)
            // Unlike the branches around it, this one passes value through even when it is null.
            27 -> HomeAvatar.matchesType(value, p1 as HomeAvatarFigure)
            28 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = value!!
                Unit
            }
            else -> {
                // Handles 29 and any unlisted code. When no string was captured, the request asks
                // for the video frame at 0 ms; otherwise the builder is left as it is. The same
                // builder is returned either way, so calls can be chained.
                val builder = p1 as ImageRequest.Builder
                if (value == null) {
                    builder.videoFrameMillis(0L)
                }
                builder
            }
        }
    }
}
