/*
 * Pairs a list of TvlistBean wrappers, each holding one Android TextView, with an int position.
 * Nothing ties the two together, so position is not checked against the list size.
 */
package com.melletix.android.chenssh.model.shop;

import android.widget.TextView;

import java.util.List;

public class TextViewInfo {
    private List<TvlistBean> tvlist;
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<TvlistBean> getTvlist() {
        return tvlist;
    }

    /**
     * Static nested, so a wrapper can be built without a TextViewInfo instance.
     */
    public static class TvlistBean {
        private TextView textview;

        public TextView getTextview() {
            return textview;
        }

        public void setTextview(TextView textview) {
            this.textview = textview;
        }

    }

    public void setTvlist(List<TvlistBean> tvlist) {
        this.tvlist = tvlist;
    }
}
