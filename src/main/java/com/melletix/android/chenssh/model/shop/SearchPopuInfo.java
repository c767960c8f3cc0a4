package com.melletix.android.chenssh.model.shop;

public class SearchPopuInfo {
}
