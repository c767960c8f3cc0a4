// Stand-in for PictureSelector 1.x (its com.yalantis.ucrop LocalMedia): one picked picture or video, with its compressed copy.
package com.yalantis.ucrop.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private int type;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /** 1 for a picture, 2 for a video. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
