// Stand-in for the Baidu speech SDK's LoggerProxy (com.baidu.tts.chainofresponsibility.logger):
// writes to android.util.Log.
package com.baidu.tts.chainofresponsibility.logger;

import android.util.Log;

public class LoggerProxy {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
