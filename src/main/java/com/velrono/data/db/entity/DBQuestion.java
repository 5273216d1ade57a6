/*
 * Row type whose only state is the Long key used by DBQuestionDao.
 */
package com.velrono.data.db.entity;

public class DBQuestion {
    public Long id;
}
