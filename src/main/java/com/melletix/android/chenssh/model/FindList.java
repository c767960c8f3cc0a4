/*
 * Holds one column: a column_name and a list of BlockBean entries, each with an int type, content,
 * title and pic.
 */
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

    /**
     * Returns the stored list itself, not a copy, so changes made to it show up in this object. It
     * is null until set.
     */
    public List<BlockBean> getBlock() {
        return block;
    }

    public void setBlock(List<BlockBean> block) {
        this.block = block;
    }

    public static class BlockBean {
        /**
         * Defaults to 0 when never set. The class gives no meaning to particular values.
         */
        private int type;
        private String content;
        private String title;
        private String pic;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
