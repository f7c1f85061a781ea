package com.iflytek.cloud;

/**
 * Stand-in for the speech SDK (not served): told the synthesizer's init result.
 */
public interface InitListener {
    void onInit(int code);
}
