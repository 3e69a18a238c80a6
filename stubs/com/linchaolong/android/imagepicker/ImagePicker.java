// Stand-in for imagepicker 1.5 (not served on Maven Central): starts the system pick / capture intents and hands the image back, with no crop screen.
package com.linchaolong.android.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;

public class ImagePicker {

    private static final int REQUEST_GALLERY = 201;
    private static final int REQUEST_CAMERA = 202;
    private Callback callback;
    private Uri cameraUri;

    public void startGallery(Fragment fragment, Callback callback) {
        this.callback = callback;
        fragment.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY);
    }

    public void startCamera(Fragment fragment, Callback callback) {
        this.callback = callback;
        cameraUri = Uri.fromFile(new File(fragment.getActivity().getCacheDir(), "camera.jpg"));
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri), REQUEST_CAMERA);
    }

    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA)) {
            return;
        }
        Uri uri = requestCode == REQUEST_GALLERY ? data.getData() : cameraUri;
        callback.onPickImage(uri);
        // No crop step: onCropImage gets the uncropped image, where imagepicker passes the cropped
        // one.
        callback.onCropImage(uri);
    }

    public void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        // The stand-in asks for no permission, so there is nothing to resume here.
    }

    public abstract static class Callback {
        public abstract void onPickImage(Uri imageUri);

        public void onCropImage(Uri imageUri) {
        }
    }
}
