// Stand-in for CameraX's TagBundle (camera-core is not served): the capture tags an image carries.
package camera.pipeline;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class TagBundle {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public TagBundle(Map<String, ?> tags) {
        this.tags.putAll(tags);
    }

    public Set<String> listKeys() {
        return tags.keySet();
    }

    public Object getTag(String key) {
        return tags.get(key);
    }
}
