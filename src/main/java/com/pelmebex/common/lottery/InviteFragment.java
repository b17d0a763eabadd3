/*
 * Fetches the user's referral data, shows the referral code and a QR image, and shares an invite
 * through four buttons. onCreateView sends one request with code 0. onResponse stores the code and
 * the share URL, title and text. Only when all four are non-empty does it put the code in the
 * description and start loading the image from "refer_url"; otherwise, or on an exception, it
 * shows an error dialog that closes the screen when dismissed. The fragment also serves as
 * Volley's ImageLoader.ImageCache through one bitmap field. shareTo checks the same four strings
 * before anything reaches ShareManager.
 */
package com.pelmebex.common.lottery;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.pelmebex.core.DrawableIds;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.StringIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.config.AppComponents;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.lottery.ApiClient;
import com.pelmebex.core.lottery.HostCallback;
import com.pelmebex.core.view.CommonDialog;
import com.pelmebex.share.ShareContent;
import com.pelmebex.share.ShareManager;

import org.json.JSONObject;

public class InviteFragment extends BaseFragment implements View.OnClickListener, ImageLoader.ImageCache, HostCallback
{
    // data
    private String      referCode    = "";
    private String      shareUrl     = "";
    private String      shareTitle   = "";
    private String      shareContent = "";
    /**
     * A one-slot image cache: putBitmap overwrites it, and getBitmap returns it for any URL. It
     * stays null until the first image has been stored, so the first lookup goes to the network.
     */
    private Bitmap      qrBitmap;          // erweima

    /**
     * The image URL loaded into qrImage, read from "refer_url" only after the four required
     * strings have been checked.
     */
    private String      referUrl     = "";

    // controls
    private NetworkImageView qrImage;
    private TextView    wxFriendButton;
    private TextView    wxTimelineButton;
    private TextView    qqButton;
    private TextView    qqZoneButton;
    private TextView    shareDescription;

    private void requestInviteInfo()
    {
        showLoading();
        ApiClient.getInstance().getReferInfo(0, this);
    }

    private void showInviteError()
    {
        CommonDialog.show(getActivity(), "出错了", "未成功邀请数据, 请稍后重试", "确定", true)
                .setOnDismissListener(new InviteDismissListener(this));
    }

    /**
     * Guards against sharing before the response has filled the fields, for example when a button
     * is tapped while the request is still pending; that case shows a toast. The target string is
     * passed as the second ShareContent argument, and the first argument is left empty.
     */
    private void shareTo(String target)
    {
        if (TextUtils.isEmpty(referCode)
                || TextUtils.isEmpty(shareUrl)
                || TextUtils.isEmpty(shareTitle)
                || TextUtils.isEmpty(shareContent))
        {
            Toast.makeText(getActivity(), "出现网络错误, 请稍后重试", Toast.LENGTH_SHORT).show();
        }
        else
        {
            ShareManager.share(getActivity(), new ShareContent("", target, shareTitle, shareContent, shareUrl));
        }
    }

    /**
     * The url argument is ignored, so any request receives the last stored bitmap.
     */
    @Override
    public Bitmap getBitmap(String url)
    {
        return qrBitmap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(LayoutIds.fragment_invite, container, false);
        setupTitle(view, "邀请好友");

        qrImage = (NetworkImageView) view.findViewById(ViewIds.img_scan);
        // The same drawable serves as placeholder and as error image, so it stays in place
        // whenever loading fails or has not finished.
        qrImage.setErrorImageResId(DrawableIds.scan);
        qrImage.setDefaultImageResId(DrawableIds.scan);

        wxFriendButton = (TextView) view.findViewById(ViewIds.share_wxfriend_btn);
        wxFriendButton.setOnClickListener(this);

        wxTimelineButton = (TextView) view.findViewById(ViewIds.share_wxtimeline_btn);
        wxTimelineButton.setOnClickListener(this);

        qqButton = (TextView) view.findViewById(ViewIds.share_qq_btn);
        qqButton.setOnClickListener(this);

        qqZoneButton = (TextView) view.findViewById(ViewIds.share_qqzone_btn);
        qqZoneButton.setOnClickListener(this);

        shareDescription = (TextView) view.findViewById(ViewIds.share_des);
        // referCode is still empty at this point, so the description starts with no code and is
        // filled in by onResponse.
        shareDescription.setText(getResources().getString(StringIds.invite_des, referCode));

        requestInviteInfo();
        return view;
    }

    @Override
    public void onResponse(int requestCode, Object obj)
    {
        switch (requestCode)
        {
        case 0: // refer info
            try
            {
                hideLoading();
                JSONObject response = (JSONObject) obj;
                referCode = response.optString("refer_code", "");
                // getJSONObject throws when "share" is missing or is not an object, which leads to
                // the catch and its error dialog.
                JSONObject shareInfo = response.getJSONObject("share");
                if (shareInfo != null)
                {
                    shareUrl = shareInfo.optString("url", "");
                    shareTitle = shareInfo.optString("title", "");
                    shareContent = shareInfo.optString("content", "");
                }

                // All four values are required; a missing referral code or any empty share field
                // leads to the error dialog.
                if (TextUtils.isEmpty(referCode)
                        || TextUtils.isEmpty(shareUrl)
                        || TextUtils.isEmpty(shareTitle)
                        || TextUtils.isEmpty(shareContent))
                {
                    showInviteError();
                }
                else
                {
                    // The code is padded with one space on each side inside the formatted
                    // description.
                    shareDescription.setText(getResources().getString(StringIds.invite_des, " " + referCode + " "));

                    referUrl = response.optString("refer_url", "");
                    // A new ImageLoader is created for each response, with this fragment as its
                    // cache, so a fetched bitmap lands in qrBitmap through putBitmap.
                    qrImage.setImageUrl(referUrl, new ImageLoader(AppComponents.getInstance().getRequestQueue(), this));
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                hideLoading();
                showInviteError();
            }
            break;
        }
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap)
    {
        qrBitmap = bitmap;
    }

    @Override
    public void onClick(View v)
    {
        // Each of the four buttons maps to one share target string; clicks from any other view are
        // ignored.
        int viewId = v.getId();
        if (viewId == ViewIds.share_wxfriend_btn)
        {
            shareTo("weixin");
        }
        else if (viewId == ViewIds.share_wxtimeline_btn)
        {
            shareTo("wxtimeline");
        }
        else if (viewId == ViewIds.share_qq_btn)
        {
            shareTo("qq");
        }
        else if (viewId == ViewIds.share_qqzone_btn)
        {
            shareTo("qqzone");
        }
    }
}
