/*
 * Builds request URLs for the server API and queues them as ApiRequest objects. Each endpoint
 * method gets a base URL from ApiHostManager, picks a ResponseConverter and calls request or, when
 * it needs a body, a method value, a separate query map or signing, sendRequest. sendRequest signs
 * or appends the query, packs everything into a RequestConfig and passes it to AppComponents along
 * with the caller's HostCallback. The one shared instance holds currentUser, set through setUser,
 * which changes how later signed requests are built.
 */
package com.pelmebex.core.lottery;

import android.text.TextUtils;

import com.pelmebex.common.data.parser.RecordParser;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.config.AppComponents;
import com.pelmebex.core.config.AppConstants;
import com.pelmebex.core.config.Logger;
import com.pelmebex.core.config.ViewUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class ApiClient {
	/**
	 * Created eagerly with the class, so all callers share hostManager, currentUser and
	 * defaultParser.
	 */
	private static final ApiClient instance = new ApiClient();
	
	public static ApiClient getInstance() {
		return instance;
	}
	
	private ApiClient() {
	}
	
	private ApiHostManager hostManager = ApiHostManager.getInstance();
	/**
	 * Null until setUser is called; read on each signed request to add sid and choose the signing
	 * token.
	 */
	private User currentUser = null;
	/**
	 * Shared by endpoints that have no dedicated parser.
	 */
	private ResponseConverter defaultParser = new IdentityParser(this);
	
	public void getRankItems(int requestCode, HostCallback callback) {
		String apiPath = ApiHostManager.getInstance().buildApiUrl("v2/rank/items/shuangseqiu");
		// Like most endpoints here it uses response type 3 with caching on.
		request(requestCode, apiPath, callback, new CategoriesParser(this), 3, true);
	}
	
	
	public void getLotteryNums(int requestCode, HostCallback callback, RecordParser parser, int startIssue) {
		String url = hostManager.buildApiUrl("v1/lotterynums/list", parser.gameType, Integer.toString(startIssue));
		request(requestCode, url, callback, new PagedResultParser(this, parser), 3, true);
	}
	
	public void getAllLotteryNums(int requestCode, HostCallback callback, RecordParser parser, int count, boolean reverse) {
		// A zero or negative count falls back to 650 items.
		if (count <= 0)
			count = 650;
		HashMap<String, String> countPart = ViewUtils.buildQuery("count", Integer.toString(count));
		String url = hostManager.buildApiUrl(countPart, "v1/lotterynums/all/", parser.gameType);
		request(requestCode, url, callback, new ItemListParser(this, parser), 3, true);
	}
	
	public void getLotteryNumDetail(int requestCode, HostCallback callback, RecordParser parser, String issue) {
		String url = hostManager.buildApiUrl("v1/lotterynums/detail", parser.gameType, issue);
		request(requestCode, url, callback, new SingleItemParser(this, parser), 3, true);
	}
	
	public void getMissData(int requestCode, HostCallback callback, String gameType) {
		String urlTail = "/v1/missdata/data?lotterykey=" + gameType;
		String url = ApiHostManager.getInstance().buildApiUrl(urlTail);
		request(requestCode, url, callback, defaultParser, 3, true);
	}
	
	public void getLatestIssue(int requestCode, HostCallback callback, String gameType, int matchState) {
		// matchState and gameType are put into the query string directly, without encoding.
		String urlTail = "v1/issue/latest?basedon=" + matchState + "&lotterykey=" + gameType;
		String url = ApiHostManager.getInstance().buildApiUrl(urlTail);
		request(requestCode, url, callback, defaultParser, 3, true);
	}
	
	public void getNews(int requestCode, HostCallback callback, String gameType, int newsType, int maxId,
			int num) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("lotterykey", gameType);
		// Only positive newsType, maxId and num are sent; lotterykey is always sent.
		if (newsType > 0)
			params.put("newstype", String.valueOf(newsType));
		if (maxId > 0)
			params.put("maxid", String.valueOf(maxId));
		if (num > 0)
			params.put("count", String.valueOf(num));
		String url = hostManager.buildApiUrl(params, "v1/news/list");
		request(requestCode, url, callback, new NewsListParser(this), 3, true);
	}
	
	public void getPublishPrediction(int requestCode, HostCallback callback, String number, String predictJson) {
		String apiPath = ApiHostManager.getInstance().buildApiUrl("v2/publishprediction/" + number);
		// Signed, with method 1 and the JSON turned into bytes with the platform default charset
		// as the body.
		sendRequest(requestCode, apiPath, callback, defaultParser, 3, true, 1, null,
				predictJson.getBytes(), true);
	}
	
	public void getRecentResult(int requestCode, HostCallback callback, String lotteryKey, String masterId, int issueCount, String selectedCategory) {
		// All four values reach the URL through buildApiUrl, and the request is unsigned.
		HashMap<String, String> queryPart = ViewUtils.buildQuery(
				"master_id", masterId,
				"selected_category", selectedCategory,
				"lottery_key", lotteryKey,
				"issue_count", String.valueOf(issueCount)
				);
		String url = ApiHostManager.getInstance().buildApiUrl(queryPart, "v2/rank/recentresult");
		request(requestCode, url, callback, new ScoreHistoryParser(this), 3, true);
	}
	
	public void getRecentPrediction(int requestCode, HostCallback callback, String lotteryKey, String masterId, int issueCount, String category, HashMap<String, String> params) {
		HashMap<String, String> query = ViewUtils.buildQuery(
				"master_id", masterId,
				"category", category,
				"lottery_key", lotteryKey,
				"issue_count", String.valueOf(issueCount)
				);
		String url = ApiHostManager.getInstance().buildApiUrl("v2/rank/recentprediction");
		// Not signed, so the query is appended as it is.
		sendRequest(requestCode, url, callback, new RecentPredictionParser(this), 3, true, 0, query, null, false);
	}
	
	public void getPredictNums(int requestCode, HostCallback callback, String uid, String gameType, int predictType, String refs, boolean isMore) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("refs", refs);
		params.put("ismore", (isMore ? "1" : "0"));
		params.put("predicttype", String.valueOf(predictType));
		// uid, refs, ismore and predicttype go through buildApiUrl; isMore becomes 1 or 0.
		String url = ApiHostManager.getInstance().buildApiUrl(params, "/v1/predict/" + gameType + "/nums");
		request(requestCode, url, callback, defaultParser, 3, true);
	}
	
	public void payRank(int requestCode, HostCallback callback, String masterId, String lotteryKey, String issue) {
		String apiPath = ApiHostManager.getInstance().buildApiUrl("/v1/trade/rankpay");
		HashMap<String, String> query = ViewUtils.buildQuery(
				"master_id", masterId,
				"lottery_key", lotteryKey,
				"issue", issue
				);
		// Signed, so the query gains r and, with a current user, sid before it is sent.
		sendRequest(requestCode, apiPath, callback, defaultParser,
				3, true, 0, query, null, true);
	}
	
	public void getRank(int requestCode, HostCallback callback, String lotteryKey, String masterType, String orderType, int offset, int pageSize) {
		HashMap<String, String> queryPart = ViewUtils.buildQuery(
				"start", Integer.toString(offset),
				"count", Integer.toString(pageSize),
				"master_type", masterType,
				"order_by", orderType
				);
		// offset and pageSize become the start and count query values.
		String url = ApiHostManager.getInstance().buildApiUrl(queryPart, "v2/rank/rank", lotteryKey);
		request(requestCode, url, callback, new RankListParser(this), 3, true);
	}
	
	public void getPredictionData(int requestCode, HostCallback callback, String lotteryKey, String masterId, String issue, String category) {
		HashMap<String, String> queryPart = ViewUtils.buildQuery(
				"master_id", masterId,
				"category", category,
				"issue", issue
				);
		String url = ApiHostManager.getInstance().buildApiUrl(queryPart, "v2/rank/predictiondata");
		request(requestCode, url, callback, new PredictionRecordParser(this), 3, true);
	}
	
	public void login(int requestCode, HostCallback callback, String accountType, String token, String openId, String refreshToken, String weixinAppId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", openId);
		params.put("token", token);
		params.put("type", accountType);
		params.put("weixin_refresh_token", refreshToken);
		params.put("weixin_appid", weixinAppId);
		String url = ApiHostManager.getInstance().buildApiUrl(params, "/v1/user/login");
		// The login values go into the URL through buildApiUrl; there is no body and the request
		// is unsigned.
		sendRequest(requestCode, url, callback, defaultParser, 3, true,
				1, null, null, false);
	}
	
	public void getLatestNums(int requestCode, HostCallback callback, HashMap<String, Integer> typeList, String filter) {
		String url = hostManager.buildApiUrl("v1/lotterynums/latest");
		if (!TextUtils.isEmpty(filter)) {
			// filter is appended as given by ViewUtils.appendQuery.
			url = ViewUtils.appendQuery(url, filter);
		}
		request(requestCode, url, callback, new LotteryListParser(this, typeList), 3, true);
	}
	
	public void getIssuePrediction(int requestCode, HostCallback callback, HashMap<String, Integer> categoryList, String lotteryKey, String masterId, String issue, String filter) {
		String url = ApiHostManager.getInstance().buildApiUrl("v2/rank/issueprediction");
		HashMap<String, String> queryPart = ViewUtils.buildQuery(
				"issue", issue,
				"lottery_key", lotteryKey,
				"master_id", masterId
				);
		// Signed; categoryList goes to the parser, not into the query.
		sendRequest(requestCode, url, callback, new PredictNumsInfoParser(this, categoryList), 3, true,
				0, queryPart, null, true);
	}
	
	public void getLotteryConfig(int requestCode, HostCallback callback, boolean showName) {
		String url = hostManager.buildApiUrl("v1/lotterynums/config");
		request(requestCode, url, callback, new RecordStylesParser(this, showName), 3, true);
	}
	
	public void bindReferer(int requestCode, String referer, HostCallback callback) {
		// A null referer is sent as an empty referer_code.
		referer = referer == null ? "" : referer;
		String url = hostManager.buildApiUrl("/v2/promotion/referbind");
		sendRequest(requestCode, url, callback, defaultParser, 3, true,
				0, ViewUtils.buildQuery("referer_code", referer), null, true);
	}
	
	public void request(int requestCode, String url, HostCallback callback,
			ResponseConverter parser, int responseType, boolean shouldCache) {
		// Shorthand for a method 0, unsigned request with no extra query and no body.
		sendRequest(requestCode, url, callback, parser, responseType, shouldCache,
				0, null, null, false);
	}
	
	/**
	 * When signed is true the params map is changed in place: "r" and "sid" are added and
	 * "atoken" may be removed. No query value is URL-encoded.
	 */
	public void sendRequest(int requestCode, String url, HostCallback callback,
			ResponseConverter parser, int responseType, boolean shouldCache, int method,
			HashMap<String, String> params, byte[] bodyBytes, boolean signed) {
		// r and sid are put into params before the signature is computed, so they are both signed
		// and sent.
		if (signed) {
			if (params == null)
				params = new HashMap<String, String>();
			params.put("r", Long.toString(System.currentTimeMillis()));
			
			String token = null;
			String signature = null;
			User user = currentUser;
			// With a current user, its token signs the request and any atoken stays in params;
			// without one, atoken is taken out of params and used as the token.
			if (user != null) {
				params.put("sid", user.sid);
				token = user.token;
			} else if (params.containsKey("atoken")) {
				token = params.get("atoken");
				params.remove("atoken");
			}
			
			// signature over the sorted parameters plus the user's token
			SortedMap<String, String> sortedMap = new TreeMap<String, String>(params);
			Iterator<String> keyIte = sortedMap.keySet().iterator();
			StringBuilder queryBuilder = new StringBuilder();
			String key;
			String value;
			while (keyIte.hasNext()) {
				key = keyIte.next();
				value = sortedMap.get(key);
				queryBuilder.append(key).append(value);
			}
			if (token != null)
				queryBuilder.append(token);
			
			// The signature is characters 7 to 16 of the digest, so the digest must be at least 17
			// characters long. Example: params a=1 plus r=T, no user and no atoken give the signed
			// string a1rT.
			signature = ViewUtils.digest(queryBuilder.toString()).substring(7, 17);
			queryBuilder.setLength(0);
			// v comes first, then every param, including r and sid, in HashMap iteration order,
			// which need not match the sorted order used for signing.
			queryBuilder.append(url).append("?v=").append(signature);
			Iterator<Map.Entry<String, String>> entryIte = params.entrySet()
					.iterator();
			while (entryIte.hasNext()) {
				Map.Entry<String, String> entry = entryIte.next();
				queryBuilder.append("&").append(entry.getKey()).append("=")
						.append(entry.getValue());
			}
			url = queryBuilder.toString();
		} else if (params != null && params.size() != 0) {
			// Unsigned with a non-empty map: each pair is followed by &, and the last & is cut
			// off, so {a=1} gives url?a=1. With a null or empty map the url stays as passed.
			StringBuilder queryBuilder = new StringBuilder();
			queryBuilder.append(url).append('?');
			for (Map.Entry<String, String> entry : params.entrySet()) {
				queryBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append('&');
			}
			queryBuilder.setLength(queryBuilder.length() - 1);
			url = queryBuilder.toString();
		}
		
		// Everything the queued ApiRequest needs travels in this RequestConfig.
		RequestConfig requestConfig = new RequestConfig();
		requestConfig.code = requestCode;
		requestConfig.method = method;
		requestConfig.parser = parser;
		requestConfig.callback = callback;
		requestConfig.url = url;
		requestConfig.shouldCache = shouldCache;
		requestConfig.responseType = responseType;
		requestConfig.body = bodyBytes;
		// the query may carry session ids and tokens, so only the path is logged
		String loggedUrl = requestConfig.url;
		int queryStart = loggedUrl == null ? -1 : loggedUrl.indexOf('?');
		Logger.debug("api", "Going to request " + (queryStart >= 0 ? loggedUrl.substring(0, queryStart) : loggedUrl));
		AppComponents.getInstance().add(new ApiRequest(requestConfig));
	}
	
	public void loadHostsConfig(HostCallback callback) {
		// Uses a fixed URL instead of ApiHostManager, with request code 0, response type 1 and no
		// caching.
		request(0, "https://hosts.example/config/hostsconfig", callback, defaultParser, 1, false);
	}
	
	public void setUser(User user) {
		// Later signed calls use this user's sid and token; null goes back to atoken-based
		// signing.
		currentUser = user;
	}
	
	public void getReferInfo(int requestCode, HostCallback callback) {
		String url = hostManager.buildApiUrl("/v2/promotion/referinfo");
		sendRequest(requestCode, url, callback, defaultParser, 3, true,
				0, null, null, true);
	}
	
	public void getPredictScore(int requestCode, HostCallback callback, String gameType) {
		String url = ApiHostManager.getInstance().buildApiUrl("/v1/predict/predictscore/predict?lotterykey=" + gameType);
		request(requestCode, url, callback, defaultParser, 3, true);
	}
	
	public void getSession(int requestCode, HostCallback callback, String userId, String atoken) {
		String url = ApiHostManager.getInstance().buildApiUrl("v1/user/session");
		HashMap<String, String> queryPart = ViewUtils.buildQuery(
				"user_id", userId,
				"atoken", atoken
				);
		// Signed; with no current user, atoken is removed from the query and used as the signing
		// token instead.
		sendRequest(requestCode, url, callback, defaultParser, 3, true,
				0, queryPart, null, true);
	}
	
	public void usePromotion(int requestCode, HostCallback callback, String masterId, String lotteryKey, String lotteryIssueKey) {
		String url = ApiHostManager.getInstance().buildApiUrl("/v2/promotion/use");
		HashMap<String, String> queryPart = ViewUtils.buildQuery(
				"master_id", masterId,
				"lottery_key", lotteryKey,
				"issue", lotteryIssueKey
				);
		// Signed, so r and, with a current user, sid are added to master_id, lottery_key and
		// issue.
		sendRequest(requestCode, url, callback, defaultParser, 3, true,
				0, queryPart, null, true);
	}
	
	public void getConfigPage(HostCallback callback) {
		String appConfigsQuery = AppConstants.buildQueryParams();
		// The app config query is placed inside the path string before buildApiUrl, with response
		// type 2 and no caching.
		String url = ApiHostManager.getInstance().buildApiUrl("v1/c/p?" + appConfigsQuery);
		request(0, url, callback,
				defaultParser, 2, false);
	}
	
	public void getPromotionCodes(int requestCode, HostCallback callback) {
		String url = hostManager.buildApiUrl("/v2/promotion/codelist");
		// Signed with no params of its own, so the query holds only v, r and, with a user, sid.
		sendRequest(requestCode, url, callback, defaultParser, 3, true,
				0, null, null, true);
	}
	
	public void getRankViews(int requestCode, HostCallback callback, String masterId, String category) {
		HashMap<String, String> query = ViewUtils.buildQuery(
				"master_id", masterId,
				"category", category
				);
		String url = ApiHostManager.getInstance().buildApiUrl(query, "/v2/rank/views");
		// Method 1 and unsigned; master_id and category reach the server through the URL built by
		// buildApiUrl.
		sendRequest(requestCode, url, callback, defaultParser, 3, true,
				1, null, null, false);
	}
	
	public void logout(int requestCode, HostCallback callback, String sid, String atoken) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", sid);
		params.put("token", atoken);
		String url = ApiHostManager.getInstance().buildApiUrl(params, "/v1/user/logout");
		// Unlike most endpoints here it uses response type 1.
		sendRequest(requestCode, url, callback, defaultParser, 1, true,
				1, null, null, false);
	}
}
