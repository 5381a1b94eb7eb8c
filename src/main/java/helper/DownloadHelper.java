package helper;

import com.ralrenia.cache.PlayerApplication;

import java.io.File;

/**
 * Movies saved on the device: one file per movie id in the app's "download" folder.
 */
public final class DownloadHelper {
    private DownloadHelper() {
    }

    public static boolean isDownloaded(String movieId) {
        File dir = PlayerApplication.appContext.getExternalFilesDir("download");
        return movieId != null && dir != null && new File(dir, movieId + ".mp4").isFile();
    }
}
