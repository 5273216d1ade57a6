/*
 * Checked exception that pairs a message with an int code, which ServerApiImpl fills with the HTTP
 * status.
 */
package com.velrono.data.server.exception;

public class NetworkException extends Exception {
    private final int code;

    public NetworkException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
