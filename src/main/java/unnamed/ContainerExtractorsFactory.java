/*
 * Media3 ExtractorsFactory that does not probe several formats but returns extractors for one
 * container type, fixed at construction. Every extractor it builds gets the same subtitle parser
 * factory.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.TsExtractor;

/**
 * Creates extractors based on the container type.
 */
/**
 * 按照容器类型，创建对应 Extractors 场景。
 */
public final class ContainerExtractorsFactory implements ExtractorsFactory {

  /**
   * Handed to whichever extractor is built, so subtitle tracks in the stream are parsed with this
   * factory.
   */
  public final SubtitleParser.Factory subtitleParserFactory;
  public final int containerType;

  public ContainerExtractorsFactory(SubtitleParser.Factory subtitleParserFactory, int containerType) {
    this.containerType = containerType;
    this.subtitleParserFactory = subtitleParserFactory;
  }

  @Override
  public Extractor[] createExtractors() {
    // 0: fragmented MP4, 1: Matroska, 2: MP4, anything else: MPEG-TS
    switch (containerType) {
      case 0:
        return FragmentedMp4Extractor.a(subtitleParserFactory);
      case 1:
        return MatroskaExtractor.a(subtitleParserFactory);
      case 2:
        return Mp4Extractor.c(subtitleParserFactory);
      default:
        return TsExtractor.b(subtitleParserFactory);
    }
  }
}
