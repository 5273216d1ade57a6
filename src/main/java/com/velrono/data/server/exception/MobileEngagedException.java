/*
 * Checked exception that carries only a message and no code.
 */
package com.velrono.data.server.exception;

public class MobileEngagedException extends Exception {
    public MobileEngagedException(String message) {
        super(message);
    }
}
