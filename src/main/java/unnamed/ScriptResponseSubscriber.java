/*
 * Turns a run of consecutive JSON values in one Moshi reader into a Flowable source. Each
 * subscribe reads until END_DOCUMENT, decoding one DataResponse per pass with the fragment's
 * adapter, emitting every non-null result and then completing. Both variants run the same loop.
 * The reader is state shared with whoever created it, and the loop consumes it.
 */
package unnamed;

import com.selretix.chanjing.entity.DataResponse;
import com.selretix.chanjing.repo.script.ThinkResponse;
import com.selretix.chanjing.ui.script.ScriptLoadingFragment;
import com.squareup.moshi.JsonReader;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import java.io.IOException;

public final class ScriptResponseSubscriber implements FlowableOnSubscribe {
    public final int variant;
    public final ScriptLoadingFragment fragment;
    public final JsonReader reader;

    public ScriptResponseSubscriber(JsonReader jsonReader, ScriptLoadingFragment scriptLoadingFragment, int variant) {
        this.variant = variant;
        this.reader = jsonReader;
        this.fragment = scriptLoadingFragment;
    }

    @Override
    public final void subscribe(FlowableEmitter flowableEmitter) throws IOException {
        JsonReader jsonReader = this.reader;
        ScriptLoadingFragment scriptLoadingFragment = this.fragment;
        switch (this.variant) {
            case 0:
                // Each fromJson call consumes one whole value and moves the reader forward, so the
                // peek check eventually sees END_DOCUMENT.
                while (jsonReader.peek() != JsonReader.Token.END_DOCUMENT) {
                    DataResponse<ThinkResponse> dataResponse = (DataResponse) scriptLoadingFragment.getAdapter().fromJson(jsonReader);
                    // A JSON null decodes to null and is skipped, because RxJava rejects null
                    // items in onNext.
                    if (dataResponse != null) {
                        flowableEmitter.onNext(dataResponse);
                    }
                }
                // Reached only after the whole document is read. An IOException from peek or
                // fromJson leaves subscribe before this call.
                flowableEmitter.onComplete();
                return;
            default:
                while (jsonReader.peek() != JsonReader.Token.END_DOCUMENT) {
                    DataResponse<ThinkResponse> dataResponse2 = (DataResponse) scriptLoadingFragment.getAdapter().fromJson(jsonReader);
                    if (dataResponse2 != null) {
                        flowableEmitter.onNext(dataResponse2);
                    }
                }
                flowableEmitter.onComplete();
                return;
        }
    }
}
