/*
 * Session task that stores a String, two ints and LibraryParams. When run, it casts the session to
 * MediaLibrarySessionImpl and returns MediaSessionStub.n1's result, so a non-library session
 * throws ClassCastException.
 */
package androidx.media3.session;

public final class LibraryParamsSessionTask implements MediaSessionStub.SessionTask {
    public final int arg1;
    public final int arg2;
    public final String stringArg;
    public final MediaLibraryService.LibraryParams params;

    /**
     * Constructor order is arg2, stringArg, arg1, params, but n1 receives stringArg, arg2, arg1,
     * params. Swapping the two ints changes which value n1 sees in each position.
     */
    public LibraryParamsSessionTask(int arg2, String stringArg, int arg1, MediaLibraryService.LibraryParams libraryParams) {
        this.arg2 = arg2;
        this.stringArg = stringArg;
        this.arg1 = arg1;
        this.params = libraryParams;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        String stringArg = this.stringArg;
        int arg1 = this.arg1;
        return MediaSessionStub.n1(stringArg, this.arg2, arg1, this.params, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
    }
}
