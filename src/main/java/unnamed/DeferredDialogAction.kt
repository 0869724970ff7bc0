/*
 * Stores the arguments of one of two deferred calls so they can run later as a two-argument
 * function. The constructor that is used sets mode, and invoke forwards the stored fields together
 * with its own two arguments. Mode 0 draws statusDialogCard with a Composer and change flags; mode
 * 1 applies a user-info preference update to a MutablePreferences and a UserInfoData.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.datastore.preferences.core.MutablePreferences

import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ui.compose.dialog.statusDialogCard
import com.squareup.moshi.JsonAdapter

import kotlin.jvm.internal.Ref

class DeferredDialogAction : Function2<Any?, Any?, Any?> {
    /**
     * Fixed by the constructor; any value other than 0 takes the preference-update branch.
     */
    val mode: Int
    val target: Any?
    val number: Long
    val text: String
    val label: String
    /**
     * extra and payload change type with mode: a callback and a String in mode 0, a BooleanRef and
     * a preference updater in mode 1, so invoke casts them separately in each branch.
     */
    val extra: Any?
    val payload: Any?

    constructor(vector: ImageVector, number: Long, text: String, label: String, extra: Function0<Unit>, payload: String) {
        mode = 0
        target = vector
        this.number = number
        this.text = text
        this.label = label
        this.extra = extra
        this.payload = payload
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when(mode) {
            0 -> {
                statusDialogCard(target as ImageVector, number, text, label, extra as Function0<Unit>, (payload as String), p0 as Composer, p1 as Int);
            }
            else -> {
                UserPreferenceDataStore.updateUserIfOwnedLambda(target as JsonAdapter<UserInfoData>, (payload as Function1<MutablePreferences, Unit>), (extra as Ref.BooleanRef), number, text, label, p0 as MutablePreferences, (p1 as UserInfoData));
            }
        };
    }

    constructor(adapter: JsonAdapter<UserInfoData>, payload: Function1<MutablePreferences, Unit>, extra: Ref.BooleanRef, number: Long, text: String, label: String) {
        mode = 1
        target = adapter
        this.payload = payload
        this.extra = extra
        this.number = number
        this.text = text
        this.label = label
    }
}
