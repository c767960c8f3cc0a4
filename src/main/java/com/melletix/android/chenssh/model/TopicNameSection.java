/*
 * Adapts TopicName to the sectioned-list entity of BaseRecyclerViewAdapterHelper, so one list can
 * mix header rows and TopicName rows.
 */
package com.melletix.android.chenssh.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.melletix.android.chenssh.TopicName;

public  class TopicNameSection extends SectionEntity<TopicName> {
    /**
     * Builds a header row carrying only its title text.
     */
    public TopicNameSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Builds an item row wrapping the given TopicName.
     */
    public TopicNameSection(TopicName topicName) {
        super(topicName);
    }
}
