/*
 * Mutable holder for form params, a byte array or file body, mime type and file name.
 */
package com.melletix.android.chenssh.qiniu.http;

import java.io.File;
import java.util.Map;

public final class PostArgs {
    public Map<String, String> params;
    public byte[] data;
    public File file;
    public String mimeType;
    public String fileName;
}
