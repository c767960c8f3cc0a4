/*
 * Wraps TopicList.FindBean items as entries in a sectioned list, where each entry is either a
 * header with a title or an item row.
 */
package com.melletix.android.chenssh.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TopicSection extends SectionEntity<TopicList.FindBean> {
    /**
     * Builds an item row around a FindBean.
     */
    public TopicSection(TopicList.FindBean findBean) {
        super(findBean);
    }

    /**
     * Builds a header row from its title.
     */
    public TopicSection(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
