/*
 * Wraps OkHttp's FormEncodingBuilder: add calls chain, then build returns a form-encoded request
 * body.
 */
package com.velrono.data.http;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

public class PostFormEncodingBuilder {
    private final FormEncodingBuilder builder = new FormEncodingBuilder();

    /**
     * Returns this to allow chaining.
     */
    public PostFormEncodingBuilder add(String name, String value) {
        builder.add(name, value);
        return this;
    }

    public RequestBody build() {
        return builder.build();
    }
}
