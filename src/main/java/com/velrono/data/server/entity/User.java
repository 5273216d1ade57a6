/*
 * Account record with identity strings, two flags and a numeric role, where only role 1 makes
 * isTeacher return true.
 */
package com.velrono.data.server.entity;

public class User {
    public long Id;
    public String Name;
    public String Passport;
    public String mob;
    public String sec;
    public boolean isDefault;
    public boolean isLogin;
    public int userRole;

    public boolean isTeacher() {
        return userRole == 1;
    }
}
