package com.ralrenia.cache.ui.page.main;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * The avatar picked from the album (or, through CameraResultListener, taken with the camera) goes
 * to the account page for upload.
 */
public class AlbumResultListener implements OnResultCallbackListener<LocalMedia> {
    public final UserMangerActivity activity;

    public AlbumResultListener(UserMangerActivity userMangerActivity) {
        this.activity = userMangerActivity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (!result.isEmpty()) {
            activity.updateAvatar(result.get(0).getAvailablePath());
        }
    }

    @Override
    public void onCancel() {
    }
}
