// Stand-in for the image cropper's result reader and the crop screen's request code.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    /** The cropped image's Uri from the crop screen's result, or null when there is none. */
    public static Uri getActivityResult(Intent data) {
        // Reads the Intent's data Uri here; the library instead returns an ActivityResult carried
        // in the Intent's extras.
        return data == null ? null : data.getData();
    }
}
