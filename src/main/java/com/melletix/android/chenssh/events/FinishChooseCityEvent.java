/*
 * Carries no data; only its class distinguishes it from other events.
 */
package com.melletix.android.chenssh.events;

public class FinishChooseCityEvent {
	public FinishChooseCityEvent(){

	}
}
