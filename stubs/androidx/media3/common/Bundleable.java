// Stand-in for media3's Bundleable (removed from media3-common in 1.4): an object that writes itself to a Bundle, and a creator that reads it back.
package androidx.media3.common;

import android.os.Bundle;

public interface Bundleable {
    Bundle toBundle();

    interface Creator<T> {
        T fromBundle(Bundle bundle);
    }
}
