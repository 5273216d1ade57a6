/*
 * Row type with one nullable Long key, filled by DBHomeworkOptionDao.
 */
package com.velrono.data.db.entity;

public class DBHomeworkOption {
    public Long id;
}
