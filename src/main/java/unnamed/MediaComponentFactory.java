/*
 * Bundles small adapters for camera, media playback and shape code behind one class, with an
 * integer variant choosing behavior where a method has more than one form. The variant affects
 * only apply and getDecoderInfos; the encoder, output storage, corner size, extractor and ID3
 * frame predicate methods behave the same for every instance. The static helpers each build a
 * message by string concatenation and always throw.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.OutputOptions;
import androidx.camera.video.internal.OutputStorage;
import androidx.camera.video.internal.OutputStorageImpl;
import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp3.Mp3Extractor;

import com.selretix.chanjing.di.MediaModuleKt;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import kotlinx.serialization.UnknownFieldException;

import org.koin.core.qualifier.StringQualifier;

public final class MediaComponentFactory implements ShapeAppearanceModel.CornerSizeUnaryOperator, MediaCodecSelector, ProgressiveMediaExtractor.Factory, Id3Decoder.FramePredicate, Function, EncoderFactory, OutputStorage.Factory {
  /**
   * Read only by apply and getDecoderInfos; 18 selects the camera provider result in apply, and 2
   * and 3 select alternative decoder lookups.
   */
  public final int variant;

  /**
   * Fixes the variant at 18, so apply on this instance returns the camera provider value.
   */
  public MediaComponentFactory(final CameraProviderSource source) {
    this.variant = 18;
  }

  public MediaComponentFactory(final int variant) {
    this.variant = variant;
  }

  /**
   * The float is appended after the text: "size: " and 1.5f give "size: 1.5".
   */
  public static void throwIllegalArgumentFloat(final float n, final String str) {
    throw new IllegalArgumentException(str + n);
  }

  public static void throwUnknownField(final int index) {
    throw new UnknownFieldException(index);
  }

  /**
   * Calls toString on the subject, so a null subject throws NullPointerException instead of
   * IllegalArgumentException.
   */
  public static void throwIllegalArgument(final Object subject) {
    throw new IllegalArgumentException(subject.toString());
  }

  /**
   * The message order differs from the parameter order: str, then n, then o, then n2, so ("b", 1,
   * 2, "a") gives "a1b2".
   */
  public static void throwIllegalStateIntObjectInt(final Object o, final int n, final int n2, final String str) {
    throw new IllegalStateException(str + n + o + n2);
  }

  /**
   * String.valueOf turns a null first part into "null" rather than failing; the second part is
   * concatenated the same way.
   */
  public static void throwIllegalArgumentConcat(final Object o, final Object o2) {
    throw new IllegalArgumentException(String.valueOf(o) + o2);
  }

  /**
   * The three parts are joined into the message and t is kept as the exception's cause.
   */
  public static void throwIllegalStateWithCause(final Object o, final Object o2, final Object o3, final Throwable t) {
    throw new IllegalStateException(String.valueOf(o) + o2 + o3, t);
  }

  public static void throwIllegalStatePrefixed(final Object o, final String str) {
    throw new IllegalStateException(str + o);
  }

  public static void throwIllegalStateAppended(final Object o, final String str, final Object o2) {
    throw new IllegalStateException(str + o + o2);
  }

  /**
   * Appends to the caller's builder before throwing, so that builder is left modified.
   */
  public static void throwNegativeIndex(final Object o, final StringBuilder builder) {
    builder.append(o);
    builder.append(" expects only non-negative indices");
    throw new IllegalArgumentException(builder.toString());
  }

  public static void throwIllegalStatePrefixedIntObject(final String str, final int n, final Object o) {
    throw new IllegalStateException(str + n + o);
  }

  /**
   * The int is cast to char before joining, so 65 is appended as "A", not "65".
   */
  public static void throwIllegalArgumentWithChar(final String str, final Object o, final int c) {
    throw new IllegalArgumentException(str + o + (char) c);
  }

  public static void throwIllegalArgumentPrefixedTriple(final String str, final Object o, final Object o2, final Object o3) {
    throw new IllegalArgumentException(str + o + o2 + o3);
  }

  public static void throwIllegalStatePrefixedQuad(final String str, final Object o, final Object o2, final Object o3, final Object o4) {
    throw new IllegalStateException(str + o + o2 + o3 + o4);
  }

  /**
   * The index is appended to the caller's builder, whose whole content becomes the message.
   */
  public static void throwIndexOutOfBounds(final StringBuilder builder, final int n) {
    builder.append(n);
    throw new IndexOutOfBoundsException(builder.toString());
  }

  public static void throwIllegalStateBuilderPair(final StringBuilder builder, final Object o, final Object o2) {
    builder.append(o);
    builder.append(o2);
    throw new IllegalStateException(builder.toString());
  }

  /**
   * The message is taken from the cause as IllegalStateException(Throwable) sets it:
   * cause.toString(), or null when the cause is null.
   */
  public static void throwIllegalStateCause(final Throwable t) {
    throw new IllegalStateException(t);
  }

  /**
   * Throws AssertionError, an Error rather than an Exception, so catch blocks for Exception do not
   * stop it.
   */
  public static void throwAssertion(final Object o, final String str) {
    throw new AssertionError(str + o);
  }

  public static void throwIllegalStateJoined(final Object o, final String str, final Object o2) {
    throw new IllegalStateException(str + o + o2);
  }

  public static void throwIllegalStatePrefixedTriple(final String str, final Object o, final Object o2, final Object o3) {
    throw new IllegalStateException(str + o + o2 + o3);
  }

  public static void throwIllegalStateBuilderJoined(final StringBuilder builder, final Object o, final Object o2) {
    builder.append(o);
    builder.append(o2);
    throw new IllegalStateException(builder.toString());
  }

  @Override
  public final EncoderImpl a(final Executor executor, final EncoderConfig encoderConfig, final int n) throws InvalidConfigException {
    // Builds a fresh encoder on every call; an InvalidConfigException from the EncoderImpl
    // constructor reaches the caller unchanged.
    return new EncoderImpl(executor, encoderConfig, n);
  }

  @Override
  public final Object apply(final Object o) {
    switch (this.variant) {
      default: {
        // Any variant other than 18 returns the input as is, acting as an identity function.
        return o;
      }
      case 18: {
        final Void ignored = (Void) o;
        // The Void input is ignored; the result is the static ProcessCameraProvider.c whatever was
        // passed.
        return ProcessCameraProvider.c;
      }
    }
  }

  @Override
  public final OutputStorageImpl b(final OutputOptions outputOptions) {
    return new OutputStorageImpl(outputOptions);
  }

  @Override
  public final CornerSize c(final CornerSize cornerSize) {
    final int ignored = MaskableFrameLayout.e0;
    if (cornerSize instanceof AbsoluteCornerSize) {
      // Only absolute sizes are wrapped, keeping their corner size value; other CornerSize kinds
      // are returned unchanged.
      return (CornerSize)new ClampedCornerSize(((AbsoluteCornerSize)cornerSize).getCornerSize());
    }
    return cornerSize;
  }

  @Override
  public final ProgressiveMediaExtractor createProgressiveMediaExtractor(final PlayerId playerId) {
    return MediaParserExtractorAdapter.a(playerId);
  }

  @Override
  public final boolean evaluate(final int n, final int n2, final int n3, final int n4, final int n5) {
    // The five ints go to Mp3Extractor.c in the same order, and its boolean is returned as the
    // predicate's answer.
    return Mp3Extractor.c(n, n2, n3, n4, n5);
  }

  @Override
  public final List getDecoderInfos(final String mimeType, final boolean requiresSecureDecoder, final boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
    switch (this.variant) {
      default: {
        final StringQualifier qualifier = MediaModuleKt.mediaQualifier;
        final List decoderInfos = MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        // Secure requests skip the filter and get the default list as is.
        if (requiresSecureDecoder) {
          return decoderInfos;
        }
        // Drop hardware-accelerated decoders unless nothing else is left
        final List list = decoderInfos;
        final ArrayList<Object> list2 = new ArrayList<Object>();
        for (final Object next : list) {
          final MediaCodecInfo mediaCodecInfo = (MediaCodecInfo)next;
          // A codec flagged softwareOnly is kept even if it also reports hardwareAccelerated.
          // Example: with a hardware decoder H and a software decoder S the result is [S]; with H
          // alone the filter leaves nothing and [H] is returned.
          if (mediaCodecInfo.softwareOnly || !mediaCodecInfo.hardwareAccelerated) {
            list2.add(next);
          }
        }
        List list3;
        if ((list3 = list2).isEmpty()) {
          list3 = decoderInfos;
        }
        return list3;
      }
      case 2: {
        // Variant 2 asks MediaCodecUtil directly, with no filtering.
        return MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
      }
      case 3: {
        // Variant 3 delegates to MediaCodecSelector.d with the same three arguments.
        return MediaCodecSelector.d(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
      }
    }
  }
}
