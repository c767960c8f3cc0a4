/*
 * Resolves a host name through InetAddress into textual IP addresses. getAddresses returns every
 * address, or an empty array on UnknownHostException. getAddressesString joins them with
 * semicolons, and getAddress returns the first one, or null when there are none.
 */
package com.melletix.android.chenssh.qiniu.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class Dns {
	public static String getAddressesString(String host) {
		String[] addrs = getAddresses(host);
		return StringUtils.join(addrs, ";");
	}

	public static String[] getAddresses(String host) {
		InetAddress[] ret;
		try {
			ret = InetAddress.getAllByName(host);
		} catch (UnknownHostException e) {
			e.printStackTrace();
			return new String[]{};
		}
		String[] ss = new String[ret.length];
		for (int i = 0; i < ss.length; i++) {
			ss[i] = ret[i].getHostAddress();
		}
		return ss;
	}

	public static String getAddress(String host) {
		String[] list = Dns.getAddresses(host);
		if (list == null || list.length == 0) {
			return null;
		}
		return list[0];
	}
}
