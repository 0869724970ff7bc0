// Stands in for the face SDK's wishverify.Verifier (vendor SDK, not served). The SDK is not rebuilt: a
// verification cannot run here, and both entry points only log that it is not available.
package wishverify;

import android.util.Log;

public class Verifier {
    public void verify() {
        Log.w("Verifier", "face verification is not available in this build");
    }

    public static void handle(Verifier verifier) {
        verifier.verify();
    }
}
