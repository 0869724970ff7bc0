/*
 * Wraps a Moshi JsonReader in an RxJava Action so that running the action closes the reader. An
 * IOException from close passes out of run unchanged.
 */
package unnamed;

import com.squareup.moshi.JsonReader;

import io.reactivex.rxjava3.functions.Action;

import java.io.IOException;

public final class CloseableAction implements Action {
    public final JsonReader reader;
    // Selects which captured call run() makes.
    public final int classId;

    public CloseableAction(JsonReader jsonReader, int classId) {
        this.classId = classId;
        this.reader = jsonReader;
    }

    @Override
    public final void run() throws IOException {
        // classId 0, 1, 2 and every other value all reach the same close call, so the chosen
        // branch does not change what run does.
        switch (this.classId) {
            case 0:
                this.reader.close();
                return;
            case 1:
                this.reader.close();
                return;
            case 2:
                this.reader.close();
                return;
            default:
                this.reader.close();
                return;
        }
    }
}
