// Stand-in for media3-session's MediaBrowserImplBase (its internals are not usable here): a browser's controller side, holding the browser and its listener.
package androidx.media3.session;

public class MediaBrowserImplBase extends MediaControllerImplBase {
    public final MediaBrowser instance;
    public final MediaBrowser.Listener listener;

    public MediaBrowserImplBase(MediaBrowser instance, MediaBrowser.Listener listener) {
        this.instance = instance;
        this.listener = listener;
    }
}
