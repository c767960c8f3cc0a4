package com.melletix.android.chenssh.model;

import java.util.List;

public class FindList {
    private String column_name;
    private List<BlockBean> block;

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public List<BlockBean> getBlock() {
        return block;
    }

    public void setBlock(List<BlockBean> block) {
        this.block = block;
    }

    public static class BlockBean {
    }
}
