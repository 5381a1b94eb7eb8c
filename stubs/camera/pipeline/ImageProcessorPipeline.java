// Stand-in for CameraX's CaptureProcessorPipeline (camera-core is not served): hands each captured image to the processor and closes once idle.
package camera.pipeline;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ImageProcessorPipeline {
    public interface CaptureProcessor {
        void process(ProcessingRequest request) throws Exception;
    }

    public final Object lock = new Object();
    public final CaptureProcessor captureProcessor;
    public CallbackToFutureAdapter.Completer closeCompleter;
    public TagDialogFragment captureBundle;
    public boolean closed;
    public boolean processing;

    public ImageProcessorPipeline(CaptureProcessor captureProcessor) {
        this.captureProcessor = captureProcessor;
    }

    /**
     * Completes the close future only once the pipeline is closed and idle; unlike CameraX's
     * pipeline, it closes no intermediate image reader first.
     */
    public void maybeClose() {
        CallbackToFutureAdapter.Completer completer = null;
        synchronized (lock) {
            if (closed && !processing) {
                completer = closeCompleter;
            }
        }
        if (completer != null) {
            completer.set(null);
        }
    }
}
