/*
 * Holds one message string given at construction, exposed through getMsg only.
 */
package com.melletix.android.chenssh.events;

public class LoginEvent {
        private String mMsg;

        public LoginEvent(String msg) {
            mMsg = msg;
        }

        public String getMsg() {
            return mMsg;
        }
    }
