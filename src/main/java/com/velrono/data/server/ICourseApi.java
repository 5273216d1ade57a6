/*
 * Course lookup whose getIntentionCourses result arrives through an RxJava Observable.
 */
package com.velrono.data.server;

import com.velrono.data.server.response.IntentionCourseRes;

import rx.Observable;

public interface ICourseApi {
    Observable<IntentionCourseRes> getIntentionCourses(int orgId);
}
