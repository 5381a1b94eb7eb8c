// Stand-in for CameraX's FutureCallback (camera-core is not served): Guava's FutureCallback under its renamed name.
package futures;

public interface FutureCallback<V> extends com.google.common.util.concurrent.FutureCallback<V> {
}
