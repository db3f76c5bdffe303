/*
 * Stand-in for OpenCV's JavaCameraView (org.opencv.android): the camera is a device that can't be
 * had here, so this is a plain SurfaceView that shows no frames.
 */
package org.opencv.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class JavaCameraView extends SurfaceView {

    public JavaCameraView(Context context) {
        super(context);
    }

    public JavaCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
