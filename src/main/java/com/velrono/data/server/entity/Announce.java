/*
 * Carries a single nullable numeric id and no other data.
 */
package com.velrono.data.server.entity;

public class Announce {
    public Long id;
}
