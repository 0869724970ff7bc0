/*
 * Runs one of two static ComputableLiveData routines on the captured instance when executed as a
 * Runnable: kind 0 calls a, and every other kind calls b.
 */
package unnamed;

import androidx.lifecycle.ComputableLiveData;

public final class ComputableLiveDataRunner implements Runnable {
    public final int kind;
    public final ComputableLiveData data;

    public ComputableLiveDataRunner(ComputableLiveData data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ComputableLiveData data = this.data;
        switch (kind) {
            case 0:
                ComputableLiveData.a(data);
                break;
            default:
                ComputableLiveData.b(data);
                break;
        }
    }
}
