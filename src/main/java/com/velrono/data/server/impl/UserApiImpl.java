/*
 * Carries out the user-account operations of IUserApi as HTTP calls to a user API host that can be
 * changed. Every method builds its URL, form body and headers at the moment it is called. It adds
 * the fixed appId, orgId and platform values, and most methods also add the device headers. The
 * request is then either executed at once (login) or wrapped in a cold Observable that makes one
 * blocking call each time it is subscribed. A 2xx body is parsed with Gson into the matching
 * response class, and any other status is reported as NetworkException or LoginException.
 */
package com.velrono.data.server.impl;

import com.velrono.data.http.PostFormEncodingBuilder;
import com.velrono.data.server.IUserApi;
import com.velrono.data.server.exception.LoginException;
import com.velrono.data.server.exception.NetworkException;
import com.velrono.data.server.response.BaseUserRes;
import com.velrono.data.server.response.LoginRes;
import com.velrono.data.server.response.RegisterRes;
import com.velrono.data.server.response.SmsVerifyRes;
import com.velrono.data.server.response.UserInfoRes;
import com.velrono.data.util.Hash;
import com.velrono.data.util.RetryWithUserAPIHost;
import com.velrono.data.util.Utils;
import com.zaltenex.android.cpssdk.CPSSDK;
import com.google.gson.Gson;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

/**
 * Holds no per-call state: the only mutable field is apiHost, and it is read only while a URL is
 * being built.
 */
public class UserApiImpl implements IUserApi {
    /**
     * Package-private and shared by every call. Each request runs through newCall(...).execute(),
     * which blocks the calling or subscribing thread.
     */
    OkHttpClient client;
    /**
     * Read each time a method builds a URL, so setApiHost affects only requests built after it
     * runs.
     */
    private String apiHost;
    private String userAgent;
    private String deviceId;
    private String deviceInfo;

    /**
     * The user agent is worked out once here from ua. deviceId and deviceInfo are stored unchanged
     * and sent as headers by most requests.
     */
    public UserApiImpl(OkHttpClient client, String userApiHost, String ua, String deviceId, String deviceInfo) {
        this.client = client;
        this.apiHost = userApiHost;
        this.userAgent = Utils.buildUserAgent(ua);
        this.deviceId = deviceId;
        this.deviceInfo = deviceInfo;
    }

    // Signature sent in the "key" header of the SMS code request
    private String makeKey(String phone) {
        // Joins the fixed orgId value, the appId, the phone and a salt in that order before
        // hashing. The server can only check the key if this order and these constants match the
        // query parameters of sendSmsCode.
        return Hash.digest("15" + "your-app-id" + phone + "your-key-salt");
    }

    /**
     * Every request gets the same fixed Host header, whatever apiHost the URL points at. The
     * server therefore sees that name even when apiHost differs.
     */
    private Request.Builder newRequestBuilder() {
        return new Request.Builder().header("User-Agent", userAgent).header("Host", "user-api.example");
    }

    @Override
    public Observable<SmsVerifyRes> sendSmsCode(String phone) {
        // Plain-http GET with the phone, orgId, platform and appId in the query string rather than
        // in a form body.
        HttpUrl url = new HttpUrl.Builder().scheme("http").host(apiHost).addPathSegment("user").addPathSegment("sendSmsCode")
                .addQueryParameter("phone", phone).addQueryParameter("orgId", "15").addQueryParameter("platform", "and").addQueryParameter("appId", "your-app-id")
                .build();
        // The key header depends only on the phone, so the same phone always gives the same key.
        Request req = newRequestBuilder().url(url).header("key", makeKey(phone)).build();

        // Nothing is sent until subscription. Each subscription, including every retry, runs this
        // block again and executes the same prebuilt req.
        return Observable.create(new Observable.OnSubscribe<SmsVerifyRes>() {
            @Override
            public void call(Subscriber<? super SmsVerifyRes> subscriber) {
                try {
                    // A single request holds the connection until its body is read with string()
                    // or closed with close().
                    Response res = client.newCall(req).execute();
                    if (res.isSuccessful()) {
                        String resBody = res.body().string();
                        Gson gson = new Gson();
                        SmsVerifyRes obj = gson.fromJson(resBody, SmsVerifyRes.class);
                        subscriber.onNext(obj);
                        subscriber.onCompleted();
                    } else {
                        // The body is closed without being read, which frees the connection before
                        // the error is signalled.
                        res.body().close();
                        subscriber.onError(new NetworkException(res.code(), res.message()));
                    }
                } catch (IOException e) {
                    // Only IOException is caught here and passed to onError.
                    subscriber.onError(e);
                }
            }
        }).retryWhen(new RetryWithUserAPIHost());
    }


