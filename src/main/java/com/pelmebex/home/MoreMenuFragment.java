/*
 * Builds the entry list for the More menu, in this order: the base MoreFragment entries, a push
 * notification entry when push is enabled, three buy-related entries only while
 * AppConstants.buyVisible is true, then the history and about entries.
 */
package com.pelmebex.home;

import lib.fragment.host.FragmentSpec;

import com.pelmebex.common.lottery.AboutFragment;
import com.pelmebex.common.lottery.LotteryPushFragment;
import com.pelmebex.common.lottery.more.FragmentEntry;
import com.pelmebex.common.lottery.more.MoreFragment;
import com.pelmebex.common.lottery.more.QqGroupEntry;
import com.pelmebex.common.lottery.more.RateEntry;
import com.pelmebex.common.lottery.more.WebEntry;
import com.pelmebex.core.DrawableIds;
import com.pelmebex.core.config.AppConstants;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.lottery.OnlineSettings;

import java.util.ArrayList;

public class MoreMenuFragment extends MoreFragment{

    @Override
    public ArrayList createEntries() {
        //通用的entries
        ArrayList list = new ArrayList();
        // The base entries are copied into a new list, so the adds below never change the list
        // super returned.
        list.addAll(super.createEntries());


        if(AppConstants.isPushEnabled()){
            //开奖消息推送entry
            FragmentEntry pushEntry = new FragmentEntry("开奖消息推送", null, DrawableIds.learn, new FragmentSpec(LotteryPushFragment.class));
            list.add(pushEntry);
        }

        //购彩可见才显示的更多列表
        if(AppConstants.buyVisible){
            //添加提款帮助等信息
            WebEntry webLinkEntry = new WebEntry("购彩领奖提款帮助",ViewUtils.joinUrl(OnlineSettings.instance().urlStaticFile,"help.htm"),DrawableIds.help);
            // Both help pages are built by joining the OnlineSettings static file base URL with a
            // fixed page name, such as help.htm.
            list.add(webLinkEntry);

            webLinkEntry = new WebEntry("购彩安全与软件资质",ViewUtils.joinUrl(OnlineSettings.instance().urlStaticFile,"zizhi.html"),DrawableIds.qizi);
            list.add(webLinkEntry);

            QqGroupEntry qqGroupEntry = new QqGroupEntry("购彩网站选择", DrawableIds.news);
            list.add(qqGroupEntry);
        }


        //历史
        RateEntry rateEntry = new RateEntry("软件更新历史", DrawableIds.history);
        list.add(rateEntry);

        FragmentEntry aboutEntry = new FragmentEntry("关于", null, DrawableIds.about, new FragmentSpec(AboutFragment.class));
        list.add(aboutEntry);

        return list;
    }
}
