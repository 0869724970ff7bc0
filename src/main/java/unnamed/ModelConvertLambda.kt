/*
 * Converts editor, resource, network and image-load values into the forms callers need: trimmed
 * copies of scene models, display labels, a checked boolean from a response, hex text, a
 * load-failure flag, grid spans and fixed strings. Each branch casts its argument to one expected
 * type, so a wrong type throws before any work is done. Branches that copy models return new
 * instances through copy and leave the argument unchanged.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import coil3.request.ErrorResult
import coil3.request.ImageResult
import coil3.request.SuccessResult
import com.selretix.chanjing.entity.editor.EditorBgMusicModel
import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.entity.editor.VipResourceItem
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.net.dto.CommonCheck
import java.util.concurrent.CancellationException

/**
 * The dispatch works as in UiTextLambda.
 */
class ModelConvertLambda(@JvmField val id: Int) : Function1<Any?, Any?> {
    override operator fun invoke(arg: Any?): Any? {
        when (this.id) {
            16 -> {
                val model = arg as EditorSceneModel
                // Only "background" tracks are dropped and the others keep their order. Null
                // tracks stay null instead of becoming an empty list, and bgColor is reset in the
                // copy.
                val filteredTracks = model.tracks?.filter { track -> track.type != "background" }
                return model.copy(
                    tracks = filteredTracks,
                    bgColor = ""
                )
            }

            17 -> {
                // Types 1, 2 and 3 each map to their own label; any other value gets the last,
                // fallback label.
                val type = (arg as VipResourceItem).type
                return when (type) {
                    1 -> "模板"
                    2 -> "数字人"
                    3 -> "音色"
                    else -> "未知资源"
                }
            }

            18 -> {
                val response = arg as ResponseDto<*>
                // The check passes only when code is 0, data is present and its isLegal is true.
                // Data of any type other than CommonCheck.Response throws a ClassCastException
                // here.
                if (
                    response.code == 0 &&
                    response.data != null &&
                    (response.data as CommonCheck.Response).isLegal
                ) {
                    // This is reached only when isLegal is true, so it always returns true.
                    return (response.data as CommonCheck.Response?)?.isLegal ?: false
                }
                // errInfo is preferred whenever data carries one, even with a nonzero code;
                // otherwise msg is used. For example, code 0 with isLegal false and errInfo set
                // throws with errInfo.
                val errorMsg = (response.data as CommonCheck.Response?)?.errInfo ?: response.msg
                // A plain Throwable is thrown, so handlers that catch only Exception will not see
                // it.
                throw Throwable(errorMsg)
            }

            19 -> {
                val originalModel = arg as EditorSceneModel
                // Only bgMusic changes: it becomes a new EditorBgMusicModel at volume 70, and
                // every other field is copied as is.
                return originalModel.copy(
                    bgMusic = EditorBgMusicModel("", volume = 70),
                )
            }

            20 -> {
                val byte = arg as Byte
                // %02x gives two lowercase, zero-padded hex digits, and negative bytes wrap to
                // unsigned. So 10 becomes 0a and -1 becomes ff.
                return "%02x".format(byte)
            }

            21 -> {
                val result = arg as ImageResult
                if (result is ErrorResult) {
                    val throwable = result.throwable
                    // Cancellation and fatal errors are passed on instead of being treated as a failed load
                    if (throwable is CancellationException) throw throwable
                    if (throwable is VirtualMachineError) throw throwable
                    if (throwable is ThreadDeath) throw throwable
                    if (throwable is LinkageError) throw throwable
                }
                // True means the load did not succeed. An ErrorResult whose throwable was not
                // rethrown above yields true, and a SuccessResult yields false.
                return result !is SuccessResult
            }

            22 -> {
                val frameIndex = arg as Long
                return Unit
            }

            23 -> {
                val lazyGridItemSpanScope = arg as LazyGridItemSpanScope
                // Grid branches 23, 24 and 26 to 28 all span two cells regardless of the scope.
                return GridItemSpan(2)
            }

            24 -> {
                val lazyGridItemSpanScope = arg as LazyGridItemSpanScope
                return GridItemSpan(2)
            }

            25 -> {
                val tabIndex = arg as Int
                // The tab index is not read, so every index gives the same string.
                return "cloud-video"
            }

            26 -> {
                val lazyGridItemSpanScope = arg as LazyGridItemSpanScope
                return GridItemSpan(2)
            }

            27 -> {
                val lazyGridItemSpanScope = arg as LazyGridItemSpanScope
                return GridItemSpan(2)
            }

            28 -> {
                val lazyGridItemSpanScope = arg as LazyGridItemSpanScope
                return GridItemSpan(2)
            }

            else -> {
                // Ids 0 to 15 also reach this branch, so they too need an Int argument.
                val currentTabIndex = arg as Int
                return "local-draft"
            }
        }
    }
}
