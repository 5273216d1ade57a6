/*
 * Stand-in for the ad-attribution SDK, which is not part of this project. It keeps the signed-in
 * user and reports it with the ad position, as the registration request sends it.
 */
package com.zaltenex.android.cpssdk;

import java.util.HashMap;
import java.util.Map;

public class CPSSDK {
    private static final CPSSDK instance = new CPSSDK();

    private String userId;
    private String userName;

    public static CPSSDK getInstance() {
        return instance;
    }

    public void setUser(String userId, String name) {
        this.userId = userId;
        this.userName = name;
    }

    public Map<String, String> getAdInfo(String position) {
        Map<String, String> info = new HashMap<>();
        info.put("position", position);
        info.put("userId", userId);
        return info;
    }
}
