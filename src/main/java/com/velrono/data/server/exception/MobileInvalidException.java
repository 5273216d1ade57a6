/*
 * Checked exception with a message only and no numeric status.
 */
package com.velrono.data.server.exception;

public class MobileInvalidException extends Exception {
    public MobileInvalidException(String message) {
        super(message);
    }
}
