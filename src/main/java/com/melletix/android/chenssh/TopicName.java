/*
 * Plain bean of two nullable strings, an id and a group name, which TopicNameDao stores as text
 * columns. Here the id is ordinary data and not a database key.
 */
package com.melletix.android.chenssh;

/**
 * A topic group that a post can be published in (subject/getGroupName).
 */
public class TopicName {
    private String id;
    private String group_name;

    public TopicName() {
    }

    /**
     * Argument order id then group_name matches the column order that TopicNameDao.readEntity
     * passes positionally.
     */
    public TopicName(String id, String group_name) {
        this.id = id;
        this.group_name = group_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
}
