package com.melletix.android.chenssh.view.activity.house;

/**
 * 二手房出售：发布. The same form as HouseRentalActivity (their bindings bind the same views), published
 * to publishHouse as type 3.
 */
public class SaleSecondhouseActivity extends HouseRentalActivity {

    @Override
    String formTitle() {
        return "二手房出售";
    }

    @Override
    String publishType() {
        return "3";
    }
}
