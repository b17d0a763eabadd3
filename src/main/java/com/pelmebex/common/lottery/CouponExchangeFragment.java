/*
 * Shows the user's coupons and lets them bind an invite code, all through ApiClient calls that
 * report back to this fragment's onResponse. onCreateView sends two requests back to back: the
 * coupon list (request code 2) and a bind check with an empty code (request code 0). onResponse
 * picks a branch by request code. Branch 0 shows either the code-entry section or the "unbindable"
 * notice, branch 1 reports a bind result, and branch 2 rebuilds the coupon list and its summary
 * line. Any exception in a branch opens an error dialog, and dismissing that dialog closes the
 * screen through ExchangeDismissListener.
 */
package com.pelmebex.common.lottery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmebex.core.DrawableIds;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.StringIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.config.DateFormatter;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.lottery.ApiClient;
import com.pelmebex.core.lottery.HostCallback;
import com.pelmebex.core.view.CommonDialog;

import org.json.JSONArray;
import org.json.JSONObject;

public class CouponExchangeFragment extends BaseFragment implements View.OnClickListener, HostCallback
{
    // controls
    private TextView         exchangeTitle;
    private LinearLayout     exchangeLayout;
    private EditText         inputCode;
    private TextView         exchangeButton;
    private TextView         couponInfo;
    private LinearLayout     unbindableLayout;
    private LinearLayout     couponListLayout;
    private LinearLayout     couponNullLayout;

    /**
     * Written only by branch 0, from the server's "can_bind" value.
     */
    private boolean          canBind       = false;

    /**
     * Taken from the response's "count" field rather than the length of the "data" array; the
     * summary subtracts the locally counted used items from it.
     */
    private int              couponCount   = 0;
    private int              unusedCount   = 0;
    private int              pendingCount  = 0;

    /**
     * The dismiss listener presses back on the activity, so any failed response ends on the
     * previous screen.
     */
    private void showLoadError()
    {
        CommonDialog.show(getActivity(), "出错了", "未成功邀请数据, 请稍后重试", "确定", true)
                .setOnDismissListener(new ExchangeDismissListener(this));
    }

    /**
     * The request code is passed back unchanged to onResponse to choose the branch. onClick uses
     * 1, onCreateView 0.
     */
    private void requestExchange(int requestCode, String code)
    {
        showLoading();
        ApiClient.getInstance().bindReferer(requestCode, code, this);
    }

