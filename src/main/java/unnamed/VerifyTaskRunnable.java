/*
 * Defers one of two calls on a Verifier into a Runnable: kind 0 calls the instance verify method,
 * and any other kind passes the verifier to the static handle method.
 */
package unnamed;

import wishverify.Verifier;

public final class VerifyTaskRunnable implements Runnable {
    public final int kind;
    public final Verifier verifier;

    public VerifyTaskRunnable(Verifier verifier, int kind) {
        this.kind = kind;
        this.verifier = verifier;
    }

    @Override
    public final void run() {
        Verifier verifier = this.verifier;
        switch (this.kind) {
            case 0:
                verifier.verify();
                return;
            default:
                Verifier.handle(verifier);
                return;
        }
    }
}
