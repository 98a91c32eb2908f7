/*
 * Builds URL query strings in a StringBuilder, encoding each key and value with URLEncoder as
 * UTF-8, starting the first parameter with "?" and the rest with "&".
 */
package com.obvimex.chimp.util;

import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class UrlUtil {

	public static String encode(String s) {
		try {
			// URLEncoder uses form encoding, so a space becomes "+", not "%20".
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Timber.e(e, "can't encode");
		}
		return null;
	}

	public static void appendParam(StringBuilder sb, String key, String value, boolean isFirst) {
		sb.append(isFirst ? "?" : "&");
		sb.append(encode(key));
		sb.append("=");
		sb.append(encode(value));
	}

	public static void appendParams(StringBuilder sb, Map<String,String> params) {
		appendParams(sb, params, false);
	}

	public static void appendParams(StringBuilder sb, List<Pair<String,String>> params) {
		appendParams(sb, params, false);
	}

	/**
	 * Pass isFirst false when the builder already holds a query; for example, adding {a=1} to
	 * "x?q=2" gives "x?q=2&a=1". Parameters follow the map's iteration order.
	 */
	public static void appendParams(StringBuilder sb, Map<String,String> params, boolean isFirst) {
		String key;
		for (Map.Entry<String,String> e: params.entrySet()) {
			key = e.getKey();
			appendParam(sb, key, e.getValue(), isFirst);
			isFirst = false;
		}
	}

	public static void appendParams(StringBuilder sb, List<Pair<String,String>> params, boolean isFirst) {
		for (Pair<String,String> p: params) {
			appendParam(sb, p.first, p.second, isFirst);
			isFirst = false;
		}
	}

}
