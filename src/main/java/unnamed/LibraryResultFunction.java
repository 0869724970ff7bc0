/*
 * Adapts a captured controller, library session, media id and library params into a Guava
 * AsyncFunction. A LibraryResult from an earlier future can then be chained into a further future.
 */
package unnamed;

import androidx.media3.session.LibraryResult;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class LibraryResultFunction implements AsyncFunction {
    public final MediaSession.ControllerInfo controllerInfo;
    public final MediaLibraryService.MediaLibrarySession librarySession;
    public final String mediaId;
    public final MediaLibraryService.LibraryParams params;

    public LibraryResultFunction(MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String str, MediaLibraryService.LibraryParams libraryParams) {
        this.controllerInfo = controllerInfo;
        this.librarySession = mediaLibrarySession;
        this.mediaId = str;
        this.params = libraryParams;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // The input must be a LibraryResult; any other type throws ClassCastException before the
        // call.
        return MediaLibraryService.MediaLibrarySession.Callback.a(this.controllerInfo, this.librarySession, this.mediaId, this.params, (LibraryResult) obj);
    }
}
