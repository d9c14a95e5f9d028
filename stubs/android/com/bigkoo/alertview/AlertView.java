// Stand-in for Android-AlertView (com.bigkoo.alertview), of which the code uses only the
// CallBack that a dialog's checkbox reports to.
package com.bigkoo.alertview;

public class AlertView {

    public interface CallBack {
        void setChecked(boolean isChecked);
    }
}
