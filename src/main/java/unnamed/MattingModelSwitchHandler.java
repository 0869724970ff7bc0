/*
 * Receives a boolean matting-model choice, stores it in the held intent under the
 * "current_video_matting_model" extra and starts that intent from the held activity.
 */
package unnamed;

import android.content.Intent;

import com.selretix.component.dh.v.activity.CharacterSetupActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MattingModelSwitchHandler implements Function1 {
   public final int variant;
   public final Intent intent;
   public final CharacterSetupActivity activity;

   public MattingModelSwitchHandler(Intent intent, CharacterSetupActivity activity, int variant) {
      this.variant = variant;
      this.intent = intent;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      // All four branches do the same work, so the variant does not change behavior.
      switch (this.variant) {
         case 0: {
            // Unboxing the value means a null argument throws NullPointerException before the
            // activity is started.
            boolean mattingModel = (Boolean) value;
            // putExtra changes the held intent itself, so a later call overwrites the earlier
            // choice on that same intent instead of building a new one.
            this.activity.startActivity(this.intent.putExtra("current_video_matting_model", mattingModel));
            return Unit.INSTANCE;
         }
         case 1: {
            boolean mattingModel = (Boolean) value;
            this.activity.startActivity(this.intent.putExtra("current_video_matting_model", mattingModel));
            return Unit.INSTANCE;
         }
         case 2: {
            boolean mattingModel = (Boolean) value;
            this.activity.startActivity(this.intent.putExtra("current_video_matting_model", mattingModel));
            return Unit.INSTANCE;
         }
         default: {
            boolean mattingModel = (Boolean) value;
            this.activity.startActivity(this.intent.putExtra("current_video_matting_model", mattingModel));
            return Unit.INSTANCE;
         }
      }
   }
}
