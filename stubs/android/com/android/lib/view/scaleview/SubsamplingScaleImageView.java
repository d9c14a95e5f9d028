// Stand-in for the code's repackaged subsampling-scale-image-view
// (com.android.lib.view.scaleview): the served com.davemorrissey.labs.subscaleview view (3.5.0),
// taking this package's ImageSource; its five-method OnImageEventListener is the served one's.
package com.android.lib.view.scaleview;

import android.content.Context;
import android.util.AttributeSet;

public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {

    public interface OnImageEventListener
            extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.OnImageEventListener {
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setImage(ImageSource imageSource) {
        setImage(imageSource.source);
    }
}
