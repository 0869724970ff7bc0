/*
 * Holds an id string, a message string and a case number, and uses them as a list reducer, a
 * semantics setter or an error reporter depending on caseIndex. Cases 0 and 1 return a new list in
 * which only entries whose id equals preparationId are copied with a changed field. Case 6
 * forwards a Throwable to reportEventSafely, and the remaining cases act on a
 * SemanticsPropertyReceiver. The field names fit case 0; in other cases the two strings carry
 * whatever the caller passed.
 */
package unnamed

import androidx.compose.material3.DateRangePickerDefaults
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

import com.selretix.chanjing.ext.reportEventSafely
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativePreparation

class PreparationListUpdater(
    val preparationId: String?,
    val errorMessage: String,
    val caseIndex: Int
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val list = input as List<CreativePreparation>
                return list.map { preparation ->
                    if (preparation.id == preparationId && preparation.taskId == null) {
                        preparation.copy(error = errorMessage)
                    } else {
                        preparation
                    }
                }
            }
            1 -> {
                val list = input as List<CreativePreparation>
                return list.map { preparation ->
                    if (preparation.id == preparationId) {
                        // Here errorMessage is written into createdAt with no taskId condition, so
                        // every entry with a matching id is updated.
                        preparation.copy(createdAt = errorMessage)
                    } else {
                        preparation
                    }
                }
            }
            2 -> {
                // Cases 2 to 5 pass both strings and the receiver unchanged to the named library
                // functions and return their result.
                return androidx.compose.material3.d(
                    preparationId,
                    errorMessage,
                    input as SemanticsPropertyReceiver
                )
            }
            3 -> {
                return androidx.compose.material3.g(
                    preparationId,
                    errorMessage,
                    input as SemanticsPropertyReceiver
                )
            }
            4 -> {
                return androidx.compose.material3.e(
                    preparationId,
                    errorMessage,
                    input as SemanticsPropertyReceiver
                )
            }
            5 -> {
                return DateRangePickerDefaults.c(
                    preparationId,
                    errorMessage,
                    input as SemanticsPropertyReceiver
                )
            }
            6 -> {
                return reportEventSafely(
                    preparationId,
                    errorMessage,
                    input as Throwable
                )
            }
            7 -> {
                (input as SemanticsPropertyReceiver).contentDescription = preparationId + " " + errorMessage
                return kotlin.Unit
            }
            else -> {
                // A null preparationId gets a fixed suffix in place of the id; otherwise
                // errorMessage, a space and the id are joined.
                if (preparationId == null) {
                    (input as SemanticsPropertyReceiver).contentDescription =
                        StringConcat.concat2(errorMessage, " 无色")
                    return kotlin.Unit
                } else {
                    (input as SemanticsPropertyReceiver).contentDescription =
                        StringConcat.concat3(errorMessage, " ", preparationId)
                    return kotlin.Unit
                }
            }
        }
    }
}
