/*
 * Server calls returning RxJava Observables, except getUserRole, which returns its result directly
 * and may throw.
 */
package com.velrono.data.server;

import com.velrono.data.server.response.AgreementListRes;
import com.velrono.data.server.response.CategoryRes;
import com.velrono.data.server.response.UserRoleRes;

import rx.Observable;

public interface IServerApi {
    Observable<CategoryRes> getCategoryList();

    UserRoleRes getUserRole(String passport) throws Exception;

    Observable<AgreementListRes> getAgreementList(String token, int from, int rows);
}
