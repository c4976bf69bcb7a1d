package com.quabelio.missyouphotoframe;

import android.graphics.Bitmap;

/**
 * Constants, and the photo being framed as it goes from the start screen to the crop and edit
 * screens.
 */
public class AppConstants {
    /**
     * Copied from appName once, when this class loads; later changes to appName don't follow.
     */
    public static String appFolder = AppConfig.appName;
    public static String marketUrl = "market://details?id=com.quabelio.missyouphotoframe";
    public static Bitmap sourceBitmap;
}
