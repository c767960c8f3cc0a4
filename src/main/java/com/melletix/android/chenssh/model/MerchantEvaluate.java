package com.melletix.android.chenssh.model;

import java.util.List;

public class MerchantEvaluate {
    private String cmt_sum;
    private String pcmt_sum;
    private String mcmt_sum;
    private String mark;
    private List<Evaluate> list;

    public String getCmt_sum() {
        return cmt_sum;
    }

    public void setCmt_sum(String cmt_sum) {
        this.cmt_sum = cmt_sum;
    }

    public String getPcmt_sum() {
        return pcmt_sum;
    }

    public void setPcmt_sum(String pcmt_sum) {
        this.pcmt_sum = pcmt_sum;
    }

    public String getMcmt_sum() {
        return mcmt_sum;
    }

    public void setMcmt_sum(String mcmt_sum) {
        this.mcmt_sum = mcmt_sum;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public List<Evaluate> getList() {
        return list;
    }

    public void setList(List<Evaluate> list) {
        this.list = list;
    }

    public static class Evaluate {
    }
}
