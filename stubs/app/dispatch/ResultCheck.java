// Stand-in for a CameraX Camera2CapturePipeline result check (camera-camera2 is not served): kind 2 accepts a result once auto-exposure has converged.
package app.dispatch;

import capturemeta.CaptureState;

public final class ResultCheck {
    public final int kind;

    public ResultCheck(int kind) {
        this.kind = kind;
    }

    public boolean check(CaptureState state) {
        return CaptureFlow.CONVERGED_STATES.contains(state);
    }
}
