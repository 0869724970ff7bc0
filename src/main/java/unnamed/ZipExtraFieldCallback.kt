/*
 * Handles one extra-field block of a zip entry per call, given its header id and data size.
 * Results go into shared Ref holders that the caller reads after iterating. Id 1 is the Zip64
 * block and id 10 the NTFS block; any other id does nothing and returns Unit.
 */
package unnamed

import kotlin.jvm.internal.Ref
import okio.RealBufferedSource
import okio.internal.ZipFilesKt

/** Reads the NTFS and Zip64 extra blocks, if present. */
class ZipExtraFieldCallback(
  val zip64Seen: Ref.BooleanRef,
  val zip64MinLength: Long,
  val uncompressedSize: Ref.LongRef,
  val source: RealBufferedSource,
  val compressedSize: Ref.LongRef,
  val localHeaderOffset: Ref.LongRef,
  val modifiedTime: Ref.ObjectRef<Long?>,
  val accessedTime: Ref.ObjectRef<Long?>,
  val createdTime: Ref.ObjectRef<Long?>,
) : Function2<Int, Long, Unit?> {
  override fun invoke(headerId: Int, dataSize: Long): Unit? {
    when (headerId) {
      1 -> {
        // A second Zip64 block in one entry is rejected. The flag is set before the length check,
        // so even a short first block counts as seen.
        if (zip64Seen.element) {
          ErrorHelper.fail("bad zip: zip64 extra repeated")
          return null
        }
        zip64Seen.element = true
        // A block shorter than the caller's zip64MinLength is rejected before anything is read.
        if (dataSize < zip64MinLength) {
          ErrorHelper.fail("bad zip: zip64 extra too short")
          return null
        }
        // Each field is only present when its 32-bit value overflowed.
        uncompressedSize.element =
          if (uncompressedSize.element == 0xffffffffL) source.h() else uncompressedSize.element
        // Reads consume the source in sequence, so they must stay in this order: uncompressed
        // size, compressed size, then offset.
        compressedSize.element =
          if (compressedSize.element == 0xffffffffL) source.h() else compressedSize.element
        localHeaderOffset.element =
          if (localHeaderOffset.element == 0xffffffffL) source.h() else localHeaderOffset.element
      }
      10 -> {
        if (dataSize < 4L) {
          ErrorHelper.fail("bad zip: NTFS extra too short")
          return null
        }
        // The first four data bytes are skipped. The remaining dataSize minus 4 bytes go to an
        // NTFS callback that fills the three time refs; a block of exactly 4 bytes passes 0.
        source.skip(4L)
        ZipFilesKt.e(
          source,
          (dataSize - 4L).toInt(),
          NtfsExtraFieldCallback(modifiedTime, source, accessedTime, createdTime),
        )
      }
    }
    return Unit
  }
}
