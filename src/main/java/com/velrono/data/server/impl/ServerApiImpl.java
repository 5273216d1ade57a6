/*
 * Sends GET requests to /mobile/v2 on the configured host and parses the JSON answers into
 * response classes. newUrlBuilder builds the URL, execute runs a blocking call and parses it with
 * Gson, and get wraps execute in an Observable. getUserRole runs at once on the caller's thread.
 * The other endpoints send nothing until they are subscribed, and send again on each subscription.
 */
package com.velrono.data.server.impl;

import com.velrono.data.server.ICourseApi;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.exception.NetworkException;
import com.velrono.data.server.response.AgreementListRes;
import com.velrono.data.server.response.CategoryRes;
import com.velrono.data.server.response.IntentionCourseRes;
import com.velrono.data.server.response.UserRoleRes;
import com.google.gson.Gson;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import rx.Observable;
import rx.Subscriber;

public class ServerApiImpl implements IServerApi, ICourseApi {
    private final OkHttpClient client;
    private final String apiHost;

    public ServerApiImpl(OkHttpClient client, String apiHost) {
        this.client = client;
        this.apiHost = apiHost;
    }

    private HttpUrl.Builder newUrlBuilder(String... segments) {
        HttpUrl.Builder builder = new HttpUrl.Builder().scheme("http").host(apiHost)
                .addPathSegment("mobile").addPathSegment("v2");
        for (String segment : segments) {
            builder.addPathSegment(segment);
        }
        return builder;
    }

    /**
     * Blocks until the response arrives. A non-2xx status throws NetworkException with the status
     * code and reason phrase. Otherwise the whole body is read as a string and parsed into type.
     */
    private <T> T execute(HttpUrl url, Class<T> type) throws Exception {
        Request req = new Request.Builder().url(url).get().build();
        Response res = client.newCall(req).execute();
        if (!res.isSuccessful()) {
            // Closes the unread body so the connection is released before the throw.
            res.body().close();
            throw new NetworkException(res.code(), res.message());
        }
        return new Gson().fromJson(res.body().string(), type);
    }

    /**
     * Runs execute on whichever thread subscribes. Any exception, whether HTTP status or I/O,
     * reaches onError, and onNext is skipped.
     */
    private <T> Observable<T> get(final HttpUrl url, final Class<T> type) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    subscriber.onNext(execute(url, type));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<CategoryRes> getCategoryList() {
        return get(newUrlBuilder("category", "list").build(), CategoryRes.class);
    }

    /**
     * Unlike the other endpoints, this blocks and throws directly instead of returning an
     * Observable.
     */
    @Override
    public UserRoleRes getUserRole(String passport) throws Exception {
        return execute(newUrlBuilder("user", "role").addQueryParameter("passport", passport).build(),
                UserRoleRes.class);
    }

    /**
     * The ints are sent as decimal strings, so from=20 and rows=10 become from=20&rows=10.
     */
    @Override
    public Observable<AgreementListRes> getAgreementList(String token, int from, int rows) {
        return get(newUrlBuilder("agreement", "list").addQueryParameter("zaltenex_token", token)
                .addQueryParameter("from", String.valueOf(from))
                .addQueryParameter("rows", String.valueOf(rows)).build(), AgreementListRes.class);
    }

    @Override
    public Observable<IntentionCourseRes> getIntentionCourses(int orgId) {
        return get(newUrlBuilder("course", "intention").addQueryParameter("org_id", String.valueOf(orgId))
                .build(), IntentionCourseRes.class);
    }
}
