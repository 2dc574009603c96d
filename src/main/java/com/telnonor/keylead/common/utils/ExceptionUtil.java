package com.telnonor.keylead.common.utils;

public class ExceptionUtil {

    /**
     * Recursively follows the causes of an exception and returns the message of the root cause
     * @param ex The exception to get the message of
     * @return The message of the root cause, or an empty string if it has none
     */
    public static String getErrorMessage(Throwable ex){
        // ex must not be null. Outer messages are ignored, even when the root cause has no message
        // and "" is returned.
        if (ex.getCause() == null)
            return ex.getMessage() != null ? ex.getMessage() : "";
        else
            return getErrorMessage(ex.getCause());
    }
}
