/*
 * Data holder whose only content is a nullable Long id.
 */
package com.velrono.data.server.entity;

public class PlayRecord {
    public Long id;
}
