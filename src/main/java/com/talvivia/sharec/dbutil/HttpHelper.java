/*
 * Wraps the app's server calls on top of MyHttpClient and Gson. The lookup methods fetch JSON and
 * turn it into StockCode or StockNews lists, while the order, feedback and vote calls send a
 * request and ignore the reply. getStockPrice instead reads a plain-text quote feed and writes
 * prices into the StockCode list it is given. Every method is static and builds a fresh client for
 * each call, so the methods share no state.
 */
package com.talvivia.sharec.dbutil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvivia.sharec.entity.StockCode;
import com.talvivia.sharec.entity.StockNews;
import com.talvivia.sharec.util.MyHttpClient;
import com.talvivia.util.Strs;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 封装服务器请求
 * 
 */
public class HttpHelper {

	public static List<StockCode> getAllStockCode() {
		String url = "http://api.example/stockcode_output.php";
		MyHttpClient httpClient = new MyHttpClient();
		String response = httpClient.get(url, "utf-8");
		Gson gson = new Gson();
		return gson.fromJson(response,
				new TypeToken<List<StockCode>>() {
				}.getType());
	}

	public static List<StockCode> getStockCodeByCode(String keyword) {
		String url = Strs.join("http://api.example/codesearch.php?sid=",
				keyword);
		MyHttpClient httpClient = new MyHttpClient();
		String response = httpClient.get(url, "utf-8");
		Gson gson = new Gson();
		return gson.fromJson(response,
				new TypeToken<List<StockCode>>() {
				}.getType());
	}

	/**
	 * wids and isUp are sent as POST form fields named wids and updowns, and the reply is parsed
	 * the same way as the code lookups, but into StockNews objects.
	 */
	public static List<StockNews> getStockNewsByWids(String wids, String isUp) {
		String url = Strs.join("http://api.example/getweibo.php");
		MyHttpClient httpClient = new MyHttpClient();
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("wids", wids));
		nvps.add(new BasicNameValuePair("updowns", isUp));
		String response = httpClient.post(url, nvps);
		Gson gson = new Gson();
		return gson.fromJson(response,
				new TypeToken<List<StockNews>>() {
				}.getType());
	}

	/**
	 * The reply is split on semicolons, and quote i updates stockCodes.get(i), so the list must
	 * follow the order of the codes in stock. Pieces of two characters or fewer, such as a
	 * trailing line break after the last semicolon, are skipped but still use up an index.
	 */
	public static List<StockCode> getStockPrice(String stock,
			List<StockCode> stockCodes) {
		String url = Strs.join("http://hq.sinajs.cn/list=", stock);
		MyHttpClient httpClient = new MyHttpClient();
		String response = httpClient.get(url, "gbk");
		String[] quotes = response.split(";");
		for (int i = 0; i < quotes.length; i++) {
			String quote = quotes[i];
			if (quote.length() > 2) {
				// Each quote has the form name=fields; fields[2] becomes oldPrice and fields[3]
				// becomes price. When the value side has no comma, price stays null and the entry
				// is marked delisted instead.
				String[] parts = quote.split("=");
				String[] fields = parts[1].split(",");
				Float oldPrice = null;
				Float price = null;
				if (fields.length > 1) {
					oldPrice = Float.parseFloat(fields[2]);
					price = Float.parseFloat(fields[3]);
				}
				if (price != null) {
					stockCodes.get(i).setPrice(price);
					stockCodes.get(i).setOldPrice(oldPrice);
				} else {
					stockCodes.get(i).setDelist(true);
				}
			}
		}
		return stockCodes;
	}

	/**
	 * The reply is read and discarded; only the request itself has an effect.
	 */
	public static void orderStockCode(String sid) {
		String url = Strs.join("http://api.example/dingyu.php?sid=",
				sid);
		MyHttpClient httpClient = new MyHttpClient();
		httpClient.get(url, "utf-8");
	}

	public static void sendFeedback(String uid, String feedback) {
		String url = Strs.join("http://api.example/feedback.php");
		MyHttpClient httpClient = new MyHttpClient();
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("uid", uid));
		nvps.add(new BasicNameValuePair("feedback", feedback));
		httpClient.post(url, nvps);
	}

	/**
	 * uid is sent under the form name voted, alongside the wid and the updown value.
	 */
	public static void setUpOrDown(String wid, String uid, String updown) {
		String url = Strs.join("http://api.example/stock_updown.php");
		MyHttpClient httpClient = new MyHttpClient();
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("wid", wid));
		nvps.add(new BasicNameValuePair("voted", uid));
		nvps.add(new BasicNameValuePair("updown", updown));
		httpClient.post(url, nvps);
	}

}
