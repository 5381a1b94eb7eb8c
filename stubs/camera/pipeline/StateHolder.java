// Stand-in for a CameraX holder whose default value TaskDispatcher reads (camera-core is not served).
package camera.pipeline;

public final class StateHolder {
    public static final Value DEFAULT = new Value();

    public static final class Value {
    }
}
