/*
 * Shows a lottery trend chart whose winning numbers load in the background. onCreateView creates
 * the handler, wires up the header, the settings button and the settings popup, then calls
 * startLoading. startLoading applies the saved chart settings and starts a thread that runs
 * fetchWinNumbers. The request's WinNumsCallback calls notifyLoadCompleted, which updates the
 * shared TrendDataManager and posts messages that TrendHandler turns into view changes. The
 * TrendSettings and TrendDataManager singletons carry chart state between these steps and the
 * popup.
 */
package com.pelmebex.common.lottery;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.common.data.parser.RecordParser;
import com.pelmebex.common.trend.ChartOption;
import com.pelmebex.common.trend.ChartType;
import com.pelmebex.common.trend.LotteryType;
import com.pelmebex.common.trend.TrendDataManager;
import com.pelmebex.common.trend.TrendHelper;
import com.pelmebex.common.trend.TrendNumGrid;
import com.pelmebex.common.trend.TrendSettingWindow;
import com.pelmebex.common.trend.TrendSettings;
import com.pelmebex.common.trend.TrendView;
import com.pelmebex.core.DrawableIds;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.lottery.ApiClient;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.core.config.Logger;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.view.CommonDialog;

import java.util.ArrayList;

/** 走势界面. */
public class TrendFragment extends BaseFragment implements View.OnClickListener {
	
	/**
	 * Must run before startLoading, which posts delayed messages to this handler; onCreateView
	 * calls it first.
	 */
	protected void initHandler() {
		handler = new TrendHandler(this);
	}

	/**
	 * Null until initHandler runs; startLoading and notifyLoadCompleted both post to it.
	 */
	protected Handler handler = null;
	TrendView trendView;
	TextView loadingText;
	TextView settingsButton;
	private View settingsView;
	private RelativeLayout headerLayout;
	private LinearLayout numbarsLayout;
	/**
	 * TrendNumGrid bars under the chart; notifyLoadCompleted adds one only while the list is
	 * empty, and refreshTrendViews updates each.
	 */
	private ArrayList trendViews = new ArrayList();
	private TrendSettingWindow settingsPopup;
	/**
	 * Background fetch thread, kept so onDestroy can interrupt it while it is alive.
	 */
	private Thread loadThread;
		
	/**
	 * 新增一个号码分布图进行图表展示.
	 */
	private void addTrendView() {
			// The grid is added both to trendViews, for later refreshes, and to numbarsLayout, for
			// display.
			TrendNumGrid trendView = new TrendNumGrid(getActivity());
			trendView.buildNumbers(getActivity());
	        trendView.refresh();
	        trendViews.add(trendView);

	        this.numbarsLayout.addView(trendView);
	}
	
	/** Refresh trend views. */
	final void refreshTrendViews() {
        // Each grid's geometry uses the selected index plus the chart's getOffX; for example, an
        // index of 3 with an offset of 40 gives updateGeometry(43).
        for (int i=0; i<trendViews.size(); i++) {
            TrendNumGrid trendView = (TrendNumGrid) trendViews.get(i);
            trendView.refresh();
            trendView.updateGeometry(TrendSettings.getInstance().selectedIndex + this.trendView.getOffX());
        }
        // The bar area stays hidden until at least one grid exists.
        if (trendViews.size() > 0) {
			this.numbarsLayout.setVisibility(View.VISIBLE);
        } else {
			this.numbarsLayout.setVisibility(View.GONE);
        }
	}
	
