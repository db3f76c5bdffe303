/*
 * Opens the Matisse picker for images or a single video, or starts the camera directly. On Android
 * 6.0 (API 23) and above it first asks for storage and camera permission. Each public entry goes
 * through AndPermission: when permission is granted it runs the matching picker or capture code,
 * and when it is denied it shows a short toast and opens nothing. Results reach the activity's
 * onActivityResult under the caller's request code. The camera path keeps the output file path in
 * a static field, so obtainTakePhotoResult must be called after the camera returns and before
 * another capture replaces that path.
 */
package com.prinenor.zhaocai.app.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 使用Matisse库来获取图片
 */
public class MatisseHelper {
    /**
     * Upper limit used when the caller gives none; the two-argument openSelectionForResult passes
     * it on.
     */
    public static final int DEFAULT_MAX_COUNT = 9;
    /** The file openTakePhotoInternal last asked the camera app to write the photo to. */
    private static String sTakePhotoPath;

    /**
     * Below API 23 there are no runtime permissions, so the picker opens at once. On denial the
     * activity gets no result at all, only the toast.
     */
    public static void openSelectionForResult(final Activity activity, final int maxSelectableCount, final int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(activity)
                    .runtime()
                    .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            openInternal(activity, maxSelectableCount, requestCode);
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            ToastUtil.showShortToast(activity, R.string.permission_denied);
                        }
                    })
                    .start();
        } else {
            openInternal(activity, maxSelectableCount, requestCode);
        }
    }

    /**
     * Same as above with up to DEFAULT_MAX_COUNT images, e.g. a user may tick at most 9.
     */
    public static void openSelectionForResult(final Activity activity, final int requestCode) {
        openSelectionForResult(activity, DEFAULT_MAX_COUNT, requestCode);
    }

    /**
     * Limits the picker to images and adds a camera tile to the grid (capture true). Photos from
     * that tile go through the app's FileProvider authority. The request code ties the picker's
     * result back to the caller.
     */
    private static void openInternal(Activity activity, int maxSelectableCount, int requestCode) {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(false)
                .theme(R.style.Matisse_Dracula)
                .maxSelectable(maxSelectableCount)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.prinenor.zhaocai.app.fileprovider"))
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(requestCode);
    }

    /**
     * Video counterpart of openSelectionForResult with the same permission flow, asking for the
     * same two permission groups.
     */
    public static void openVideoSelectionForResult(final Activity activity, final int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(activity)
                    .runtime()
                    .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            openVideoInternal(activity, requestCode);
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            ToastUtil.showShortToast(activity, R.string.permission_denied);
                        }
                    })
                    .start();
        } else {
            openVideoInternal(activity, requestCode);
        }

    }

    /**
     * At most one video can be picked, and there is no camera tile because capture is false.
     */
    private static void openVideoInternal(Activity activity, int requestCode) {
        Matisse.from(activity)
                .choose(MimeType.ofVideo())
                .showSingleMediaType(true)
                .countable(false)
                .theme(R.style.Matisse_Dracula)
                .maxSelectable(1)
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, "com.prinenor.zhaocai.app.fileprovider"))
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(requestCode);
    }

    /**
     * 打开拍照
     */
    public static void openTakePhotoInternal(final Activity activity, final int requestCode) {
        // Starts the camera app directly, without the picker grid in between.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(activity)
                    .runtime()
                    .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // MediaStoreCompat builds the capture intent and its output file from
                            // the strategy, so the strategy has to be set before dispatch.
                            MediaStoreCompat mMediaStoreCompat = new MediaStoreCompat(activity);
                            // 拍照媒体保存到到外部存储卡下
                            File externalCacheDir = null;
                            // When storage is mounted, photos go under a nested app folder on the
                            // external storage root. Otherwise externalCacheDir stays null and the
                            // fixed fallback path below is passed instead.
                            if (Environment.getExternalStorageState().equals(
                                    Environment.MEDIA_MOUNTED)) {
                                externalCacheDir = Environment.getExternalStorageDirectory();
                                LogUtil.e("Helper", "得到的根目录路径:" + externalCacheDir.toString());
                            }
                            if (externalCacheDir != null) {
                                externalCacheDir = new File(externalCacheDir, "com/prinenor/zhaocai/app/");
                                // mkdirs creates every missing parent along the nested path in one
                                // call.
                                if(!externalCacheDir.exists()){
                                    externalCacheDir.mkdirs();
                                }
                            }

                            // The third argument names the directory the photo is written in; the
                            // fallback string is used only when no mounted storage was found.
                            mMediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true, "com.prinenor.zhaocai.app.fileprovider", externalCacheDir != null ? externalCacheDir.toString() : "/mnt/sdcard/test"));
                            mMediaStoreCompat.dispatchCaptureIntent(activity, requestCode);
                            // Kept and logged after dispatch, which is when MediaStoreCompat sets
                            // the photo path.
                            sTakePhotoPath = mMediaStoreCompat.getCurrentPhotoPath();
                            LogUtil.e("helper",mMediaStoreCompat.getCurrentPhotoPath());
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            ToastUtil.showShortToast(activity, R.string.permission_denied);
                        }
                    })
                    .start();
        } else {
            // Below API 23 there is no permission prompt, and the two-argument strategy names no
            // directory.
            MediaStoreCompat mMediaStoreCompat = new MediaStoreCompat(activity);
            mMediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true, "com.prinenor.zhaocai.app.fileprovider"));
            mMediaStoreCompat.dispatchCaptureIntent(activity, requestCode);
            // Same bookkeeping as the granted branch, so obtainTakePhotoResult works on both
            // paths.
            sTakePhotoPath = mMediaStoreCompat.getCurrentPhotoPath();
        }
    }

    /**
     * The photo taken after openTakePhotoInternal, as a picker result for Matisse.obtainPathResult:
     * the camera app hands back no data, it only writes the file it was given. Null unless
     * resultCode is RESULT_OK and a capture was started.
     */
    public static Intent obtainTakePhotoResult(int resultCode) {
        // A cancelled capture, or no capture started yet in this process, gives null.
        if (resultCode != Activity.RESULT_OK || sTakePhotoPath == null) {
            return null;
        }
        // Example: a saved path p yields the list [p], and Matisse.obtainPathResult on the
        // returned Intent gives that same one-item list.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(sTakePhotoPath);
        return new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths);
    }
}
