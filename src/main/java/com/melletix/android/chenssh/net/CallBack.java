/*
 * Result callbacks: both nested interfaces inherit onFailure(String) and add a success method,
 * either for a single value or for a page.
 */
package com.melletix.android.chenssh.net;

public interface CallBack {

    public interface CommonCallback<E> extends CallBack {
        void onSuccess(E s);
    }


    public interface ListCallback<E> extends CallBack {

        void onSuccess(E s, int totalPage, int currentPage);
    }

    void onFailure(String error);
}