	private void startLoading() {
        // Clearing first drops numbers from any earlier load before the new settings and data
        // arrive.
        TrendDataManager.getInstance().clear();
		
		// 加载和应用设置.
		TrendSettings settings = TrendSettings.getInstance();
		AppPreferences prefs = AppPreferences.getInstance();
		// Each setting falls back to the default given here when its preference is unset; for
		// example, the issue count defaults to 100.
		settings.setIssueCount(prefs.getInt(settings.issueAmountKey, 100));
		settings.setShowBrokenLine(prefs.getBoolean(settings.brokenLineKey, true));
		settings.setShowDate(prefs.getBoolean(settings.dateKey, false));
		settings.setShowGridLine(prefs.getBoolean(settings.gridLineKey, true));
		settings.setShowLayer(prefs.getBoolean(settings.layerKey, true));
		settings.setShowMissData(prefs.getBoolean(settings.missDataKey, false));
		settings.setShowMissPillar(prefs.getBoolean(settings.missDataPillarKey, true));
		settings.setShowOutFrame(prefs.getBoolean(settings.outFrameKey, true));
		settings.setShowRegion(prefs.getBoolean(settings.regionKey, true));
		settings.setShowTitleBar(prefs.getBoolean(settings.titleBarKey, false));
		settings.setPinHeader(prefs.getBoolean(settings.pinHeaderKey, true));
		settings.setPinIssue(prefs.getBoolean(settings.pinIssueKey, true));
		settings.setShowNumsBar(prefs.getBoolean(settings.numsBarKey, true));
		settings.setScaleable(prefs.getBoolean(settings.scaleableKey, true));
		settings.setReverse(prefs.getBoolean(settings.reverseKey, false));
		
		// The default zoom scales with screen density: at density 2.0 it is 0.7, and at 3.0 it is
		// 1.05.
		float defaultScaleRatio = getResources().getDisplayMetrics().density * 0.35F;
		settings.setScaleRatio(prefs.getFloat(settings.scaleRatioKey, defaultScaleRatio));
		
		// With no network, no thread starts and no messages are posted, so the loading text stays
		// on screen showing the network error message.
		if (ViewUtils.isNetworkAvailable(getActivity())) {
			loadingText.setText("正在加载中...");
			handler.sendEmptyMessageDelayed(1, 330);
			// The what-3 message, due after 10,000 ms, falls to TrendHandler's default branch.
			handler.sendEmptyMessageDelayed(3, 10 * 1000);
			TrendDataManager.getInstance().beginLoad();
			// fetchWinNumbers runs on this thread, not the main thread, and onDestroy() interrupts it.
			loadThread = new Thread(new DataLoadRunnable(this));
			loadThread.start();
		} else {
			loadingText.setText("   网络不可用,请联网后重试   ");
		}
	}
	
	/** 获取中奖号. */
	final void fetchWinNumbers() {
		// The lottery type resolves to a code that is used both for the check below and as the
		// parser key in GameConfigLoader.configs.
		LotteryType lt = TrendSettings.getInstance().getLotteryType();
		// Called only for its side effect; the returned instance is discarded before the static
		// getLotteryConfig call.
		TrendHelper.getInstance(getActivity());
		String key = TrendHelper.getLotteryConfig(lt).code;
		// A blank key returns without calling notifyLoadCompleted.
		if (key == null || key.trim().length() <= 0) {
			Logger.error("test", "=TrendActivity=> lotteryKey 不合法");
			return;
		}
        // The parser found under the key goes with the request; WinNumsCallback receives either
        // the response or the error.
        ApiClient.getInstance().getAllLotteryNums(1, new WinNumsCallback(this), (RecordParser)GameConfigLoader.configs.get(key), 0, true);	
	}
	
	private void toggleSettings() {
		if (settingsPopup != null) {
			// The label follows the popup: the save text while it is open, the settings text once
			// it closes; PopupDismissListener also resets it on any dismissal.
			if (settingsPopup.isShowing()) {
				settingsPopup.dismiss();
				settingsButton.setText(" 设置 ");
			} else {
				settingsPopup.showAsDropDown(settingsButton, 0, 0);
				settingsButton.setText(" 保存 ");
			}
		}
	}
	
	private void showRuleDialog() {
		TrendSettings settings = TrendSettings.getInstance();
		// The title and the rule text both come from the chart option currently selected in
		// TrendSettings.
		ChartOption option = settings.getChartOption();
		String title = option.label;
		String ruleDes = TrendHelper.getPlayDescription(option.type);
		CommonDialog.show(getActivity(), title, ruleDes, "知道啦", true);
	}
	
