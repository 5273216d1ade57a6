/*
 * Serializable agreement record holding an id, a title and a signing status.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;

public class Agreement implements Serializable {
    public long aid;
    public String title;
    /** 0: not signed yet. */
    public int status;
}
