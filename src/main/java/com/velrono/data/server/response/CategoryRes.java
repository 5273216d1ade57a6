/*
 * Category list answer that uses BaseRes for its success check.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.Category;

import java.util.List;

public class CategoryRes extends BaseRes {
    public List<Category> data;
}