	/**
	 * @param isSetWinNumsOK
	 *            true->成功获取到中奖号码，false->未获取到中奖号码
	 */
	void notifyLoadCompleted(boolean isSetWinNumsOK) {
	  	Logger.debug("test", "=TrendActivity=> notifyLoadCompleted() isSetWinNumsOK="
	   					+ isSetWinNumsOK);
	   	// On success the data is marked loaded and refreshed, and message 4 shows the chart; on
	   	// failure the data is cleared, and message 5 hides the loading text and the settings
	   	// button.
	   	if (isSetWinNumsOK) {
	   		TrendDataManager.getInstance().setLoaded(true);
	   		TrendDataManager.getInstance().refresh();
	   		handler.sendEmptyMessage(4);
	    } else {
	    	TrendDataManager.getInstance().clear();
	    	handler.sendEmptyMessage(5);
	    } 
	   	// The chart is handed the handler on every completion, including the rerun from
	   	// onConfigurationChanged.
	   	trendView.setHandler(handler);
	   	
	   	// 号码分布图.
	   	TrendSettings settings = TrendSettings.getInstance();
		ChartOption option = settings.getChartOption();
	   	// Bar views are shown only for the number-distribution chart, and one bar view serves
	   	// every later completion.
	   	if (option.type == ChartType.WINNUMDISTRIBUTION) {
			this.numbarsLayout.setVisibility(View.VISIBLE);
			if (trendViews.isEmpty())
				addTrendView();
        } else {
			this.numbarsLayout.setVisibility(View.GONE);
        }   
	}
	
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View root = inflater.inflate(LayoutIds.activity_trend, container, false);
		initHandler();
		
		headerLayout = (RelativeLayout) root.findViewById(ViewIds.page_header_trend);
		headerLayout.setVisibility(View.VISIBLE);
		// With showLegend set, the header starts hidden, overriding the VISIBLE set just above.
		if (TrendSettings.getInstance().showLegend) {
			headerLayout.setVisibility(View.GONE);
		}
		this.setupHeader(root);

		TextView titleView = (TextView) root.findViewById(ViewIds.page_header_title);
		titleView.setText(TrendHelper.getDefaultTitle() + " - 走势 ");
		Drawable drawable = getResources().getDrawable(DrawableIds.play_rule);
		titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
		titleView.setOnClickListener(this);	
		
		settingsButton = (TextView) root.findViewById(ViewIds.set_btn);
		settingsButton.setBackgroundResource(DrawableIds.btn_title_bg);
		settingsButton.setText(" 设置 ");
		settingsButton.setOnClickListener(this);		
		// Hidden until message 4 from a successful load reveals it, so the settings popup is not
		// offered before data loads.
		settingsButton.setVisibility(View.INVISIBLE);
		
		trendView = (TrendView) root.findViewById(ViewIds.trendview);
		loadingText = (TextView) root.findViewById(ViewIds.text_loading_des);
		
		// Inflated with no parent because it becomes the popup's content, not part of this
		// fragment's layout.
		settingsView = inflater.inflate(LayoutIds.trend_setting, null);
		settingsPopup = new TrendSettingWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		settingsPopup.setTouchable(true);
		settingsPopup.setOutsideTouchable(true);
		settingsPopup.setFocusable(true);
		// A background drawable, combined with outside-touchable, lets a tap outside the popup
		// dismiss it on older Android releases.
		settingsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		settingsPopup.getContentView().setFocusableInTouchMode(true);
		settingsPopup.getContentView().setFocusable(true);
		settingsPopup.setOnDismissListener(new PopupDismissListener(this));
		settingsPopup.initialize(getActivity());
		
		// Looked up before startLoading so that any completion can show or hide it.
		numbarsLayout = (LinearLayout) root.findViewById(ViewIds.numsbars_layout);
		
		// Must come last, because it needs the handler, loadingText and the views found above.
		this.startLoading();
		
		return root;
    }
    
    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
    	// Lets the user's rotation setting decide orientation; onConfigurationChanged then adjusts
    	// the header.
    	activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
	}
	
	@Override
	public void onDestroy() {
		try {
			// Interrupt only signals the thread; the thread is not joined here.
			if (loadThread!=null && loadThread.isAlive()) {
		    	loadThread.interrupt();
			}
	    } catch(Exception e) {
	    	e.printStackTrace();
	    }

		// Clears the shared chart data so the singleton does not keep this screen's numbers after
		// it is gone.
		TrendDataManager.getInstance().clear();
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.set_btn) {
			toggleSettings();
		} else if (id == ViewIds.page_header_title) {
			showRuleDialog();
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		// With the title bar setting off, the header follows orientation: shown in portrait and
		// hidden in landscape, while any other orientation value leaves it as it is.
		if (!TrendSettings.getInstance().isShowTitleBar()) {
			if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				headerLayout.setVisibility(View.VISIBLE);
	        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				headerLayout.setVisibility(View.GONE);
	        }
		} else {
			headerLayout.setVisibility(View.VISIBLE);
		}
		
		if (TrendSettings.getInstance().showLegend) {
			// With showLegend set, completion handling reruns with isAdded() as its flag.
			notifyLoadCompleted(isAdded());
		}
	}	
}
