// Stand-in for Tencent X5 (com.tencent.smtt.sdk.ValueCallback): receives a value, e.g. the result of evaluateJavascript.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
