/*
 * Holds one stock count, set and read through its accessors.
 */
package com.melletix.android.chenssh.model.shop;

public class StockInfo {
    private int stock;

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
