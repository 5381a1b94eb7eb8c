package com.ralrenia.cache.bean;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * An image address as a Glide model.
 */
public class ImageModel extends GlideUrl {
    public ImageModel(String url) {
        super(url);
    }
}
