/*
 * A Guava Supplier that defers a SessionToken.b call, using the captured context, name, legacy
 * session token and controller, until get() runs. Each get() makes a new call, and nothing is
 * cached.
 */
package unnamed;

import android.content.Context;

import androidx.media3.session.SessionToken;
import androidx.media3.session.legacy.MediaControllerCompat;
import androidx.media3.session.legacy.MediaSessionCompat;

import com.google.common.base.Supplier;

public final class SessionTokenSupplier implements Supplier {
    public final Context context;
    /**
     * Passed unchanged as the second argument of SessionToken.b.
     */
    public final String name;
    public final MediaSessionCompat.Token token;
    public final MediaControllerCompat controller;

    public SessionTokenSupplier(Context context, String str, MediaSessionCompat.Token token, MediaControllerCompat mediaControllerCompat) {
        this.context = context;
        this.name = str;
        this.token = token;
        this.controller = mediaControllerCompat;
    }

    @Override
    public final Object get() {
        return SessionToken.b(this.context, this.name, this.token, this.controller);
    }
}
