/*
 * Entity for DBHOMEWORK with a single nullable id set on insert.
 */
package com.velrono.data.db.entity;

public class DBHomework {
    public Long id;
}
