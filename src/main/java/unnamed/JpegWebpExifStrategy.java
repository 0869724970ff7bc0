/*
 * Reports whether a MIME type gets EXIF orientation handling: true only for exact, case-sensitive
 * matches of JPEG, WebP, HEIC or HEIF, so "image/JPEG" and null both return false.
 */
package unnamed;

import coil3.decode.ExifOrientationStrategy;

public final class JpegWebpExifStrategy implements ExifOrientationStrategy {
   @Override
   public final boolean a(String mimeType) {
      boolean supported;
      if (mimeType != null && (mimeType.equals("image/jpeg") || mimeType.equals("image/webp") || mimeType.equals("image/heic") || mimeType.equals("image/heif"))) {
         supported = true;
      } else {
         supported = false;
      }

      return supported;
   }
}