    /**
     * Request code 2 routes the reply to the coupon branch. It is called with false after a
     * successful bind, because that request's loading indicator has already been hidden.
     */
    private void loadCoupons(boolean showProgressBar)
    {
        if (showProgressBar) showLoading();
        ApiClient.getInstance().getPromotionCodes(2, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(LayoutIds.fragment_exchange, container, false);
        setupTitle(view, "优惠券/兑换");

        exchangeTitle = (TextView) view.findViewById(ViewIds.exchange_title);
        exchangeLayout = (LinearLayout) view.findViewById(ViewIds.exchange_layout);

        inputCode = (EditText) view.findViewById(ViewIds.exchange_input);
        exchangeButton = (TextView) view.findViewById(ViewIds.exchange_btn);
        exchangeButton.setOnClickListener(this);

        couponInfo = (TextView) view.findViewById(ViewIds.coupon_mine_info);
        unbindableLayout = (LinearLayout) view.findViewById(ViewIds.unbindable_des_layout);
        unbindableLayout.setVisibility(View.GONE);

        couponListLayout = (LinearLayout) view.findViewById(ViewIds.coupon_info_layout);
        couponNullLayout = (LinearLayout) view.findViewById(ViewIds.coupon_info_null_layout);

        // Both requests are in flight at once and can answer in either order; each branch calls
        // hideLoading itself.
        loadCoupons(true);
        // Asked with no code, the bind call answers whether a code may still be bound (branch 0).
        requestExchange(0, "");
        return view;
    }

    @Override
    public void onResponse(int requestCode, Object obj)
    {
        switch (requestCode)
        {
        case 0: // get bindable referer
            try
            {
                hideLoading();
                JSONObject response = (JSONObject) obj;
                // The flag is compared as the string "true", and a missing key defaults to
                // "false", so an absent flag hides the code-entry section.
                canBind = response.optString("can_bind", "false").equals("true");
                if (canBind)
                {
                    exchangeTitle.setVisibility(View.VISIBLE);
                    exchangeLayout.setVisibility(View.VISIBLE);
                    unbindableLayout.setVisibility(View.GONE);
                }
                else
                {
                    exchangeTitle.setVisibility(View.GONE);
                    exchangeLayout.setVisibility(View.GONE);
                    unbindableLayout.setVisibility(View.VISIBLE);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                hideLoading();
                showLoadError();
            }
            break;
        case 1: // bind referer
            try
            {
                hideLoading();
                JSONObject response = (JSONObject) obj;
                // Only "0" counts as success; a missing status defaults to "1" and is reported as
                // a failure.
                String status = response.optString("status", "1");
                if (status.equals("0"))
                {
                    Toast.makeText(getActivity(), "绑定成功", Toast.LENGTH_SHORT).show();
                    // Reloads the coupons so that any coupon granted by the bind appears in the
                    // list.
                    loadCoupons(false);
                }
                else
                {
                    Toast.makeText(getActivity(), "未成功绑定, 请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                hideLoading();
                showLoadError();
            }
            break;
        case 2: // get coupons
            try
            {
                hideLoading();
                JSONObject response = (JSONObject) obj;
                couponCount = response.optInt("count", 0);
                JSONArray items = response.optJSONArray("data");
                // A missing "data" array makes optJSONArray return null, so length() throws and
                // the outer catch shows the error dialog.
                if (items.length() > 0)
                {
                    couponListLayout.setVisibility(View.VISIBLE);
                    couponListLayout.removeAllViews();
                    couponNullLayout.setVisibility(View.GONE);
                }
                else
                {
                    couponNullLayout.setVisibility(View.VISIBLE);
                }

                // Counts items whose "used" flag is "1".
                int usedCount = 0;
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                for (int i = 0; i < items.length(); ++i)
                {
                    try
                    {
                        JSONObject item = items.getJSONObject(i);

                        LinearLayout itemLayout = (LinearLayout) inflater.inflate(LayoutIds.coupon_item, null);
                        ViewUtils.setText(itemLayout.findViewById(ViewIds.item_title),
                                item.optString("description", "优惠券"));

                        // Times arrive in seconds and are scaled to milliseconds, so 1500 becomes
                        // 1500000. A missing or zero acquire time hides the subtitle entirely.
                        long acquiredAt = item.optLong("acquire_time", 0) * 1000L; // in ms
                        if (acquiredAt > 0)
                        {
                            long validUntil = item.optLong("valid_until", 0) * 1000L;
                            // A positive end time gives a "start ~ end" range; otherwise only the
                            // acquire date is shown.
                            if (validUntil > 0)
                            {
                                ViewUtils.setText(itemLayout.findViewById(ViewIds.item_subtitle),
                                        DateFormatter.formatDate(acquiredAt) + " ~ " + DateFormatter.formatDate(validUntil));
                            }
                            else
                            {
                                ViewUtils.setText(itemLayout.findViewById(ViewIds.item_subtitle),
                                        DateFormatter.formatDate(acquiredAt));
                            }
                        }
                        else
                        {
                            ViewUtils.setVisibility(View.GONE, itemLayout.findViewById(ViewIds.item_subtitle));
                        }

                        // Only the string "1" marks an item as used; any other value, or a missing
                        // key, shows it as available.
                        boolean used = item.optString("used", "0").equals("1");
                        if (used)
                        {
                            itemLayout.setBackgroundResource(DrawableIds.coupon_bg_used);
                            ViewUtils.setText(itemLayout.findViewById(ViewIds.item_flag), "已消费");
                            ++usedCount;
                        }
                        else
                        {
                            itemLayout.setBackgroundResource(DrawableIds.coupon_bg_unused);
                            ViewUtils.setText(itemLayout.findViewById(ViewIds.item_flag), "可消费");
                        }

                        couponListLayout.addView(itemLayout);
                    }
                    catch (Exception e)
                    {
                        // A malformed item is skipped and the loop goes on; a skipped item is not
                        // added to usedCount.
                        e.printStackTrace();
                    }
                }

                // Total minus the counted used items. For example, count 5 with 2 flagged used
                // gives 3. The format arguments are total, used, available, in that order.
                int availableCount = couponCount - usedCount;
                couponInfo.setText(getResources().getString(StringIds.my_coupon_des, couponCount, usedCount, availableCount));
            }
            catch (Exception e)
            {
                e.printStackTrace();
                hideLoading();
                showLoadError();
            }
            break;
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == ViewIds.exchange_btn)
        {
            // The emptiness check runs on the untrimmed text, and the trimmed code is sent with
            // request code 1.
            if (TextUtils.isEmpty(inputCode.getText().toString()))
            {
                Toast.makeText(getActivity(), "邀请码不能为空", Toast.LENGTH_SHORT).show();
            }
            else
            {
                requestExchange(1, inputCode.getText().toString().trim());
            }
        }
    }
}
