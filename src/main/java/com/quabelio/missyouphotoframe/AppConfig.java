package com.quabelio.missyouphotoframe;

import android.net.Uri;

/**
 * App-wide settings, and the paths handed from one screen to the next.
 */
public class AppConfig {
    /**
     * The app's name in share texts, and the folder under external storage where pictures are
     * saved and listed.
     */
    public static String appName = "Miss You Photo Frame";
    /**
     * The store's app-details address; callers append a package name where they need one.
     */
    public static String storeUrl = "https://play.google.com/store/apps/details?id=";
    /**
     * Joined once when the class loads, so a later change to appName does not reach it; the share
     * menu puts storeUrl right after it.
     */
    public static String shareText = "Frame your photos with " + appName + ": ";
    public static String moreAppsUrl = "https://play.google.com/store/apps/developer?id=Quabelio";
    /**
     * Paths inside the app's assets, not resource ids.
     */
    public static String titleFont = "fonts/title.ttf";
    public static String previewTitleFont = "fonts/preview_title.ttf";
    /**
     * The picture CreationZoom shows.
     */
    public static Uri zoomImageUri;
    /**
     * The picture saved last, shown by Save_PreViewActivity.
     */
    public static String savedImagePath;
}
