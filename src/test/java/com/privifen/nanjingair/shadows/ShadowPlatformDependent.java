/*
 * Robolectric shadow, matched to the rx class by name, whose static method returns
 * Build.VERSION.SDK_INT as read inside the sandbox, which is the level set by the test's config.
 */
package com.privifen.nanjingair.shadows;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 reads android.os.Build$VERSION through the system class loader, whose unsandboxed copy
 * cannot initialise under Robolectric; this answers with the sandbox's SDK level instead.
 */
@Implements(className = "rx.internal.util.PlatformDependent")
public class ShadowPlatformDependent {
    @Implementation
    protected static int resolveAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
