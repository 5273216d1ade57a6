/*
 * Role answer whose nested object holds a single int role.
 */
package com.velrono.data.server.response;

public class UserRoleRes extends BaseRes {
    public UserRole data;

    public static class UserRole {
        public int role;
    }
}
