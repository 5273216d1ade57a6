/*
 * SMS verification answer that adds nothing to the inherited status and message.
 */
package com.velrono.data.server.response;

public class SmsVerifyRes extends BaseUserRes {
}
