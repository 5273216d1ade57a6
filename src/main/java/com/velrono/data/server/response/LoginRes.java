/*
 * Login answer whose capitalized Status and Data fields hold the User.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.User;

public class LoginRes {
    public int Status;
    public String message;
    public User Data;
}
