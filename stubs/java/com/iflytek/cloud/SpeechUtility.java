package com.iflytek.cloud;

import android.content.Context;

/**
 * Stand-in for the speech SDK (not served): start-up; the stand-in needs no app id or engine.
 */
public class SpeechUtility {
    private SpeechUtility() {
    }

    /**
     * params and context are ignored here, whereas the SDK takes its app id from params.
     */
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
