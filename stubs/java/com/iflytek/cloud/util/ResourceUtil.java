package com.iflytek.cloud.util;

import android.content.Context;

/**
 * Stand-in for the speech SDK (not served): names a voice resource; the stand-in's tone needs none.
 */
public class ResourceUtil {
    public enum RESOURCE_TYPE { assets }

    public static String generateResourcePath(Context context, RESOURCE_TYPE type, String path) {
        // path comes back as given, whereas the SDK builds a resource locator for the asset.
        return path;
    }
}
