// Stand-in for CameraX's ImageInfo (camera-core is not served): the metadata of one captured image; not the app's tag dialog.
package camera.pipeline;

public interface TagDialogFragment {
    TagBundle getTagBundle();
}
