package com.melletix.android.chenssh.util;

import com.melletix.android.chenssh.model.ContactSortModel;

import java.util.Comparator;

/**
 * Orders the city list by initial letter, A to Z, with "#" (no letter) last.
 */
public class PinyinComparator implements Comparator<ContactSortModel> {

    @Override
    public int compare(ContactSortModel o1, ContactSortModel o2) {
        String l1 = o1.getSortLetters();
        String l2 = o2.getSortLetters();
        if (l1.equals(l2)) {
            return 0;
        }
        if (l1.equals("#")) {
            return 1;
        }
        if (l2.equals("#")) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
