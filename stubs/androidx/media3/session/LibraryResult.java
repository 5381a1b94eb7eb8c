// Stand-in for media3-session's LibraryResult (its internals are not usable here): a library request's result code and the media items it returns.
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LibraryResult implements Bundleable {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_ERROR_BAD_VALUE = -3;

    public final int resultCode;
    public final List<MediaItem> items;

    public LibraryResult(int resultCode, List<MediaItem> items) {
        this.resultCode = resultCode;
        this.items = items;
    }

    /**
     * Writes only the result code and items, while media3's LibraryResult also bundles completion
     * time and library params.
     */
    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("resultCode", resultCode);
        ArrayList<Bundle> itemBundles = new ArrayList<>();
        for (MediaItem item : items) {
            itemBundles.add(item.toBundle());
        }
        bundle.putParcelableArrayList("items", itemBundles);
        return bundle;
    }

    public static LibraryResult a(Bundle bundle) {
        return new LibraryResult(bundle.getInt("resultCode"), Collections.emptyList());
    }

    public static LibraryResult b(Bundle bundle) {
        List<MediaItem> items = new ArrayList<>();
        ArrayList<Bundle> itemBundles = bundle.getParcelableArrayList("items");
        if (itemBundles != null) {
            for (Bundle itemBundle : itemBundles) {
                items.add(MediaItem.fromBundle(itemBundle));
            }
        }
        return new LibraryResult(bundle.getInt("resultCode"), items);
    }
}
