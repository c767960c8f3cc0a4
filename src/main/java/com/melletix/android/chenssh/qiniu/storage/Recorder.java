package com.melletix.android.chenssh.qiniu.storage;

/**
 * Key-value store for chunked upload state; keys come from KeyGenerator, and the data is opaque
 * bytes.
 */
public interface Recorder {
    /**
     * 保存分片任务信息
     *
     * @param key  由上传时指定的key按照规则构造出
     * @param data 存储的数据内容，调用者不需要关注
     */
    public void set(String key, byte[] data);

    /**
     * 通过上传时指定的key读取任务信息
     *
     * @param key 上传时指定的key
     * @return 存在的key对应的数据内容
     */
    public byte[] get(String key);

    /**
     * 删除这个key对应的所有存储信息
     *
     * @param key 上传时指定的key
     */
    public void del(String key);
}
