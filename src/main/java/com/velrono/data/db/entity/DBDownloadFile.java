/*
 * Entity for DBDOWNLOAD_FILE: only a nullable id, assigned on insert.
 */
package com.velrono.data.db.entity;

public class DBDownloadFile {
    public Long id;
}
