/*
 * Turns a numeric registration status into a Chinese user message: 211 and 230 each have their own
 * text, and every other status, 0 included, gets the generic failure text.
 */
package com.velrono.data.server.entity;

public class RegisterResult {
    public static String getMessage(int status) {
        switch (status) {
            case 211:
                return "手机号码格式不正确";
            case 230:
                return "验证码请求次数过多，请稍后再试";
            default:
                return "请求失败，请稍后再试";
        }
    }
}
