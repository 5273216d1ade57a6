/*
 * Carries only the Long key that DBTimeKeeperBeanDao persists and assigns.
 */
package com.velrono.data.db.entity;

public class DBTimeKeeperBean {
    public Long id;
}
