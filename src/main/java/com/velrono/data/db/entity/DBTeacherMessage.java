/*
 * Entity holding just the nullable _id key managed by DBTeacherMessageDao.
 */
package com.velrono.data.db.entity;

public class DBTeacherMessage {
    public Long id;
}
