// Stand-in for OpenInstall (model.AppData): the parameters an install or wake-up link carried; none here.
package com.fm.openinstall.model;

public class AppData {

    private final String data;

    public AppData(String data) {
        this.data = data;
    }

    /** The link's parameters as a JSON string, or null when there were none. */
    public String getData() {
        return data;
    }
}
