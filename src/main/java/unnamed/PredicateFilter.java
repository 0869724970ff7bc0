/*
 * Guava Predicate that runs one of ten tests on its argument, chosen by the kind given at
 * construction. Each test expects a different argument type, so a caller must pass the type that
 * matches the kind or the cast throws ClassCastException.
 */
package unnamed;

import androidx.media3.container.MdtaMetadataEntry;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.extractor.GaplessInfoHolder;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.InternalFrame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;

import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

public final class PredicateFilter implements Predicate {
    public final int kind;

    public PredicateFilter(int kind) {
        this.kind = kind;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        switch (this.kind) {
            case 0:
                // True when the string in field c has no char with code 36, since indexOf returns
                // -1 only in that case.
                return ((ClassPath.ClassInfo) obj).c.indexOf(36) == -1;
            case 1:
                // Kinds 1 to 8 return whatever the named static method returns for the cast
                // argument.
                return DefaultPreloadManager.k((DefaultPreloadManager.PreloadStatus) obj);
            case 2:
                return GaplessInfoHolder.a((CommentFrame) obj);
            case 3:
                return GaplessInfoHolder.b((InternalFrame) obj);
            case 4:
                return HttpDataSource.a((String) obj);
            case 5:
                return Mp3Extractor.a((TextInformationFrame) obj);
            case 6:
                return Mp4Extractor.f((MdtaMetadataEntry) obj);
            case 7:
                return Mp4Extractor.b((MdtaMetadataEntry) obj);
            case 8:
                return Mp4Extractor.e((MdtaMetadataEntry) obj);
            // Any kind outside 0 to 8 treats the argument as a Class and accepts only interfaces.
            default:
                return ((Class) obj).isInterface();
        }
    }
}
