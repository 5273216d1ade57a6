/*
 * Single-field row type whose Long id DBLiveClassDao binds, reads and assigns.
 */
package com.velrono.data.db.entity;

public class DBLiveClass {
    public Long id;
}
