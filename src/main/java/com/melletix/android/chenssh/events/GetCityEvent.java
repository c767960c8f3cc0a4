/*
 * Pairs a name, returned by getCity, with an id; neither can change after construction.
 */
package com.melletix.android.chenssh.events;

public class GetCityEvent {
	private String name; //选择的城市
	private String id;
	public GetCityEvent(String name, String id) {
		this.name = name;
		this.id = id;
	}
	public String getCity() {
		return name;
	}
	public String getId() {
		return id;
	}
}
