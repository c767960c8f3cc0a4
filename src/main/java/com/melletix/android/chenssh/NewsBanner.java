/*
 * Plain entity holding a banner JSON string and a time string. NewsBannerDao fills it either
 * through the two-argument constructor or through the no-argument constructor and the setters.
 */
package com.melletix.android.chenssh;

public class NewsBanner {
    private  String json_banner;
    private  String time;
    public  NewsBanner(){}
    public NewsBanner(String json_banner,String time){
        this.json_banner=json_banner;
        this.time=time;
    }
    public String getJson_banner(){
        return  json_banner;
    }
    public void setJson_banner(String json_banner){
       this.json_banner=json_banner;
    }
    public String getTime(){
        return time;
    }
    public void setTime(String time){
        this.time=time;
    }
}
