/*
 * Wraps one nullable Long id and nothing else.
 */
package com.velrono.data.server.entity;

public class VideoLog {
    public Long id;
}
