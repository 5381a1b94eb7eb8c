// Stand-in for CameraX's SettableImageProxyBundle (camera-core is not served): the images of one capture request, by capture id.
package camera.pipeline;

import java.util.ArrayList;
import java.util.List;

public final class ProcessingRequest {
    public final List<Integer> captureIds;
    public final String tagBundleKey;
    public final List<ImageProxy> images = new ArrayList<>();

    public ProcessingRequest(List<Integer> captureIds, String tagBundleKey) {
        this.captureIds = captureIds;
        this.tagBundleKey = tagBundleKey;
    }

    public void addImage(ImageProxy image) {
        images.add(image);
    }
}
