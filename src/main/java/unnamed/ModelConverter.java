/*
 * Gathers many one-step conversions behind a single Guava Function, most of them between media3
 * objects and Bundles. The kind given at construction fixes which conversion apply runs, and apply
 * casts its argument to the type that conversion expects. A few cases use Guava or plain Java
 * instead: iterating, reading range bounds, copying into an ImmutableMultiset or Multimaps.b, and
 * quoting a string.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;

import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Multimaps;
import com.google.common.collect.Range;
import com.google.common.net.MediaType;

import java.util.Collection;

public final class ModelConverter implements Function {

    /**
     * Selects which conversion {@link #apply} performs.
     */
    public final int kind;

    public ModelConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Each case assumes the argument's type, so a kind and argument that don't match throw
        // ClassCastException. Pairs such as 6 and 8, 12 and 13, or 17 and 19 run in opposite
        // directions for one type, toBundle and fromBundle.
        switch(this.kind) {
            case 0 -> {return BundledExtractorsAdapter.a((Extractor)obj);}
            case 1 -> {return ((Cue)obj).toSerializableBundle();}
            case 2 -> {return CueGroup.a((Cue)obj);}
            case 3 -> {return Cue.fromBundle((Bundle)obj);}
            case 4 -> {return ((Cue)obj).toBinderBasedBundle();}
            case 5 -> {return DefaultGainProvider.Builder.b((Pair)obj);}
            case 6 -> {return ((TrackGroupArray)obj).toBundle();}
            case 7 -> {return ((DefaultTrackSelector.SelectionOverride)obj).toBundle();}
            case 8 -> {return TrackGroupArray.fromBundle((Bundle)obj);}
            case 9 -> {return DefaultTrackSelector.SelectionOverride.fromBundle((Bundle)obj);}
            // A new analytics collector is built on each call, so each apply yields a separate
            // instance around the given clock.
            case 10 -> {return new DefaultAnalyticsCollector((Clock)obj);}
            // Each call returns a fresh iterator over the given Iterable.
            case 11 -> {return ((Iterable)obj).iterator();}
            case 12 -> {return ((Label)obj).toBundle();}
            case 13 -> {return Label.fromBundle((Bundle)obj);}
            case 14 -> {return Format.a((Label)obj);}
            case 15 -> {return ((Range)obj).upperBound();}
            case 16 -> {return ((Range)obj).lowerBound();}
            case 17 -> {return ((StreamKey)obj).toBundle();}
            case 18 -> {return ((MediaItem.SubtitleConfiguration)obj).toBundle();}
            case 19 -> {return StreamKey.fromBundle((Bundle)obj);}
            case 20 -> {return MediaItem.SubtitleConfiguration.fromBundle((Bundle)obj);}
            case 21 -> {
                // Escape and quote the value unless it is a non-empty token
                String value = (String)obj;
                // Quoting runs when m returns false for the value or when the value is empty, so
                // an empty string comes back as two double quotes.
                if (!MediaType.g.m(value) || value.isEmpty()) {
                    // The sixteen extra chars of capacity cover the two quotes and a few escapes
                    // before the builder has to grow.
                    StringBuilder builder = new StringBuilder(value.length() + 16);
                    builder.append('"');
                    for (int i = 0; i < value.length(); i++) {
                        char c = value.charAt(i);
                        // Only carriage return, backslash and double quote get a backslash in
                        // front; other characters, line feed included, pass through. For example,
                        // say "hi" becomes "say \"hi\"".
                        if (c == '\r' || c == '\\' || c == '"') {
                            builder.append('\\');
                        }
                        builder.append(c);
                    }
                    value = builder.append('"').toString();
                }
                return value;
            }
            case 22 -> {return ImmutableMultiset.copyOf((Collection)obj);}
            case 23 -> {return Mp4Extractor.a((Track)obj);}
            case 24 -> {return Multimaps.b((Collection)obj);}
            case 25 -> {return Format.fromBundle((Bundle)obj);}
            case 26 -> {return TrackGroupArray.a((TrackGroup)obj);}
            case 27 -> {return ((TrackGroup)obj).toBundle();}
            case 28 -> {return TrackGroup.fromBundle((Bundle)obj);}
            // Every kind above 28, and any negative kind, ends here and needs a
            // TrackSelectionOverride.
            default -> {return ((TrackSelectionOverride)obj).toBundle();}
        }
    }
}
