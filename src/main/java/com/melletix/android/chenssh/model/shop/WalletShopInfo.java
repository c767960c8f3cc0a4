/*
 * Holds a wallet view: a float usable balance and a list of records, each with remark, money and
 * date. Record money is kept as a String while the balance is a float, and nothing here adds up
 * the records or checks them against the balance.
 */
package com.melletix.android.chenssh.model.shop;

import java.util.List;

public class WalletShopInfo {
    private float usable_balance;
    private List<ListBean> list;

    public float getUsable_balance() {
        return usable_balance;
    }

    public void setUsable_balance(float usable_balance) {
        this.usable_balance = usable_balance;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One wallet record; every field stays null until set.
     */
    public static class ListBean {
        private String remark;
        private String money;
        private String date;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
