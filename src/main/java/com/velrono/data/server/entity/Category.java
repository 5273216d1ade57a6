/*
 * Pairs a numeric id with a name, and the no-argument constructor leaves id at 0 and name null.
 */
package com.velrono.data.server.entity;

/**
 * A course category, read from the server API and kept in the local database.
 */
public class Category {
    public long id;
    public String name;

    public Category() {
    }

    public Category(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
