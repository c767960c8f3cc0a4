/*
 * Plain holder for a JSON data string and a time string, registered in DaoSession as the entity of
 * the session's NewsDataDao.
 */
package com.melletix.android.chenssh;

public class NewsData {
    private String json_data;
    private String time;
    public  NewsData(){}
    public NewsData(String json_data,String time){
        this.json_data=json_data;
        this.time=time;
    }

    public String getJson_data() {
        return json_data;
    }
    public void setJson_data(String json_data) {
        this.json_data=json_data;
    }
    public String getTime(){
        return time;
    }
    public void setTime(String time){
        this.time=time;
    }
}
