/*
 * Supplies Media3's HLS pipeline with chunk extractors by forwarding every createExtractor
 * argument, unchanged and in the same order, to the static MediaParserHlsMediaChunkExtractor.a and
 * returning its result. The class holds no fields, so separate calls do not affect one another
 * here.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.Format;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.hls.HlsExtractorFactory;
import androidx.media3.exoplayer.hls.HlsMediaChunkExtractor;
import androidx.media3.exoplayer.hls.MediaParserHlsMediaChunkExtractor;
import androidx.media3.extractor.ExtractorInput;

import java.util.List;
import java.util.Map;

public final class MediaParserHlsExtractorFactory implements HlsExtractorFactory {
    @Override
    public final HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput, PlayerId playerId) {
        return MediaParserHlsMediaChunkExtractor.a(uri, format, list, timestampAdjuster, map, extractorInput, playerId);
    }
}
