/*
 * Keeps OkHttp cookies in memory for the lifetime of this object, grouped by request host. Adding
 * cookies replaces stored ones that have the same name. get returns the host's live list and
 * creates an empty list for an unknown host.
 */
package com.zenvaro.yswb.peking.activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class MemoryCookieStore implements CookieStore {
	private final HashMap<String, List<Cookie>> allCookies = new HashMap<String, List<Cookie>>();

	@Override
	public void add(HttpUrl uri, List<Cookie> cookie) {
		List<Cookie> storedCookies = allCookies.get(uri.host());
		if (storedCookies == null) {
			storedCookies = new ArrayList<Cookie>();
			allCookies.put(uri.host(), storedCookies);
		}
		List<Cookie> removedCookie = new ArrayList<Cookie>();
		// Example: stored [a, b] plus new [b', c] removes b and gives [a, b', c]; matching is by
		// name only, not by domain or path.
		for (Cookie newCookie : cookie) {
			for (Cookie storedCookie : storedCookies) {
				if (newCookie.name().equals(storedCookie.name())) {
					removedCookie.add(storedCookie);
				}
			}
		}
		storedCookies.removeAll(removedCookie);
		storedCookies.addAll(cookie);
	}

	@Override
	public List<Cookie> get(HttpUrl uri) {
		// Returns the stored list itself, so a caller that changes it changes the store.
		List<Cookie> cookies = allCookies.get(uri.host());
		if (cookies == null) {
			cookies = new ArrayList<Cookie>();
			allCookies.put(uri.host(), cookies);
		}
		return cookies;
	}

	@Override
	public boolean removeAll() {
		allCookies.clear();
		return true;
	}

	@Override
	public List<Cookie> getCookies() {
		List<Cookie> cookies = new ArrayList<Cookie>();
		for (String host : allCookies.keySet()) {
			cookies.addAll(allCookies.get(host));
		}
		return cookies;
	}

	@Override
	public boolean remove(HttpUrl uri, Cookie cookie) {
		List<Cookie> cookies = allCookies.get(uri.host());
		// Removal uses Cookie.equals, so the cookie must match in every field, not just by name.
		if (cookie != null && cookies != null) {
			return cookies.remove(cookie);
		}
		return false;
	}
}
