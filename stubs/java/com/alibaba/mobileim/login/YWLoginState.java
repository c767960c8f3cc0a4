// Stand-in for Alibaba OpenIM (YWLoginState): the states of an (auto) login, with their numeric values.
package com.alibaba.mobileim.login;

public enum YWLoginState {
    success(0), logining(1), fail(2);

    private final int value;

    YWLoginState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
