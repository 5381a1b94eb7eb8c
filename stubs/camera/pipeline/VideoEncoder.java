// Stand-in for CameraX's legacy VideoCapture (camera-core is not served): the audio encoding state its audio thread drains into the shared muxer.
package camera.pipeline;

import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoEncoder {
    public static final Config DEFAULT_CONFIG = new Config();

    public static final class Config {
    }

    public interface ErrorCallback {
        void onError(int error, String message, Throwable cause);
    }

    public final Object muxerLock = new Object();
    public final AtomicBoolean stopAudioRequested = new AtomicBoolean(false);
    public final AtomicBoolean muxerStarted = new AtomicBoolean(false);
    public final AtomicBoolean audioEncoderStopped = new AtomicBoolean(true);
    public final MediaCodec.BufferInfo audioBufferInfo = new MediaCodec.BufferInfo();
    public final MediaMuxer muxer;
    public MediaCodec audioEncoder;
    public AudioRecord audioRecorder;
    public int audioBufferSize;
    public volatile boolean audioRecording;
    public int audioTrackIndex = -1;
    public int videoTrackIndex = -1;

    public VideoEncoder(MediaMuxer muxer) {
        this.muxer = muxer;
    }

    /**
     * Writes one encoded audio buffer to the muxer once both tracks are added and the muxer runs,
     * releases the buffer, and answers whether it was the end of the stream.
     */
    public boolean writeAudioData(int bufferIndex) {
        ByteBuffer buffer = audioEncoder.getOutputBuffer(bufferIndex);
        if (buffer != null && audioTrackIndex >= 0 && videoTrackIndex >= 0 && audioBufferInfo.size > 0
                && muxerStarted.get()) {
            synchronized (muxerLock) {
                muxer.writeSampleData(audioTrackIndex, buffer, audioBufferInfo);
            }
        }
        audioEncoder.releaseOutputBuffer(bufferIndex, false);
        return (audioBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
    }
}
