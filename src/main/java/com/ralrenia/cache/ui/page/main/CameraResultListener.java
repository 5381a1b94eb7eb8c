package com.ralrenia.cache.ui.page.main;

/**
 * The avatar taken with the camera goes to the account page for upload, as a picked one does.
 */
public final class CameraResultListener extends AlbumResultListener {

    public CameraResultListener(UserMangerActivity userMangerActivity) {
        super(userMangerActivity);
    }
}
