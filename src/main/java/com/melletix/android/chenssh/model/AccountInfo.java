/*
 * Plain holder for account fields named after the keys in the sample below, with a nested
 * LevelBean in level. Accessors only store and return values, so nothing is parsed, validated or
 * defaulted: strings start null, empiric_value starts at 0 and level stays null until setLevel
 * runs. Money amounts such as total_income, remainder and total_withdraw are Strings, so callers
 * convert them before doing arithmetic.
 */
package com.melletix.android.chenssh.model;

public class AccountInfo {


    /**
     * empiric_value : 13
     * status : 1
     * total_income : 76.86
     * remainder : 26.86
     * total_withdraw : 50.00
     * grade : 普通用户
     * mobile_verify : 1
     * sex : 0
     * level : {"level":"3","name":"县级代言","reward":"1000.00","empiric":13,"is_details":"0","firend_num":"五个","remark":"50.00","condition":"完成任务：直属用户完成10个以上任务 团队总余额：满10000元","next_empiric":19}
     * newhand_task : 2
     */

    private String user_account;
    /**
     * user_account, user_name, invite_code, mobile, zfb_account, open_id and parent_id are absent
     * from the sample and read as null until set.
     */
    private String user_name;
    private String invite_code;
    private String mobile;
    private String zfb_account;
    private String open_id;
    /**
     * An int here, while the same field name is a String in BindMobile, so values copied between
     * the two need conversion.
     */
    private int empiric_value;
    private String status;
    /**
     * In the sample, total_income 76.86 equals remainder 26.86 plus total_withdraw 50.00; this
     * class keeps the three independently and never checks that sum.
     */
    private String total_income;
    private String remainder;
    private String total_withdraw;
    private String grade;
    /**
     * Kept as a String, so a check against the sample's 1 must compare with "1" via equals, not
     * ==.
     */
    private String mobile_verify;
    private String parent_id;
    /**
     * A String here even though the sample shows a bare 0; AboutMe keeps its user_sex as an int
     * instead.
     */
    private String sex;
    /**
     * Null until setLevel runs, so dereference getLevel only after a null check.
     */
    private LevelBean level;
    /**
     * A String, so the sample value 2 arrives as "2" and needs parsing for numeric tests.
     */
    private String newhand_task;

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getZfb_account() {
        return zfb_account;
    }

    public void setZfb_account(String zfb_account) {
        this.zfb_account = zfb_account;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public int getEmpiric_value() {
        return empiric_value;
    }

    public void setEmpiric_value(int empiric_value) {
        this.empiric_value = empiric_value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public String getRemainder() {
        return remainder;
    }

    public void setRemainder(String remainder) {
        this.remainder = remainder;
    }

    public String getTotal_withdraw() {
        return total_withdraw;
    }

    public void setTotal_withdraw(String total_withdraw) {
        this.total_withdraw = total_withdraw;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getMobile_verify() {
        return mobile_verify;
    }

    public void setMobile_verify(String mobile_verify) {
        this.mobile_verify = mobile_verify;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Returns the stored LevelBean itself, so setters called on it change this account's level
     * data.
     */
    public LevelBean getLevel() {
        return level;
    }

    public void setLevel(LevelBean level) {
        this.level = level;
    }

    public String getNewhand_task() {
        return newhand_task;
    }

    public void setNewhand_task(String newhand_task) {
        this.newhand_task = newhand_task;
    }

    /**
     * Static nested holder for the level object; its fields mirror the keys in the sample below,
     * with empiric and next_empiric as ints and the rest as Strings.
     */
    public static class LevelBean {
        /**
         * level : 3
         * name : 县级代言
         * reward : 1000.00
         * empiric : 13
         * is_details : 0
         * firend_num : 五个
         * remark : 50.00
         * condition : 完成任务：直属用户完成10个以上任务 团队总余额：满10000元
         * next_empiric : 19
         */

        private String level;
        private String name;
        private String reward;
        /**
         * The sample shows empiric 13, equal to the outer empiric_value 13, and next_empiric 19;
         * nothing here links or compares those values.
         */
        private int empiric;
        private String is_details;
        /**
         * A String whose sample value is words rather than digits, so it should not be parsed as a
         * number.
         */
        private String firend_num;
        /**
         * remark and reward hold amounts as Strings, like the sample's 50.00 and 1000.00, with no
         * numeric conversion here.
         */
        private String remark;
        /**
         * Stored and returned exactly as set; nothing here splits or interprets the text.
         */
        private String condition;
        private int next_empiric;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public int getEmpiric() {
            return empiric;
        }

        public void setEmpiric(int empiric) {
            this.empiric = empiric;
        }

        public String getIs_details() {
            return is_details;
        }

        public void setIs_details(String is_details) {
            this.is_details = is_details;
        }

        public String getFirend_num() {
            return firend_num;
        }

        public void setFirend_num(String firend_num) {
            this.firend_num = firend_num;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public int getNext_empiric() {
            return next_empiric;
        }

        public void setNext_empiric(int next_empiric) {
            this.next_empiric = next_empiric;
        }
    }
}
