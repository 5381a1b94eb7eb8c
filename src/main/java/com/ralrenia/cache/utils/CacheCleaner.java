/*
 * Empties the app's internal and external cache folders by walking each tree depth-first, deleting
 * every file and subfolder but keeping the two top folders.
 */
package com.ralrenia.cache.utils;

import android.content.Context;

import java.io.File;

/**
 * Deletes what the app keeps in its cache folders.
 */
public final class CacheCleaner {
    private CacheCleaner() {
    }

    public static void clean(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // A null folder, such as an unavailable external cache, and a listFiles failure both yield
        // null and are skipped.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // A folder's contents are deleted first, because File.delete cannot remove a
                // non-empty folder.
                deleteContents(file);
            }
            file.delete();
        }
    }
}
