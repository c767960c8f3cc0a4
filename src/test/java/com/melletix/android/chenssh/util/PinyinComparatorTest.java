/*
 * Covers two helpers of the city list: PinyinComparator ordering ContactSortModel rows by their
 * sort letter, and PinyinUtils.getPingYin turning a Chinese name into lowercase pinyin that a
 * typed filter can be matched against.
 */
package com.melletix.android.chenssh.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melletix.android.chenssh.model.ContactSortModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The city list is sorted by initial letter with "#" last, and a typed pinyin finds a city. */
public class PinyinComparatorTest {

    /**
     * Sets only the name and the sort letter, the two fields these tests read.
     */
    private static ContactSortModel city(String name, String letter) {
        ContactSortModel model = new ContactSortModel();
        model.setName(name);
        model.setSortLetters(letter);
        return model;
    }

    @Test
    public void citiesSortByLetterWithHashLast() {
        List<ContactSortModel> cities = new ArrayList<>();
        cities.add(city("万州", "W"));
        cities.add(city("其他", "#"));
        cities.add(city("巴中", "B"));
        cities.add(city("安康", "A"));
        Collections.sort(cities, new PinyinComparator());
        StringBuilder order = new StringBuilder();
        for (ContactSortModel model : cities) {
            order.append(model.getSortLetters());
        }
        // The rows go in out of order with "#" second; the result ABW# puts "#" after every
        // letter.
        assertEquals("ABW#", order.toString());
    }

    @Test
    public void pinyinOfACityMatchesTheTypedFilter() {
        assertEquals("wanzhou", PinyinUtils.getPingYin("万州"));
        assertTrue(PinyinUtils.getPingYin("万州区").toUpperCase().startsWith("WANZ"));
    }
}
