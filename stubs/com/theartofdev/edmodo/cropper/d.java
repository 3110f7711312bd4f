// Stand-in for the image cropper's result reader, under the name that the files call.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.net.Uri;

public final class d {
    /** The cropped image's Uri from the crop screen's result, or null when there is none. */
    public static Uri a(Intent data) {
        return data == null ? null : data.getData();
    }
}
