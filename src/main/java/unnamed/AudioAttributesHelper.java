/*
 * Forwards a spatialization behavior value and a content-spatialized flag to the matching setters
 * of a caller-supplied AudioAttributes.Builder, which it changes in place.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {
   public static void applySpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
      builder.setSpatializationBehavior(behavior);
   }

   public static void applyContentSpatialized(AudioAttributes.Builder builder, boolean contentSpatialized) {
      builder.setIsContentSpatialized(contentSpatialized);
   }
}
