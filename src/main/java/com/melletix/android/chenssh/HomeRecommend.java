/*
 * Entity of table HOME_RECOMMEND whose only field is a nullable row id, which HomeRecommendDao
 * fills in on insert.
 */
package com.melletix.android.chenssh;

public class HomeRecommend {
    private Long id;

    public HomeRecommend() {
    }

    public HomeRecommend(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
