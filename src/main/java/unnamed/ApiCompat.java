/*
 * Static shims for newer Android APIs. They read the SDK extension version for level 30, cast
 * plain objects to MediaRouter2 callback types, and turn off decor fitting so window content lays
 * out behind the system bars.
 */
package unnamed;

import android.media.MediaRouter2;
import android.os.ext.SdkExtensions;
import android.view.Window;

public abstract class ApiCompat {
  public static void prepare() {}
  public static int getSdkExtensionVersion() { return SdkExtensions.getExtensionVersion(30); }
  public static MediaRouter2.ControllerCallback toControllerCallback(Object value) {
    return (MediaRouter2.ControllerCallback) value;
  }
  public static MediaRouter2.RouteCallback toRouteCallback(Object value) {
    return (MediaRouter2.RouteCallback) value;
  }
  public static void disableDecorFitting(Window window) { window.setDecorFitsSystemWindows(false); }
}
