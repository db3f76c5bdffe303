/*
 * Shrinks an image in two stages before writing it out. A power-of-two sample during decoding
 * keeps memory low, then an exact scale brings the long side down to MAX_SIDE. Every failure
 * returns null, never the source path.
 */
package com.prinenor.zhaocai.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.prinenor.zhaocai.app.application.ClientApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：上传前把图片缩小并存成临时 JPEG。HttpEngine 在请求结束后删除返回的文件，所以这里总是写
 * 一个新的临时文件，从不返回原图路径。
 */
public class PhotoUtil {
    private static final String TAG = "PhotoUtil";
    /**
     * 压缩后长边的最大像素
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * Returns the path of a compressed copy in the cache folder, or null when the path is empty
     * or the file can't be decoded or written.
     */
    public static String compress(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass reads the image's size without allocating pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving again still leaves at least MAX_SIDE. For a 4000 px
        // long side, 4000/2 = 2000 ≥ 1280 gives sample 2, and 4000/4 = 1000 stops, so decoding
        // yields about 2000 px.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Scales to exactly MAX_SIDE on the long side, keeping the aspect ratio: 2000x1500 gives
        // scale 0.64 and 1280x960.
        if (longSide > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap can return the same object, and recycling it then would free the
            // bitmap still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        FileOutputStream out = null;
        try {
            File temp = File.createTempFile("upload_", ".jpg", ClientApplication.instance().getCacheDir());
            out = new FileOutputStream(temp);
            // A failed compress deletes the partly written file so no broken temp file is left
            // behind.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                temp.delete();
                return null;
            }
            return temp.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.e(TAG, "压缩图片失败" + e.getMessage());
            return null;
        } finally {
            // Recycled on every exit from the try, after compress has finished with it.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
