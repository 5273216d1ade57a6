/*
 * Base for user answers: a flat int status and message, unlike BaseRes's nested object.
 */
package com.velrono.data.server.response;

public class BaseUserRes {
    public int status;
    public String message;
}
