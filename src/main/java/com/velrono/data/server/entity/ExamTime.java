/*
 * Single nullable Long id, with no other fields or behaviour.
 */
package com.velrono.data.server.entity;

public class ExamTime {
    public Long id;
}
