/*
 * Registration answer that adds the User in data to the status and message.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.User;

public class RegisterRes extends BaseUserRes {
    public User data;
}
