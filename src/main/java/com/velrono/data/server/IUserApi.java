/*
 * Declares account operations: sending SMS codes, logging in, registering, changing passwords,
 * binding phones, and reading or updating user info. Every call returns an RxJava Observable
 * except login, which returns directly, and setApiHost.
 */
package com.velrono.data.server;

import com.velrono.data.server.response.BaseUserRes;
import com.velrono.data.server.response.LoginRes;
import com.velrono.data.server.response.RegisterRes;
import com.velrono.data.server.response.SmsVerifyRes;
import com.velrono.data.server.response.UserInfoRes;

import rx.Observable;

public interface IUserApi {
    Observable<SmsVerifyRes> sendSmsCode(String phone);

    /**
     * Blocking counterpart of loginAsync; it returns the result directly and may throw.
     */
    LoginRes login(String phone, String pwd) throws Exception;

    Observable<LoginRes> loginAsync(String phone, String pwd);

    Observable<BaseUserRes> changePassword(String phone, String smsCode, String pwd);

    Observable<BaseUserRes> bindPhone(String phone, String verifyCode, String passport);

    void setApiHost(String userApiHost);

    Observable<BaseUserRes> isMobileEngaged(String phone);

    Observable<BaseUserRes> updateUserInfo(String passport, String phone, String name);

    Observable<RegisterRes> register(String password, String phone, String smsCode, int orgId);

    Observable<UserInfoRes> getUserInfo(String passport);
}
