/*
 * Holds only the nullable database key that DBLessonDao reads and assigns.
 */
package com.velrono.data.db.entity;

public class DBLesson {
    public Long id;
}
