// Stand-in for media3-session's MediaLibraryService (its internals are not usable here): the parameters of a library request.
package androidx.media3.session;

import android.os.Bundle;

public class MediaLibraryService {
    public static final class LibraryParams {
        public final Bundle extras;

        public LibraryParams(Bundle extras) {
            this.extras = extras;
        }
    }
}
