/*
 * Handles the result of opening a processing capture session: a failure is logged and closes the
 * session, and success does nothing.
 */
package app.dispatch;

import camera.pipeline.Logger;
import futures.FutureCallback;

public final class SessionOpenCallback implements FutureCallback
{
    public SessionOpenCallback(final SessionProcessor session) {
        this.session = session;
    }
    
    @Override
    public void onFailure(final Throwable throwable) {
        Logger.error("ProcessingCaptureSession", "open session failed ", throwable);
        // Closing after the log releases the session that failed to open.
        this.session.close();
    }
    
    @Override
    public void onSuccess(final Object o) {
        final Void result = (Void)o;
    }
    
    public final SessionProcessor session;
}
