/*
 * Holds an int isCheck, a list of ChecklistBean entries that each carry their own int ischeck, and
 * a shop string.
 */
package com.melletix.android.chenssh.model.shop;

import java.util.List;

public class IsCheckInfo {
    /**
     * isCheck and each entry's ischeck are ints, not booleans, reached through getIsCheck and
     * getIscheck, which differ only in case. Nothing keeps them in step.
     */
    private int isCheck;
    private List<ChecklistBean> checklist;
    private String shop;

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public List<ChecklistBean> getChecklist() {
        return checklist;
    }

    public void setChecklist(List<ChecklistBean> checklist) {
        this.checklist = checklist;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public static class ChecklistBean {
        private int ischeck;

        public int getIscheck() {
            return ischeck;
        }

        public void setIscheck(int ischeck) {
            this.ischeck = ischeck;
        }
    }
}
