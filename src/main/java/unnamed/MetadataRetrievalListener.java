/*
 * One object serves as both the prepared and the failure listener of a retrieval task. It forwards
 * each callback, along with the captured MetadataRetrieverInternal, to static methods on that
 * class.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.MetadataRetrieverInternal;
import androidx.media3.exoplayer.source.TrackGroupArray;

public final class MetadataRetrievalListener implements MetadataRetrieverInternal.RetrievalTask.OnPreparedListener, MetadataRetrieverInternal.RetrievalTask.OnFailureListener {
    public final MetadataRetrieverInternal retriever;

    public MetadataRetrievalListener(MetadataRetrieverInternal metadataRetrieverInternal) {
        this.retriever = metadataRetrieverInternal;
    }

    @Override // androidx.media3.exoplayer.MetadataRetrieverInternal.RetrievalTask.OnFailureListener
    public void onFailure(Exception exc) {
        // The failure exception is passed on as received, paired with the retriever it belongs to.
        MetadataRetrieverInternal.c(this.retriever, exc);
    }

    @Override // androidx.media3.exoplayer.MetadataRetrieverInternal.RetrievalTask.OnPreparedListener
    public void onPrepared(TrackGroupArray trackGroupArray, Timeline timeline) {
        // The track groups and timeline from preparation are passed on unchanged, together with
        // the retriever.
        MetadataRetrieverInternal.b(this.retriever, trackGroupArray, timeline);
    }
}
