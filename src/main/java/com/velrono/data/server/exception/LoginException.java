/*
 * Checked exception that keeps the numeric status of a failed login next to its message and
 * returns it from getStatus.
 */
package com.velrono.data.server.exception;

public class LoginException extends Exception {
    private final int status;

    public LoginException(int status, String message) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
