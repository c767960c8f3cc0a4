/*
 * Bundles picked LocalMedia items, their source strings, an anonymity flag, three int codes, a
 * content string and a GridImageAdapter into one mutable object. Accessors only store and return
 * values, and no limit or range is enforced.
 */
package com.melletix.android.chenssh.model.shop;

import com.melletix.android.chenssh.view.adapter.shop.GridImageAdapter;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

public class CommentOperationInfo {
    /**
     * Nothing ties maxSelectNum to num or to picks.size(), so a caller limiting selection must
     * compare them itself; for example, picks holding 3 items with maxSelectNum 9 leaves 6 more
     * before the limit.
     */
    private int maxSelectNum;
    private int num;
    /**
     * Lists are stored by reference, so setPicks keeps the caller's own list and later changes to
     * it are visible through getPicks.
     */
    private List<LocalMedia> picks;
    private List<String> srcList;
    private boolean anonymous;
    private int state;
    /**
     * The three codes are plain ints with no range check, and an unset code reads as 0.
     */
    private int descripCode;
    private int logisticsCode;
    private int serviceCode;
    private String content;
    /**
     * The adapter is stored as given, and replacing it with setAdapter does not touch picks or
     * srcList.
     */
    private GridImageAdapter adapter;

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<LocalMedia> getPicks() {
        return picks;
    }

    public void setPicks(List<LocalMedia> picks) {
        this.picks = picks;
    }

    public List<String> getSrcList() {
        return srcList;
    }

    public void setSrcList(List<String> srcList) {
        this.srcList = srcList;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getDescripCode() {
        return descripCode;
    }

    public void setDescripCode(int descripCode) {
        this.descripCode = descripCode;
    }

    public int getLogisticsCode() {
        return logisticsCode;
    }

    public void setLogisticsCode(int logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    public int getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(int serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public GridImageAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(GridImageAdapter adapter) {
        this.adapter = adapter;
    }
}
