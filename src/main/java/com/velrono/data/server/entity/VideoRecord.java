/*
 * Its only state is a boxed id that starts out null.
 */
package com.velrono.data.server.entity;

public class VideoRecord {
    public Long id;
}
