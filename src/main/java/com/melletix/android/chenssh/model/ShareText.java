/*
 * Declares an empty class with no fields or methods, carrying no data.
 */
package com.melletix.android.chenssh.model;

public class ShareText {
}
