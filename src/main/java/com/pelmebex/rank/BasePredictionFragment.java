/*
 * Base for the screens about one predictor's prediction. The static starters pack the predictor,
 * user and category fields into a FragmentSpec and send it through login when no user is signed
 * in. onCreateView reads those arguments back into protected fields, and showUserInfo and
 * showIssueInfo render them. Failed requests show a toast and leave the screen. The class also
 * acts as a one-slot Volley image cache for the avatar. It owns a PaymentHandler that receives
 * payment results and calls back into onActionDelayed.
 */
package com.pelmebex.rank;

import lib.fragment.host.FragmentLauncher;
import lib.fragment.host.FragmentSpec;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.pelmebex.home.LoginActivity;
import com.pelmebex.core.DrawableIds;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.config.AppComponents;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.lottery.ApiException;
import com.pelmebex.core.lottery.HostCallback;
import com.pelmebex.rank.prediction.CurrentPrediction;
import com.pelmebex.rank.prediction.HistoryResponse;

public class BasePredictionFragment extends BaseFragment implements View.OnClickListener, ImageLoader.ImageCache,
        HostCallback {

    protected String lotteryKey;
    protected String issue = ""; // issue no
    protected String predictorId;
    protected String userName;
    protected String userIconUrl;
    protected String userViews;
    protected String usiId;

    protected HistoryResponse predictionDetail = null;
    protected CurrentPrediction predictionSummary = null;

    protected TextView viewNumsButton;
    protected TextView optButton;

    protected boolean free = true;
    protected boolean ready = false;

    /**
     * Created when the fragment is constructed and bound to it. ParseResultRunnable posts message
     * 1 here from a background thread.
     */
    protected Handler handler = new PaymentHandler(this);

    /**
     * When User.getCurrent() is null, the spec goes to LoginActivity.start instead of being
     * launched directly.
     */
    public static final void launchSpec(Context context, FragmentSpec spec) {
        if (User.getCurrent() == null) {
            LoginActivity.start(context, spec);
        } else {
            FragmentLauncher.launch(context, spec);
        }
    }

    /**
     * Always starts with an empty issue and ready set to false. The issue argument is not
     * forwarded.
     */
    public static final void startDefault(Class fragmentClass, Context context, String predictionKey, String issue,
                                          String predictorId, boolean free, String userName, String userViews, String userIconUrl, String usiId) {
        startWithSpec(fragmentClass, context, predictionKey, "", predictorId, free, false, userName, userViews, userIconUrl, usiId);
    }

    /**
     * The bundle keys written here must match the ones onCreateView reads. The usiId slot becomes
     * the category id the new screen shows.
     */
    public static final void startWithSpec(Class fragmentClass, Context context, String key, String issue, String predictorId,
                                           boolean free, boolean ready, String userName, String userViews, String userIconUrl, String usiId) {
        FragmentSpec spec = new FragmentSpec(fragmentClass).putString("__k_pdf_0112__", key)
                .putString("__k_pdf_issue__", issue).putString("__k_mui_0112__", predictorId)
                .putString("__k_user_name__", userName).putBoolean("__k_user_free__", free)
                .putBoolean("__k_user_ready__", ready).putString("__k_user_icon_url__", userIconUrl)
                .putString("__k_user_views__", userViews).putString("__k_usi_id__", usiId);
        launchSpec(context, spec);
    }

    protected void showUserInfo() {

        NetworkImageView imageView = (NetworkImageView) rootView.findViewById(ViewIds.icon);
        // A new ImageLoader is built on each call with this fragment as its cache, so the avatar
        // lookups go through getBitmap and putBitmap below.
        ImageLoader loader = new ImageLoader(AppComponents.getInstance().getRequestQueue(), this);
        imageView.setImageUrl(userIconUrl, loader);
        imageView.setErrorImageResId(DrawableIds.icon_color);
        imageView.setDefaultImageResId(DrawableIds.icon_color);
        ImageView paidMark = (ImageView) rootView.findViewById(ViewIds.icon_paid);
        // The paid badge is shown only when the prediction is not free.
        paidMark.setVisibility(this.free ? View.GONE : View.VISIBLE);
        ViewUtils.setText(rootView.findViewById(ViewIds.username), userName);
        ViewUtils.setText(rootView.findViewById(ViewIds.views), userViews + "次查看");
    }

    /**
     * Writes the same "issue pending draw" text into two views. The button label then switches
     * between the "not uploaded" and "view numbers" texts according to ready.
     */
    protected void showIssueInfo() {
        ViewUtils.setText(rootView.findViewById(ViewIds.issue), "第" + issue + "期 (待开奖)");
        ViewUtils.setText(rootView.findViewById(ViewIds.issue_for_other), "第" + issue + "期 (待开奖)");

        // viewNumsButton is null until a subclass assigns it, so only the issue texts are set in
        // that case.
        if (viewNumsButton != null) {
            if (!ready) {
                viewNumsButton.setText("未上传预测号码");
            } else {
                viewNumsButton.setText("查看预测号码");
            }
        }
    }

    /**
     * Does nothing in this class. PaymentHandler calls it with action 5 and delay 2000 after a
     * success or pending payment status.
     */
    protected void onActionDelayed(int action, int delay) {

    }

    /**
     * Ignores the URL and returns whatever bitmap putBitmap stored last, or null before the first
     * store. Once an image is stored, every URL gets that same image.
     */
    @Override
    public Bitmap getBitmap(String url) {
        return iconBitmap;
    }

    protected Bitmap iconBitmap;

    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_prediction_detail, container, false);
        this.rootView = view;

        final Bundle args = getArguments();
        // Without arguments or a lottery key the host activity is finished and no view is
        // returned. A subclass that keeps going after this call still gets null field values.
        if (args == null || args.getString("__k_pdf_0112__") == null) {
            this.getBaseActivity().finish();
            return null;
        }

        this.lotteryKey = args.getString("__k_pdf_0112__");
        // Missing values fall back to: issue "", views "0", icon "", name "", free true, ready
        // false. Key, predictorId and usiId stay null when absent.
        this.issue = ViewUtils.getBundleString(args, "__k_pdf_issue__", "");
        this.predictorId = args.getString("__k_mui_0112__");
        this.userViews = ViewUtils.getBundleString(args, "__k_user_views__", "0");
        this.userIconUrl = ViewUtils.getBundleString(args, "__k_user_icon_url__", "");
        this.userName = ViewUtils.getBundleString(args, "__k_user_name__", "");
        this.free = ViewUtils.getBundleBoolean(args, "__k_user_free__", true);
        this.ready = ViewUtils.getBundleBoolean(args, "__k_user_ready__", false);
        this.usiId = args.getString("__k_usi_id__");

        return view;
    }

    /**
     * Empty in this class. Subclasses dispatch on the requestId they passed to their API call.
     */
    @Override
    public void onResponse(int requestId, Object data) {

    }

    /**
     * Shows the ApiException message when there is one, otherwise a generic retry text. In both
     * cases it then leaves the screen through onBackPressed.
     */
    @Override
    public void onError(Object error) {
        hideLoading();
        if (error instanceof ApiException) {
            ViewUtils.showToast(((ApiException) error).getMessage(), this.getBaseActivity());
        } else {
            ViewUtils.showToast("未成功获取预测数据, 请稍后重试", this.getBaseActivity());
        }
        this.getBaseActivity().onBackPressed();
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        this.iconBitmap = bitmap;
    }

    @Override
    public void onClick(View v) {

    }
}
