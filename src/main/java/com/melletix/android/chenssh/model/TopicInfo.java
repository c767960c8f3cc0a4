/*
 * Holds five strings describing one group, with plain accessors. The counts among them are also
 * text.
 */
package com.melletix.android.chenssh.model;

public class TopicInfo {
    private String group_name;
    private String description;
    private String group_pic;
    /**
     * member_num and subject_num are strings. Sorting them as text puts "10" before "9", so parse
     * them before any numeric ordering or sum.
     */
    private String member_num;
    private String subject_num;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGroup_pic() {
        return group_pic;
    }

    public void setGroup_pic(String group_pic) {
        this.group_pic = group_pic;
    }

    public String getMember_num() {
        return member_num;
    }

    public void setMember_num(String member_num) {
        this.member_num = member_num;
    }

    public String getSubject_num() {
        return subject_num;
    }

    public void setSubject_num(String subject_num) {
        this.subject_num = subject_num;
    }
}
