/*
 * Declares an empty class with no fields and no methods of its own.
 */
package com.melletix.android.chenssh.model;

public class FriendsLifeShowList {
}
