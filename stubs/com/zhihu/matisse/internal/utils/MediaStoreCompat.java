/*
 * Stand-in for Matisse (com.zhihu.matisse): starts the camera app with a FileProvider Uri to a
 * new file and remembers that file's path.
 */
package com.zhihu.matisse.internal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Camera capture helper. The photo path is chosen when the capture is dispatched; the camera
 * is only started when an app on the device answers ACTION_IMAGE_CAPTURE.
 */
public class MediaStoreCompat {
    private final Activity mActivity;
    private CaptureStrategy mCaptureStrategy;
    private String mCurrentPhotoPath;

    public MediaStoreCompat(Activity activity) {
        mActivity = activity;
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        mCaptureStrategy = strategy;
    }

    /**
     * Picks a new file named after the current time in the strategy's folder and asks the camera
     * app to write the photo there; the result comes to the activity under requestCode.
     */
    public void dispatchCaptureIntent(Context context, int requestCode) {
        File photoFile = new File(captureDirectory(context), new SimpleDateFormat("'JPEG_'yyyyMMdd_HHmmss'.jpg'",
                Locale.US).format(new Date()));
        mCurrentPhotoPath = photoFile.getAbsolutePath();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        File parent = photoFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        String authority = mCaptureStrategy != null ? mCaptureStrategy.authority : context.getPackageName() + ".fileprovider";
        Uri photoUri = FileProvider.getUriForFile(mActivity, authority, photoFile);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivityForResult(captureIntent, requestCode);
    }

    public String getCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }

    private File captureDirectory(Context context) {
        if (mCaptureStrategy != null && mCaptureStrategy.directory != null) {
            return new File(mCaptureStrategy.directory);
        }
        File directory = null;
        if (mCaptureStrategy != null && mCaptureStrategy.isPublic) {
            directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        if (directory == null) {
            directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        return directory != null ? directory : new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
    }
}
