// Stand-in for the code's repackaged subsampling-scale-image-view ImageSource
// (com.android.lib.view.scaleview): hands on to the served
// com.davemorrissey.labs.subscaleview.ImageSource (3.5.0).
package com.android.lib.view.scaleview;

public final class ImageSource {
    final com.davemorrissey.labs.subscaleview.ImageSource source;

    private ImageSource(com.davemorrissey.labs.subscaleview.ImageSource source) {
        this.source = source;
    }

    /** A URI, or a plain file path. */
    public static ImageSource uri(String uri) {
        return new ImageSource(com.davemorrissey.labs.subscaleview.ImageSource.uri(uri));
    }
}
