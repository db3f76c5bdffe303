/*
 * Stand-in for Matisse (com.zhihu.matisse): where a captured photo is written and the
 * FileProvider authority that shares it with the camera.
 */
package com.zhihu.matisse.internal.entity;

/**
 * isPublic: write to the public Pictures folder, else to the app's own external Pictures folder.
 * directory, when given, is used instead of either.
 */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority) {
        this(isPublic, authority, null);
    }

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
