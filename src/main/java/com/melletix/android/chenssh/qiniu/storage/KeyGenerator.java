package com.melletix.android.chenssh.qiniu.storage;

import java.io.File;

/**
 * Equal inputs should give equal keys, so an interrupted chunked upload finds its saved record.
 */
public interface KeyGenerator {

    /**
     * 构造分片任务保存key
     *
     * @param uploadKey 要上传文件的key
     * @param file      本地文件File对象
     * @return 生成的唯一key
     */
    String gen(String uploadKey, File file);
}