    /**
     * The one blocking call in this class. It returns a LoginRes or throws, and it never retries.
     */
    @Override
    public LoginRes login(String phone, String pwd) throws Exception {
        // 登录接口验证
        RequestBody body = new PostFormEncodingBuilder().add("phone", phone).add("sha1Pwd",
                Hash.sha1(pwd)).add("pwd", pwd).add("appId", "your-app-id").add("orgId", "15").add(
                "platform", "and").build();

        // Unlike the SMS call, login uses https.
        HttpUrl url = new HttpUrl.Builder().scheme("https").host(apiHost).addPathSegment("user").addPathSegment("login").build();
        Request req = newRequestBuilder().post(body).url(url).header("Accept-Charset", "utf-8").header(
                "deviceId", this.deviceId).header("deviceInfo", this.deviceInfo).build();

        Response res = client.newCall(req).execute();
        if (!res.isSuccessful()) {
            res.body().close();
            // An HTTP failure throws NetworkException, which carries the status code and reason
            // phrase. It is not a LoginException.
            throw new NetworkException(res.code(), res.message());
        }

        String resBody = res.body().string();

        Gson gson = new Gson();
        LoginRes obj = gson.fromJson(resBody, LoginRes.class);
        // The request counts as a success only when the body's Status is 1. A 200 response whose
        // Status is, say, 0 still throws LoginException(0, message).
        if (obj.Status == 1) {
            return obj;
        } else {
            throw new LoginException(obj.Status, obj.message);
        }
    }

