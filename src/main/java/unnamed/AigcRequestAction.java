/*
 * One Function1 that carries a user id and applies it in one of seven ways chosen by kind. It can
 * filter AigcTask rows, bind the id into a SQLite statement, forward it to two Compose helpers,
 * return it boxed, set a video frame time on a Coil request builder, or convert a history item to
 * a pojo. Each case casts the argument directly, so the argument type must match the kind.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteStatement;

import coil3.request.ImageRequest;
import coil3.video.ImageRequestsKt;

import com.selretix.chanjing.db.dao.AigcDao_Impl;
import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.db.pojo.aigc.AigcTaskKt;
import com.selretix.chanjing.net.dto.AigcHistoryList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class AigcRequestAction implements Function1 {
  public final int kind;
  public final long userId;
  public AigcRequestAction(long userId, int kind) {
    this.kind = kind;
    this.userId = userId;
  }
  @Override
  public final Object invoke(Object o) {
    int kind = this.kind;
    boolean accepted = true;
    long userId = this.userId;
    switch (kind) {
      case 0: {
        // Accepts a task only if it belongs to userId, has type 1 and its id passes the
        // StringsKt.isBlank check. Any failed test returns false.
        AigcTask task = (AigcTask) o;
        // Example: with userId 7, a task with user id 7 and type 1 is accepted only if its id is
        // non-blank. A task with user id 8, or one with type 2, returns false before the id is
        // examined.
        return task.getUserId() != userId
            || task.getType() != 1
            || StringsKt.isBlank(task.getId()) ? false : accepted;
      }
      case 1: {
        SQLiteStatement statement = (SQLiteStatement) o;
        AigcDao_Impl.Companion companion = AigcDao_Impl.companion;
        // SQLite parameters are 1-based, so index 1 binds the first placeholder. The statement is
        // changed in place and Unit is returned.
        statement.bindLong(1, userId);
        return Unit.INSTANCE;
      }
      case 2: return AndroidCursorHandle_androidKt.f(userId, (CacheDrawScope) o);
      case 3: return CoreTextFieldKt.a(userId, (SemanticsPropertyReceiver) o);
      // Ignores the argument and returns the stored id autoboxed as a Long.
      case 4: return userId;
      case 5: {
        ImageRequest.Builder builder = (ImageRequest.Builder) o;
        // The user id value is passed as the frame time in milliseconds. The same builder is
        // returned, so calls can chain.
        ImageRequestsKt.videoFrameMillis(builder, userId);
        return builder;
      }
      // Kind 6 and any unlisted value land here.
      default: return AigcTaskKt.toPojo((AigcHistoryList.Response.Item) o, userId);
    }
  }
}
