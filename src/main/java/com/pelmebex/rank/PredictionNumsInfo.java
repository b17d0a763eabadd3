/*
 * Reply data for one issue's predicted numbers. PredictionNumsFragment reads viewable, categories,
 * price and couponCount from it to choose between showing the list and opening the purchase
 * dialog.
 */
package com.pelmebex.rank;

import java.util.ArrayList;

// ===============================================


/**
 * 预测号码信息
 */
public class PredictionNumsInfo {
    public volatile String title;                          // 标题
    public volatile String detail;

    // 支付信息
    public double price = -1;                              // 价格
    public boolean enabled = true;                         // 是否启用
    public volatile String lotteryCode;
    public volatile String lotteryName;

    public boolean viewable = true;                        // 是否可查看
    // 子列表
    public ArrayList categories = new ArrayList();

    public boolean purchased = false;                      // 是否支付了
    /**
     * Above zero, the negative dialog button offers a coupon and calls buyNums. At zero it opens
     * the invite screen.
     */
    public int couponCount = 0;                            // 优惠券
}