    /**
     * Sends the same form to the same endpoint as login, but reports every failure as
     * LoginException, so subscribers only ever have to handle that one error type.
     */
    @Override
    public Observable<LoginRes> loginAsync(String phone, String pwd) {
        // 登录接口验证
        RequestBody body = new PostFormEncodingBuilder().add("phone", phone).add("sha1Pwd",
                Hash.sha1(pwd)).add("pwd", pwd).add("appId", "your-app-id").add("orgId", "15").add(
                "platform", "and").build();

        HttpUrl url = new HttpUrl.Builder().scheme("https").host(apiHost).addPathSegment("user").addPathSegment("login").build();
        Request req = newRequestBuilder().post(body).url(url).header("Accept-Charset", "utf-8").header(
                "deviceId", this.deviceId).header("deviceInfo", this.deviceInfo).build();

        return Observable.create(new Observable.OnSubscribe<LoginRes>() {
            @Override
            public void call(Subscriber<? super LoginRes> subscriber) {
                try {
                    Response res = client.newCall(req).execute();
                    if (res.isSuccessful()) {
                        String resBody = res.body().string();
                        Gson gson = new Gson();
                        LoginRes obj = gson.fromJson(resBody, LoginRes.class);
                        // A Status other than 1 is passed straight to onError. It is not thrown,
                        // so the catch below does not wrap it a second time.
                        if (obj.Status == 1) {
                            subscriber.onNext(obj);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new LoginException(obj.Status, obj.message));
                        }
                    } else {
                        res.body().close();
                        // A non-2xx response keeps its HTTP code as the LoginException status, but
                        // its message is a fixed text instead of the server's reason phrase.
                        subscriber.onError(new LoginException(res.code(), "网络错误"));
                    }
                } catch (Exception e) {
                    // Any exception, including a parse failure, becomes status -1 with the
                    // exception's message. Because of this, -1 never appears as an HTTP code here.
                    subscriber.onError(new LoginException(-1, e.getMessage()));
                }
            }
        }).retryWhen(new RetryWithUserAPIHost());
    }

    /**
     * Posts the phone, the SMS code and the new password, both as given and through Hash.sha1,
     * over https. The parsed BaseUserRes is emitted without checking any status field in it.
     */
    @Override
    public Observable<BaseUserRes> changePassword(String phone, String smsCode, String pwd) {
        RequestBody body = new PostFormEncodingBuilder().add("phone", phone).add("smsCode",
                smsCode).add("sha1Pwd", Hash.sha1(pwd)).add("pwd", pwd).add("appId", "your-app-id").add(
                "orgId", "15").add("platform", "and").build();
        HttpUrl url = new HttpUrl.Builder().scheme("https").host(apiHost).addPathSegment("user").addPathSegment(
                "changePassword").build();

        Request req = newRequestBuilder().post(body).url(url).header("Accept-Charset", "utf-8").header(
                "deviceId", this.deviceId).header("deviceInfo", this.deviceInfo).build();

        return Observable.create(new Observable.OnSubscribe<BaseUserRes>() {
            @Override
            public void call(Subscriber<? super BaseUserRes> subscriber) {
                try {
                    Response res = client.newCall(req).execute();
                    // One Gson instance is created for each execution, including retries, and is
                    // used only in the success branch.
                    Gson gson = new Gson();
                    String resBody;
                    if (res.isSuccessful()) {
                        resBody = res.body().string();
                        BaseUserRes obj = gson.fromJson(resBody, BaseUserRes.class);

                        subscriber.onNext(obj);
                        subscriber.onCompleted();
                    } else {
                        res.body().close();
                        subscriber.onError(new NetworkException(res.code(), res.message()));
                    }
                } catch (Exception e) {
                    // Every exception, runtime parse errors included, goes to onError instead of
                    // escaping from call().
                    subscriber.onError(e);
                }
            }
        }).retryWhen(new RetryWithUserAPIHost());
    }

    /**
     * Uses the root path phoneBind rather than a path under user, and sends all values as query
     * parameters over http.
     */
    @Override
    public Observable<BaseUserRes> bindPhone(String phone, String verifyCode, String passport) {
        HttpUrl url = new HttpUrl.Builder().scheme("http").host(apiHost).addPathSegment(
                "phoneBind").addQueryParameter("phone", phone).addQueryParameter("verifyCode", verifyCode).addQueryParameter("passport",
                passport).build();
        // Builds the request directly instead of through newRequestBuilder, yet sets the same
        // User-Agent and fixed Host. It sends no device headers.
        Request req = new Request.Builder().url(url).header("User-Agent",
                userAgent).header("Host", "user-api.example").build();

        return Observable.create(new Observable.OnSubscribe<BaseUserRes>() {
            @Override
            public void call(Subscriber<? super BaseUserRes> subscriber) {
                try {
                    Response res = client.newCall(req).execute();
                    if (res.isSuccessful()) {
                        String resBody = res.body().string();
                        Gson gson = new Gson();
                        BaseUserRes obj = gson.fromJson(resBody, BaseUserRes.class);
                        subscriber.onNext(obj);
                        subscriber.onCompleted();
                    } else {
                        res.body().close();
                        subscriber.onError(new NetworkException(res.code(), res.message()));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).retryWhen(new RetryWithUserAPIHost());
    }

    @Override
    public void setApiHost(String userApiHost) {
        this.apiHost = userApiHost;
    }

    @Override
    public Observable<BaseUserRes> isMobileEngaged(String phone) {
        // A GET that asks about one phone. The emitted BaseUserRes holds whatever the server
        // answered, and it is not interpreted here.
        HttpUrl url = new HttpUrl.Builder().scheme("http").host(apiHost).addPathSegment("user").addPathSegment(
                "isMobileEngaged").addQueryParameter("phone", phone).addQueryParameter("orgId", "15").addQueryParameter("platform", "and").addQueryParameter(
                "appId", "your-app-id").build();
        Request req = newRequestBuilder().url(url).get().header("deviceId",
                this.deviceId).header("deviceInfo", this.deviceInfo).build();

        // There is no retryWhen here, so each subscription makes exactly one attempt.
        return Observable.create(new Observable.OnSubscribe<BaseUserRes>() {
            @Override
            public void call(Subscriber<? super BaseUserRes> subscriber) {
                try {
                    Response res = client.newCall(req).execute();
                    if (res.isSuccessful()) {
                        String resBody = res.body().string();
                        Gson gson = new Gson();
                        BaseUserRes obj = gson.fromJson(resBody, BaseUserRes.class);
                        subscriber.onNext(obj);
                        subscriber.onCompleted();
                    } else {
                        res.body().close();
                        subscriber.onError(new NetworkException(res.code(), res.message()));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<BaseUserRes> updateUserInfo(String passport, String phone, String name) {
        // The profile update posts the passport, which appears to identify the user, along with
        // the phone and the new name over plain http.
        RequestBody body = new PostFormEncodingBuilder().add("passport", passport).add(
                "name", name).add("phone", phone).add("appId", "your-app-id").add("orgId", "15").add(
                "platform", "and").build();
        HttpUrl url = new HttpUrl.Builder().scheme("http").host(apiHost).addPathSegment("user").addPathSegment(
                "updateUserInfo").build();
        Request req = newRequestBuilder().post(body).url(url).header("deviceId", this.deviceId).header(
                "deviceInfo", this.deviceInfo).build();

        // Like isMobileEngaged, this call has no retry, so a failure reaches the subscriber after
        // one attempt.
        return Observable.create(new Observable.OnSubscribe<BaseUserRes>() {
            @Override
            public void call(Subscriber<? super BaseUserRes> subscriber) {
                try {
                    Response res = client.newCall(req).execute();
                    if (res.isSuccessful()) {
                        String resBody = res.body().string();
                        Gson gson = new Gson();
                        BaseUserRes obj = gson.fromJson(resBody, BaseUserRes.class);
                        subscriber.onNext(obj);
                        subscriber.onCompleted();
                    } else {
                        res.body().close();
                        subscriber.onError(new NetworkException(res.code(), res.message()));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<RegisterRes> register(String password, String phone, String smsCode,
                                            int orgId) {
        // Uses OkHttp's own FormEncodingBuilder. The caller's orgId is sent as sortId, and the
        // orgId field stays the fixed value used everywhere else.
        RequestBody body = new FormEncodingBuilder().add("sha1Pwd", Hash.sha1(
                password)).add("pwd", password).add("phone", phone).add("sortId", String.valueOf(orgId))
                .add("smsCode", smsCode).add("appId", "your-app-id").add("orgId", "15").add("platform",
                        "and").build();
        HttpUrl url = new HttpUrl.Builder().scheme("https").host(apiHost).addPathSegment(
                "user").addPathSegment("register").build();

        // Declared final and shared with the subscription block below. The same instance
        // serializes the ad info now and later parses each response.
        final Gson gson = new Gson();
        // The ad info is taken and turned into JSON once, when register is called. Later
        // subscriptions and retries send that same snapshot in the adInfo header.
        String adposition = gson.toJson(CPSSDK.getInstance().getAdInfo("reg"));
        final Request req = newRequestBuilder().post(body).url(url).header("Accept-Charset", "utf-8").header(
                "deviceInfo", this.deviceInfo).header("deviceId", this.deviceId).header("adInfo",
                adposition).build();

        return Observable.create(new Observable.OnSubscribe<RegisterRes>() {
            @Override
            public void call(Subscriber<? super RegisterRes> subscriber) {
                try {
                    // The emitted RegisterRes is not checked for a status value, so callers must
                    // inspect it themselves.
                    Response res = client.newCall(req).execute();
                    if (res.isSuccessful()) {
                        String resBody = res.body().string();
                        RegisterRes obj = gson.fromJson(resBody, RegisterRes.class);

                        subscriber.onNext(obj);
                        subscriber.onCompleted();
                    } else {
                        res.body().close();
                        subscriber.onError(new NetworkException(res.code(), res.message()));
                    }
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        }).retryWhen(new RetryWithUserAPIHost());


    }

    @Override
    public Observable<UserInfoRes> getUserInfo(String passport) {
        // Like phoneBind, this uses a root path (userInfo) with the passport and the fixed app
        // fields as query parameters.
        HttpUrl url = new HttpUrl.Builder().scheme("http").host(apiHost).addPathSegment(
                "userInfo").addQueryParameter("passport", passport).addQueryParameter("orgId", "15").addQueryParameter("platform", "and").addQueryParameter(
                "appId", "your-app-id").build();
        // A plain GET with the device headers and no retry operator. The parsed UserInfoRes is
        // emitted exactly as the server returned it.
        Request req = newRequestBuilder().url(url).get().header("deviceId",
                this.deviceId).header("deviceInfo", this.deviceInfo).build();
        return Observable.create(new Observable.OnSubscribe<UserInfoRes>() {
            @Override
            public void call(Subscriber<? super UserInfoRes> subscriber) {
                try {
                    Response res = client.newCall(req).execute();
                    if (res.isSuccessful()) {
                        String resBody = res.body().string();
                        Gson gson = new Gson();
                        UserInfoRes obj = gson.fromJson(resBody, UserInfoRes.class);
                        subscriber.onNext(obj);
                        subscriber.onCompleted();
                    } else {
                        res.body().close();
                        subscriber.onError(new NetworkException(res.code(), res.message()));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });

    }

}
