/*
 * Implements PictureSelector's crop step without cropping. onStartCrop copies the source picture
 * byte for byte to the destination Uri, then reports to the fragment through onActivityResult as a
 * crop screen would. A failed copy reports RESULT_CANCELED with no data; a successful one reports
 * RESULT_OK with the destination under MediaStore.EXTRA_OUTPUT plus the option bundle.
 */
package picture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The crop step of a picture pick. No crop screen runs: the picked picture is handed back as the
 * crop result unchanged (copied to the output PictureSelector gives).
 */
public final class ImageCropEngine implements CropFileEngine {
    /**
     * Its bundle is merged into the success Intent as extras.
     */
    private final UCrop.Options options;

    public ImageCropEngine(UCrop.Options options) {
        this.options = options;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Context context = fragment.requireContext();
        // Both streams close when this block ends, before the result is reported, so the
        // destination is fully written when the fragment reads it.
        try (InputStream in = context.getContentResolver().openInputStream(srcUri);
             OutputStream out = context.getContentResolver().openOutputStream(destinationUri)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the copy.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            return;
        }
        fragment.onActivityResult(requestCode, Activity.RESULT_OK,
                new Intent().putExtra(MediaStore.EXTRA_OUTPUT, destinationUri).putExtras(options.getOptionBundle()));
    }
}
