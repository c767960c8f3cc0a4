package com.melletix.android.chenssh.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * The two-argument constructor builds a column header row; the single-argument constructor builds
 * an item row that wraps one block of that column.
 */
public class FindSection extends SectionEntity<FindList.BlockBean> {
    public FindSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public FindSection(FindList.BlockBean blockBean) {
        super(blockBean);
    }
}
