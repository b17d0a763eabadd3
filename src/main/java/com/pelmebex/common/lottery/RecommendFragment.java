/*
 * Shows recommended numbers for the default lottery while a master animation plays. onCreateView
 * binds the views, starts the animation and requests either server predictions (Shuangseqiu,
 * request id 1) or the latest issue (other lotteries, id 2), then registers with PredictManager
 * for the draw history. onResponse turns the answer into Ticket rows, builds a row of distinct
 * blue numbers, sets dataLoaded and draws the history. onPredictFinished reveals the results only
 * when dataLoaded is set. For id 2, predictions come from a preference cache keyed by lottery code
 * and issue, or are generated locally and stored there.
 */
package com.pelmebex.common.lottery;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmebex.common.data.bean.PredictRecord;
import com.pelmebex.common.trend.TrendHelper;
import com.pelmebex.common.trend.TrendInfo;
import com.pelmebex.common.util.DensityUtils;
import com.pelmebex.core.DrawableIds;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.callback.LegacyCallback;
import com.pelmebex.core.config.AppConstants;
import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.config.DateFormatter;
import com.pelmebex.core.config.PredictManager;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.domain.Ticket;
import com.pelmebex.core.lottery.ApiClient;
import com.pelmebex.core.lottery.HostCallback;
import com.pelmebex.core.view.MasterPredictListener;
import com.pelmebex.core.view.MasterPredictingView;
import com.pelmebex.core.view.NumItemView;
import com.pelmebex.core.view.NumsLatestLayout;
import com.pelmebex.core.view.NumsView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendFragment extends BaseFragment implements View.OnClickListener,LegacyCallback,HostCallback,MasterPredictListener {

	//彩种
	TrendInfo trendInfo;
	//推荐号码
	private ArrayList recommendList;
	
	//预测数据
	PredictManager predictManager;
	//是否服务器返回预测结果
	private volatile boolean dataLoaded = false;
	
	//大师头像
	private MasterPredictingView masterPredictingView;
	
	
	//历史开奖号码显示、隐藏控制按钮
	private TextView historyNumsBtn;
	//历史开奖号码层
	private NumsLatestLayout historyNumsLayout;
	//预测结果层
	private LinearLayout resultsLayout;
	//预测结果显示文字
	private TextView masterDes;
	//预测推荐日期显示
	private TextView timeDes;
	//预测推荐期号显示
	private TextView issueDes;
	
	/**
	 * Label for the blue-number summary; onResponse hides it together with bluesLayout when no
	 * ticket has blue numbers.
	 */
	private TextView blueDes;
	
	/**
	 * Receives the single NumsView of distinct blue numbers that onResponse builds.
	 */
	private LinearLayout bluesLayout;
	
	//预测推荐显示布局
	private LinearLayout recommendLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle data) {
		// Inflated with a null parent, so the container's layout parameters are not applied to the
		// root view.
		View view = inflater.inflate(LayoutIds.fragment_tuijian, null);
		setupTitle(view, "号码推荐");
		// The lottery comes only from AppConstants.defaultLotteryCode, not from fragment
		// arguments.
		trendInfo = TrendHelper.getLotteryConfig(TrendHelper
				.lotteryFromCode(AppConstants.defaultLotteryCode));
		
		// A fresh list per view creation, so tickets from an earlier view are not drawn again.
		recommendList = new ArrayList();
		
		//预测头像
		masterPredictingView = (MasterPredictingView) view.findViewById(ViewIds.master_predicting);
		masterPredictingView.setMasterPredictListener(this);
		
		
		historyNumsLayout = (NumsLatestLayout) view.findViewById(ViewIds.history_nums_layout);
		
		historyNumsBtn = (TextView) view.findViewById(ViewIds.history_nums_btn);
		historyNumsBtn.setOnClickListener(this);
		
		resultsLayout = (LinearLayout) view.findViewById(ViewIds.results_layout);	
		
		masterDes = (TextView) view.findViewById(ViewIds.master_des);
		
		timeDes = (TextView) view.findViewById(ViewIds.time_des);
		
		issueDes = (TextView) view.findViewById(ViewIds.issue_des);
		
		blueDes = (TextView) view.findViewById(ViewIds.blue_des);
		
		bluesLayout = (LinearLayout) view.findViewById(ViewIds.blues_layout);
		
		recommendLayout = (LinearLayout) view.findViewById(ViewIds.recommend_layout);
		
        //检查网络
        if (!ViewUtils.isNetworkAvailable(getActivity())) {
        	// With no network the animation never starts and no request is sent, so
        	// onPredictFinished has nothing to react to.
        	masterDes.setVisibility(View.GONE);
        	Toast.makeText(getActivity(), "未发现可用网络", Toast.LENGTH_SHORT).show();
        } else {
        	masterPredictingView.start(); // 启动动画
        	// The request ids 1 and 2 chosen here are the ids onResponse branches on.
        	if (TrendHelper.isShuangseqiu(trendInfo.code)) {
        		ApiClient.getInstance().getPredictNums(1, this,
        				AppConstants.appKey, trendInfo.code, 0,
        				trendInfo.code, false);
        	} else {
        		ApiClient.getInstance().getLatestIssue(2, this,
        				trendInfo.code,
        				1);
        	}
		}
        // Runs whether or not the network check passed, so cached history can still be drawn.
        initPredictManager();
		return view;
	}
	
	/**
	 * 设置预测对象
	 */
	private void initPredictManager(){
		predictManager = PredictManager.getInstance(getActivity());
		// Registered here and removed in onDestroyView.
		predictManager.addListener(this);
		PredictManager.getInstance(getActivity()).load(trendInfo.code, false);
	}
	
	/**
	 * 显示历史开奖记录
	 */
	private void refreshLatestNums(){
		// With no data the history button keeps its layout visibility and the list is left
		// untouched.
		if(predictManager.hasData()) {
			historyNumsBtn.setVisibility(View.VISIBLE);
			historyNumsLayout.removeAllViews();
			// Walks the records from last to first; with three records, items are added for
			// indices 2, 1 and then 0.
			for (int i = predictManager.records.size() - 1; i >= 0; i--) {
				historyNumsLayout.addItem(NumsLatestLayout.create(getActivity(),
						PredictRecord.toDisplayItem((PredictRecord) predictManager.records.get(i)), i));
			}
		}
	}
	
	/**
	 * 取缓存的预测号码，缓存不符时本地生成并缓存
	 */
	private JSONArray loadSavedOrFetchPredictions(String issue, TrendInfo trend) {
		// Cache format is "<code>#<issue>:<n1>&<n2>&<n3>&<n4>". A matching code and issue returns
		// the stored groups. Any mismatch, or an empty issue, generates four new groups and
		// overwrites the cache. For example, a cache for issue 100 is replaced when issue 101
		// arrives.
		JSONArray nums = new JSONArray();
		
		try {
			//取缓存数据
			String contents = AppPreferences.getInstance().getString("key_saved_predict_data", "");
			// A stored value without "#" or ":" makes substring throw
			// StringIndexOutOfBoundsException. This method does not catch that, so it reaches
			// onResponse's catch.
			if (!TextUtils.isEmpty(issue)&&!TextUtils.isEmpty(contents)//有期号和缓存数据 
					&&!TextUtils.isEmpty(contents.substring(0, contents.indexOf("#")))// 有彩种标识
					&&trend.code.equals(contents.substring(0, contents.indexOf("#")))//彩种一致
					&&!TextUtils.isEmpty(contents.substring(contents.indexOf("#")+1, contents.indexOf(":")))//有期号
					&&contents.substring(contents.indexOf("#")+1, contents.indexOf(":")).equals(issue)) {//期号一致
				
				// Keeps only the text after ":", then splits it on "&" into one entry per ticket.
				contents = contents.substring(contents.indexOf(":")+1, contents.length());
				if (!TextUtils.isEmpty(contents)) {//缓存记录有有效数据
					String[] predictDatas = contents.split("&");
					for (int i = 0; i < predictDatas.length; i++) {
						nums.put(i, predictDatas[i]);
					}
				}
			} else {

				final int NUMS_COUNT = 4;

				int red = trend.numberCount;
				int redTotal = trend.totalCount;
				int blue = trend.blueCount;
				int blueTotal = trend.blueTotal;

				contents = trend.code + "#" + issue + ":";
				for (int i = 0; i < NUMS_COUNT; i++) {
					String s = "";
					// duplicateMode and blueHidden are read from the trendInfo field rather than
					// the trend parameter; the one caller passes trendInfo, so they agree.
					ArrayList<String> arr = DensityUtils.takeNext(red, redTotal, trendInfo.duplicateMode <= 0);
					// Joins the red numbers with commas, e.g. ["01","05","09"] becomes "01,05,09".
					for (int j = 0; j < arr.size(); j++) {
						s += arr.get(j);
						if (j < arr.size() - 1) {
							s += ",";
						}
					}
					// Blue numbers are appended only when the lottery has blues and blueHidden <= 0.
					if (blue > 0 && trendInfo.blueHidden <= 0) {
						ArrayList<String> arr2 = DensityUtils.takeNext(blue, blueTotal, trendInfo.duplicateMode <= 0);
						for (int k = 0; k < arr2.size(); k++) {
							// The comma before the first blue number keeps one flat list: reds
							// "01,05,09" plus blues ["03","07"] give "01,05,09,03,07".
							if (k == 0) {
								s += ",";
							}
							s += arr2.get(k);
							if (k < arr2.size() - 1) {
								s += ",";
							}
						}
					}
					nums.put(i, s);
					contents += s;
					// Puts "&" between entries only.
					if (i < NUMS_COUNT - 1) {
						contents += "&";
					}
				}
				// Written only when generating, so a cache hit leaves the stored value as it was.
				AppPreferences.getInstance().putString("key_saved_predict_data", contents);
			}
		}catch (JSONException e) {
			// A JSONException from put ends the work early; the groups already added are still
			// returned.
			e.printStackTrace();
		}
		return nums;
	}
	
	private void renderRecommendations(boolean clearOld) {
		if (clearOld) {
			// Every call re-adds all of recommendList, so without clearing, earlier rows would be
			// duplicated.
			recommendLayout.removeAllViews();
		}
		for (int i = 0; i < recommendList.size(); i++) {
			Ticket nums = (Ticket) recommendList.get(i);

			String head = nums.getHead();
			String range = nums.getRange();
			LinearLayout rl = new LinearLayout(getActivity());
			rl.setOrientation(LinearLayout.HORIZONTAL);
			rl.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

			NumsView nv = new NumsView(getActivity());
			// One column per red and blue number, capped at 8: 6 reds plus 1 blue gives 7, while 7
			// reds plus 2 blues gives 8.
			nv.columns = trendInfo.numberCount + trendInfo.blueCount; 
			nv.horizontalGap = DensityUtils.dipToPx(getActivity(), 5);
			
			if(nv.columns > 8){
				nv.columns = 8;
			}
			
			// head holds the red numbers and range the blue numbers; each empty part is skipped.
			if (!TextUtils.isEmpty(head)) {
				String[] headSet = head.split(",");
				NumItemView niv;
				for (int j = 0; j < headSet.length; j++) {
					niv = NumItemView.createRed(getActivity(), headSet[j], true);
					niv.setTextSize(DensityUtils.scaledTextSize(getActivity(), 16, 0.9F));
					nv.addNumItems(niv);
				}
			}
			if (!TextUtils.isEmpty(range)) {
				String[] headSet = range.split(",");
				NumItemView niv;
				for (int j = 0; j < headSet.length; j++) {
					niv = NumItemView.createBlue(getActivity(), headSet[j], true);
					niv.setTextSize(DensityUtils.scaledTextSize(getActivity(), 16, 0.9F));
					nv.addNumItems(niv);
				}
			}
			rl.addView(nv);
	        //双色球则显示DNA按钮
	        if(AppConstants.dnaEnabled && TrendHelper.isShuangseqiu(trendInfo.code)) {
	        	TextView tv = new TextView(getActivity());
	        	tv.setBackgroundResource(DrawableIds.common_round_bg);  
	        	tv.setText("DNA");
	        	tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14); 
	        	tv.setTextColor(0xff6a6a6a);
	        	tv.setOnClickListener(new RecommendItemClickListener(this, nums));
	        	rl.addView(tv);
	        }
			recommendLayout.addView(rl);
		}
	}

	@Override
	public void onError(Object tag) {
	}

	@Override
	public void onResponse(int id, Object result) {
		try {
			JSONArray numsArray = new JSONArray();
			String issue = "";
			// 服务器获取预测号码
			JSONObject response = (JSONObject) result;
			// Id 1 takes issue, date and numbers from the server. Id 2 takes the issue and next
			// draw time from the server and the numbers from the cache or local generation.
			if (1 == id) {
				if(response.has("issue"))
				issue = response.getString("issue");
				if(response.has("date"))
				timeDes.setText("( " + response.getString("date")+" 开奖"+" )");
				if(response.has("nums"))
				numsArray = response.getJSONArray("nums");
			} else if (2 == id) {
				if(response.has("issue"))
				issue = response.getString("issue");
				if(response.has("nexttime")){
				// nexttime is scaled by 1000 (seconds to milliseconds) before formatting.
				long t = response.getLong("nexttime")*1000;
				timeDes.setText("( " + DateFormatter.formatDate(t)+" "+DateFormatter.formatTime(t)+" 开奖"+" )");
				}
				numsArray = loadSavedOrFetchPredictions(issue, trendInfo);
			}
			
			// A missing issue leaves it empty, so the heading shows no issue number.
			issueDes.setText(trendInfo.name+" 第"+issue+"期预测推荐");
			
			// Tickets are appended to recommendList, never cleared, so a second response adds more
			// rows; renderRecommendations(true) redraws them all.
			if(numsArray!=null && numsArray.length()>0){
				for (int i = 0; i < numsArray.length(); i++) {
					recommendList.add(new Ticket(trendInfo.code, issue, numsArray.get(i).toString()));
				}
				renderRecommendations(true);
			}
			
			//拆分蓝球
			Set<String> blueSet = new HashSet<String>();
			// The HashSet drops repeats across tickets, e.g. blues "03" and "03,07" give {03, 07},
			// and iteration order is not sorted.
			for (int i = 0; i < recommendList.size(); i++) {
				Ticket nums = (Ticket) recommendList.get(i);
				String range = nums.getRange();
				if (!TextUtils.isEmpty(range)) {
					String[] nset = range.split(",");
					for (int j = 0; j < nset.length; j++) {
						blueSet.add(nset[j]);
					}
				}
			}
			if(blueSet.isEmpty()){
				blueDes.setVisibility(View.GONE);
				bluesLayout.setVisibility(View.GONE);
			}else{
				Iterator it = blueSet.iterator();
		       
		        NumsView nv = new NumsView(getActivity());
		        // One column per distinct blue number, capped at 8.
		        nv.columns = blueSet.size(); 
		        nv.horizontalGap = DensityUtils.dipToPx(getActivity(), 5);//蓝球之间有间隙 
		        if(nv.columns > 8){
		        	nv.columns = 8;
				}
		        
		        while (it.hasNext()) {
		        	NumItemView blue = NumItemView.createBlue(getActivity(), it.next().toString(), true);
		    		blue.setTextSize(DensityUtils.scaledTextSize(getActivity(), 18, 0.9F));
		    		nv.addNumItems(blue);
		        }
		        // Appends to bluesLayout, so each successful response adds another row.
		        bluesLayout.addView(nv);  
			}
			// Set only after every step above succeeds; onPredictFinished reads it to choose
			// between showing results and the retry toast.
			dataLoaded = true;
			refreshLatestNums();
		} catch (Exception e) {
			// Any failure while handling the response clears the flag, so the results stay hidden.
			dataLoaded = false;
			e.printStackTrace();
		}
	}

	@Override
	public void onPredictFinished() {
		// The animation is stopped whether or not data has arrived.
		masterPredictingView.stop();
		//动画结束后显示预测结果
		if(dataLoaded){
			masterPredictingView.setVisibility(View.GONE);
			masterDes.setVisibility(View.GONE);
			resultsLayout.setVisibility(View.VISIBLE);
		}else{
			ViewUtils.showToast("未获取预测数据, 请稍候重试",getActivity());
		}
	}
	
	@Override
	public void onResult(int api, Object... results) {
		// Only api 4 is handled; it redraws the history list.
		if (4 == api) {
			refreshLatestNums();
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == ViewIds.history_nums_btn){
			// Each tap flips the history layout between VISIBLE and GONE.
			historyNumsLayout.setVisibility(historyNumsLayout.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
			return;
		}
	}

	@Override
	public void onDestroyView() {
		// The manager outlives this page; a later answer must not reach its views.
		predictManager.removeListener(this);
		super.onDestroyView();
	}

	@Override
	public String getStatisticsKey() {
		return "XUANHAO_TUIJIAN_LENGTH";
	}
	
}
