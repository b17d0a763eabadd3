/*
 * Shows the numbers one predictor forecast for one issue, behind a pay or coupon step. The screen
 * first asks for the issue's prediction under id 3, through onActionDelayed and RequestRunnable.
 * If the reply is viewable it fills the list; if not, it opens a ConfirmDialog whose buttons lead
 * to payment, a coupon (buyNums, id 6) or the invite screen. When a coupon purchase succeeds, the
 * fragment asks again under id 5 every 2000 ms until the reply is viewable. numsData holds the
 * latest reply and is read by BuyClickListener.
 */
package com.pelmebex.rank;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmebex.common.app.CoreBaseFragment;
import com.pelmebex.core.DrawableIds;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.lottery.ApiClient;
import com.pelmebex.core.view.ConfirmDialog;

import org.json.JSONObject;

public class PredictionNumsFragment extends BasePredictionFragment{
    /**
     * Holds the latest id-3 or id-5 reply. BuyClickListener reads couponCount from it, so it has
     * to be set before that dialog can be shown.
     */
    PredictionNumsInfo numsData = null;                      // 号码信息

    private ListView listView = null;
    private PredictionNumsAdapter adapter = null;


     /**
      * Request id 4. Its reply comes back as a JSONObject whose "data" string is parsed on a
      * worker thread in onResponse.
      */
     protected void loadNums(){
         showLoading();
         ApiClient.getInstance().payRank(
                 4,
                 this,
                 predictorId, lotteryKey, issue
                 );
     }

     /**
      * Request id 6 spends a coupon. Case 6 then either starts polling under id 5 or closes the
      * activity.
      */
     protected void buyNums(){
         showLoading();
         ApiClient.getInstance().usePromotion(
                 6,
                 this,
                 predictorId, lotteryKey, issue
                 );
     }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(LayoutIds.fragment_prediction_nums, container, false);
        setupTitle(rootView, "预测号码");

        // 关注

        TextView followButton = (TextView)rootView.findViewById(ViewIds.set_btn);
        followButton.setBackgroundResource(DrawableIds.btn_title_bg);
        followButton.setText(" 关注 ");
        // 先隐藏
        followButton.setOnClickListener(this);
        followButton.setVisibility(View.INVISIBLE);
        // 检查管理器，确保管理器不为空
        if(GameConfigLoader.predictionCategories == null){
            // Leaves before any view is set up, because RequestRunnable reads categoriesByKey from
            // this config when it runs.
            getActivity().finish();
            return null;
        }

        showUserInfo();

        optButton = (TextView)rootView.findViewById(ViewIds.opt_btn);
        optButton.setText("查看总战绩");
        optButton.setOnClickListener(this);

        ViewUtils.setText(rootView.findViewById(ViewIds.categrory_title),
            issue + " 期预测号码");

        // LIST
        listView = (ListView)rootView.findViewById(ViewIds.list);
        adapter = new PredictionNumsAdapter();
        listView.setAdapter(adapter);

        // Request id 3 with no delay starts the first prediction lookup.
        onActionDelayed(3, 0);

        CoreBaseFragment.trackPage("PREDICTION_NUMS", getActivity());
        return rootView;
    }

    @Override
    protected void onActionDelayed(int action, int after){
        // Each call posts a fresh RequestRunnable on a new Handler. The action is sent as the
        // request id, so it picks the onResponse case that receives the reply.
        super.onActionDelayed(action, after);
        showLoading();
        (new Handler()).postDelayed(new RequestRunnable(this, action), after);
    }

    @Override
    public void onResponse(int requestId, Object result) {
        switch(requestId){
            case 3:
                hideLoading();
                numsData =(PredictionNumsInfo)result;
                // A viewable reply fills the list at once. A non-viewable one opens the purchase
                // dialog, whose negative button text depends on couponCount.
                if(numsData.viewable){
                    // 可以直接查看
                    adapter.updateItems(numsData.categories);
                }else{
                    // 支付
                    ConfirmDialog dialog = ConfirmDialog.create(
                            getActivity(),
                            "查看预测号码",
                            "查看【"+userName+"】 第"+issue+" 期全部11个类别的预测号码。"
                    );
                    // 付费查看
                    dialog.setPositiveButton("支付" +numsData.price + "元进行查看", 0,
                            new PayClickListener(this, dialog));
                    // 优惠券或邀请好友
                    dialog.setNegativeButton((numsData.couponCount > 0 ?
                             "用1张优惠券进行查看":
                             "邀请好友(免费查看)"), 0,
                            new BuyClickListener(this, dialog));
                    // Logs that the order dialog was shown, not that a button was clicked.
                    CoreBaseFragment.trackEvent("PREDICTION_ORDER", "click", "支付命令", getActivity());
                }
                break;
            case 4:
                hideLoading();
                try {
                    final JSONObject json = (JSONObject)result;
                    // A missing or empty "data" field shows a toast and goes back instead of
                    // starting the parse thread.
                    String predictionData = json.optString("data", "");
                    if(TextUtils.isEmpty(predictionData)){
                        Toast.makeText(getActivity(), "未成功获取数据", Toast.LENGTH_SHORT).show();
                        getActivity().onBackPressed();
                    }else{
                        new Thread(new ParseNumsRunnable(this, predictionData)).start();
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                break;
            case 6:
                hideLoading();
                JSONObject data = (JSONObject)result;
                // Only a status of "0" counts as success. A missing status falls back to "1" and
                // is treated as failure, which closes the activity.
                boolean success = data.optString("status", "1").equals("0");
                if(success){
                    Toast.makeText(getActivity(), "已成功购买预测号码", Toast.LENGTH_SHORT).show();
                    // Waits 2000 ms and then asks again under id 5, giving the purchase time to
                    // take effect.
                    onActionDelayed(5, 2000);
                }else{
                    Toast.makeText(getActivity(), "未成功购买, 请稍后重试", Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
                break;
            case 5:
                hideLoading();
                numsData =(PredictionNumsInfo)result;
                // This is the same viewable check as case 3, but a non-viewable reply schedules
                // another id-5 request 2000 ms later instead of showing the purchase dialog.
                if(numsData.viewable) {
                    // 可以直接查看
                    adapter.updateItems(numsData.categories);
                }else{
                    // 稍后重新获取
                    onActionDelayed(5, 2000);
                }
                break;
        }
    }
    @Override
    public void onError(Object original) {
        super.onError(original);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.opt_btn){
            BasePredictionFragment.startWithSpec(
                    PredictionHistoryFragment.class,
                    getActivity(),
                    lotteryKey,issue,predictorId,
                    free, ready,
                    userName,
                    "" + userViews,
                    userIconUrl, usiId);
        }
    }
}
