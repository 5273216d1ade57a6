/*
 * A process-wide holder for the user, server and course APIs: init stores them, and the getters
 * hand them out.
 */
package com.velrono.data;

import com.velrono.data.server.ICourseApi;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.IUserApi;

/**
 * Hands the app component's API instances to the code that is not injected.
 */
public class DataApiFactory {
    private static final DataApiFactory instance = new DataApiFactory();

    private IUserApi userApi;
    private IServerApi serverApi;
    private ICourseApi courseApi;

    public static DataApiFactory getInstance() {
        return instance;
    }

    /**
     * Must run before any getter is used, or the getters return null; a later call replaces all
     * three.
     */
    public void init(IUserApi userApi, IServerApi serverApi, ICourseApi courseApi) {
        this.userApi = userApi;
        this.serverApi = serverApi;
        this.courseApi = courseApi;
    }

    public IUserApi getUserApi() {
        return userApi;
    }

    public IServerApi getServerApi() {
        return serverApi;
    }

    public ICourseApi getCourseApi() {
        return courseApi;
    }
}
