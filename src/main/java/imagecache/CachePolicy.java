package imagecache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Disk caching for images fetched ahead of showing: the fetched data is kept.
 */
public final class CachePolicy {
    public static final DiskCacheStrategy PRELOAD = DiskCacheStrategy.DATA;

    private CachePolicy() {
    }
}
