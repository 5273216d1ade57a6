/*
 * Answer listing intention courses, each with an int id and a name.
 */
package com.velrono.data.server.response;

import java.util.List;

public class IntentionCourseRes extends BaseRes {
    public List<IntentionCourse> data;

    public static class IntentionCourse {
        public int id;
        public String name;

        public IntentionCourse(int id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
