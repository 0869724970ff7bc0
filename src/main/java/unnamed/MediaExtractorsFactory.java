/*
 * Implements Media3's ExtractorsFactory with one fixed extractor source per instance: the index
 * given at construction picks which extractor class's static method supplies the array. Nothing is
 * cached, so every createExtractors call asks that method again.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

public final class MediaExtractorsFactory implements ExtractorsFactory {
    /**
     * Indexes 0 through 13 map to the cases below in order; any other value, such as 14 or -1,
     * falls to WavExtractor.
     */
    public final int index;

    @Override
    public final Extractor[] createExtractors() {
        Extractor[] extractors;
        switch (this.index) {
        case 0:
            extractors = Ac3Extractor.a();
            break;
        case 1:
            extractors = Ac4Extractor.a();
            break;
        case 2:
            extractors = AdtsExtractor.a();
            break;
        case 3:
            extractors = AmrExtractor.a();
            break;
        case 4:
            // Index 4 takes its array from the ExtractorsFactory interface itself rather than from
            // an extractor class.
            extractors = ExtractorsFactory.a();
            break;
        case 5:
            extractors = FlacExtractor.a();
            break;
        case 6:
            extractors = FlvExtractor.a();
            break;
        case 7:
            extractors = FragmentedMp4Extractor.b();
            break;
        case 8:
            extractors = MatroskaExtractor.b();
            break;
        case 9:
            extractors = Mp3Extractor.b();
            break;
        case 10:
            extractors = Mp4Extractor.d();
            break;
        case 11:
            extractors = OggExtractor.a();
            break;
        case 12:
            extractors = PsExtractor.a();
            break;
        case 13:
            extractors = TsExtractor.a();
            break;
        default:
            extractors = WavExtractor.a();
        }

        return extractors;
    }

    public MediaExtractorsFactory(final int index) {
        this.index = index;
    }
}
