/*
 * Turns a series of concatenated JSON values into a Flowable of responses for
 * ScriptResultActivity. subscribe reads values one after another from the stored JsonReader and
 * decodes each with the activity's JSON adapter. It emits only the responses whose data is
 * present, then completes once the reader reports the end of the document. Both modes run the same
 * loop.
 */
package unnamed;

import com.selretix.chanjing.entity.DataResponse;
import com.selretix.chanjing.repo.script.ThinkResponse;
import com.selretix.chanjing.ui.script.ScriptResultActivity;
import com.squareup.moshi.JsonReader;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import java.io.IOException;

public final class ThinkResponseSubscriber implements FlowableOnSubscribe {
    public final int mode;
    public final JsonReader reader;
    public final ScriptResultActivity activity;

    public ThinkResponseSubscriber(final JsonReader reader, final ScriptResultActivity activity, final int mode) {
        this.mode = mode;
        this.reader = reader;
        this.activity = activity;
    }

    @Override
    public final void subscribe(final FlowableEmitter flowableEmitter) throws IOException {
        final ScriptResultActivity activity = this.activity;
        final JsonReader reader = this.reader;
        switch (mode) {
            case 0:
                // Each fromJson call consumes one top-level value, which is what advances the
                // loop. A null result, or one with null data, is skipped rather than ending the
                // stream.
                while (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                    final DataResponse<ThinkResponse> dataResponse = (DataResponse) activity.getJsonAdapter().fromJson(reader);
                    if ((dataResponse != null ? dataResponse.getData() : null) != null) {
                        flowableEmitter.onNext(dataResponse);
                    }
                }
                // Completion is signalled only after END_DOCUMENT. An IOException from peek or
                // fromJson leaves the method before this line.
                flowableEmitter.onComplete();
                return;
            default:
                while (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                    final DataResponse<ThinkResponse> dataResponse = (DataResponse) activity.getJsonAdapter().fromJson(reader);
                    if ((dataResponse != null ? dataResponse.getData() : null) != null) {
                        flowableEmitter.onNext(dataResponse);
                    }
                }
                flowableEmitter.onComplete();
                return;
        }
    }
}
