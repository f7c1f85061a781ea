package com.iflytek.cloud;

/**
 * Stand-in for the speech SDK (not served): a synthesis result; its code is ErrorCode.SUCCESS
 * when synthesis worked.
 */
public class SpeechError extends Exception {
    public SpeechError(int errorCode, String description) {
        super(description + " (" + errorCode + ")");
    }
}
