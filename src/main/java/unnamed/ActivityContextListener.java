/*
 * Forwards each context-available callback to a static ComponentActivity call with the held
 * activity; the Context passed in is ignored.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
   public final ComponentActivity activity;

   public ActivityContextListener(ComponentActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      ComponentActivity.F(this.activity);
   }
}
