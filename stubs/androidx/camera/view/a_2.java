// Stand-in for CameraX's PreviewStreamStateObserver (camera-view is not served): publishes the preview's stream state.
package androidx.camera.view;

import androidx.lifecycle.MutableLiveData;

public final class a_2 {
    public final MutableLiveData<PreviewView.StreamState> streamState = new MutableLiveData<>(PreviewView.StreamState.IDLE);

    public void a(PreviewView.StreamState state) {
        if (state != streamState.getValue()) {
            streamState.postValue(state);
        }
    }
}
