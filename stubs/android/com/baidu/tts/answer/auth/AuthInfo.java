// Stand-in for the Baidu speech SDK's AuthInfo (com.baidu.tts.answer.auth): the result of the
// licence check. The stand-in licence check always refuses.
package com.baidu.tts.answer.auth;

public class AuthInfo {
    private final boolean success;

    public AuthInfo(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
