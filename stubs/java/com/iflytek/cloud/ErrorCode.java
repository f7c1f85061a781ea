package com.iflytek.cloud;

/**
 * Stand-in for the speech SDK (not served): result codes.
 */
public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int ERROR_INVALID_PARAM = 1;
    public static final int ERROR_FILE_ACCESS = 2;
}
