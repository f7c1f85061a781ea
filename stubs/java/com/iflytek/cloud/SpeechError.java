package com.iflytek.cloud;

/**
 * Stand-in for the speech SDK (not served): a synthesis error; a synthesis that worked reports
 * null instead.
 */
public class SpeechError extends Exception {
}
