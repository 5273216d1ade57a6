/*
 * Holds only a boxed id, which stays null until something sets it.
 */
package com.velrono.data.server.entity;

public class Course {
    public Long id;
}
