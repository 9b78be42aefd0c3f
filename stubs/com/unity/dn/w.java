package com.unity.dn;

import android.app.Activity;

/**
 * Plain stand-in for a host-engine hook that the splash activity calls before its onCreate. The
 * engine is not part of this library's build, so the hook has nothing to do here.
 */
public class w {
    public static void r(Activity activity) {
    }
}
