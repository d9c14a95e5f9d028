// Stand-in for the Baidu speech SDK's TimeoutLevel (com.baidu.tts.enums): network time-outs.
package com.baidu.tts.enums;

public enum TimeoutLevel {
    DEFAULT(6000);

    private final int millis;

    TimeoutLevel(int millis) {
        this.millis = millis;
    }

    public int getMillis() {
        return millis;
    }
}
