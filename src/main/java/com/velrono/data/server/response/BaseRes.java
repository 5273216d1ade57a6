/*
 * Base that the list and role answers extend, so all of them share one success check.
 */
package com.velrono.data.server.response;

/**
 * Common shape of the server API's answers: a status object whose code 0 means success.
 */
public class BaseRes {
    public Status mStatus;

    /**
     * A missing status object counts as failure.
     */
    public boolean isSuccessful() {
        return mStatus != null && mStatus.code == 0;
    }

    public static class Status {
        public int code;
        public String msg;
    }
}
