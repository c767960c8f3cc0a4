/*
 * Holds five String values about another party in a message thread, each exposed through a getter
 * and setter with no checks.
 */
package com.melletix.android.chenssh.model;

public class OtherMessageList {

    private String mobile;
    /**
     * The ids are Strings, so compare them with equals rather than ==. Two equal ids read from
     * different sources are usually distinct objects.
     */
    private String to_id;
    private String relation_id;
    private String to_nickname;
    private String to_tx;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTo_id() {
        return to_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public String getTo_tx() {
        return to_tx;
    }

    public void setTo_tx(String to_tx) {
        this.to_tx = to_tx;
    }
}
