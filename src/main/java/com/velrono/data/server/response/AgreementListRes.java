/*
 * Agreement list answer, checked for success through the inherited status.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.Agreement;

import java.util.List;

public class AgreementListRes extends BaseRes {
    public List<Agreement> data;
}
