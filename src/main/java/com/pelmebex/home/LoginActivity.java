/*
 * Sign-in screen offering Weibo, QQ and Weixin login. WeiboAuthListener, QqLoginListener and the
 * Weixin answer handled in case 10 of onResponse each call ApiClient.login with request code 11.
 * As the HostCallback, onResponse turns the case 11 reply into user and requests a session under
 * code 16. Case 16 stores the returned sid on that same user, saves it and closes the screen, so
 * case 11 must fill user before case 16 reads it. A FragmentSpec passed through start is launched
 * after a successful login.
 */
package com.pelmebex.home;

import lib.fragment.host.FragmentLauncher;
import lib.fragment.host.FragmentSpec;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmebex.common.app.Analytics;
import com.pelmebex.common.app.AppIds;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseActivity;
import com.pelmebex.core.config.GameConfigLoader;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.lottery.ApiClient;
import com.pelmebex.core.lottery.HostCallback;
import com.pelmebex.share.AppInstallChecker;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener, HostCallback {

    /**
     * The page to open after login. It is read from the intent in onCreate and is null when none
     * was passed.
     */
    private FragmentSpec fragmentSpec;
    private TextView weiboButton;
    private TextView weixinButton;
    private TextView qqButton;
    private TextView titleView;
    private Button backButton;
    /**
     * Set in case 11 of onResponse and completed with the sid in case 16.
     */
    private User user;

    /**
     * Package-private so QqLoginListener can read it when the answer arrives. It is replaced on
     * each QQ button click.
     */
    com.tencent.c.c_2 qqAuth;
    /**
     * Created on the first Weixin login and reused after that.
     */
    private com.tencent.b.b.f.a_2 weixinApi;

    /**
     * Kept after startWeiboLogin so onActivityResult can forward results to it.
     */
    private com.sina.weibo.sdk.a.a.a_2 weiboAuth;


    /**
     * Builds the Weibo auth object from this app's id, a redirect address and a list of permission
     * scopes. The result is handled by WeiboAuthListener, which calls ApiClient.login when the
     * token passes its check.
     */
    private void startWeiboLogin() {
        com.sina.weibo.sdk.a.a_2 auth = new com.sina.weibo.sdk.a.a_2(this, AppIds.getAppId(this), "http://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        weiboAuth = new com.sina.weibo.sdk.a.a.a_2(this, auth);
        weiboAuth.a(new WeiboAuthListener(this));
    }

    /**
     * The extras key "fragmentspec" must match the one read in onCreate. Passing null means the
     * activity simply closes after logging in.
     */
    public static void start(Context context, FragmentSpec fragmentSpec) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("fragmentspec", fragmentSpec);
        context.startActivity(intent);
    }

    private void startWeixinLogin() {
        if (weixinApi == null) {
            weixinApi = com.tencent.b.b.f.d.a(this, AppIds.getAppId(this), true);
        }
        final boolean isWxAppSupportApi = weixinApi.a();
        // When weixinApi.a() returns false the method returns without any message to the user.
        if (!isWxAppSupportApi) {
            return;
        }
        weixinApi.a(AppIds.getWechatAppId(this));

        // send login message
        com.tencent.b.b.e.b_2 request = new com.tencent.b.b.e.b_2();
        // The request is sent only after WeixinLoginCallback is placed in the static
        // GameConfigLoader.wechatListener, so the answer can reach this activity.
        request.c = "snsapi_userinfo";
        // 跟踪结果
        GameConfigLoader.wechatListener = new WeixinLoginCallback(this);
        weixinApi.a(request);
    }

    /**
     * Dispatches on the request code handed to ApiClient. A JSONException from a missing field is
     * thrown to the caller, and codes other than 10, 11 and 16 are ignored.
     */
    @Override
    public void onResponse(int responseCode, Object data) throws JSONException {
        JSONObject json = null;
        switch (responseCode) {
            // Server login done: user is parsed from the reply, and its id and token are used to
            // request a session under code 16, which is handled in the case below.
            case 11:
                user = User.fromJson((JSONObject) data);
                Log.d("login", "Login to our server ok.");
                Analytics.trackEvent("LOGIN", "success-platform-type", "微信", getApplicationContext());
                Log.d("login", "Going to contact our server for session id");
                ApiClient.getInstance().getSession(16, this, user.id, user.token);
                break;
            // Needs access_token, openid and refresh_token in the reply. They go to the server
            // login along with the Weixin app id, and the answer comes back as case 11.
            case 10:
                // 微信登录认证
                json = (JSONObject) data;
                String token = json.getString("access_token");
                String openId = json.getString("openid");
                String refreshToken = json.getString("refresh_token");
                Log.d("login", "Wexin Login  -- Going to contact our server to login");
                ApiClient.getInstance().login(11, this, "weixin", token, openId, refreshToken, AppIds.getWechatAppId(this));
                break;
            case 16:
                // 微信登录拿到sessionId
                json = (JSONObject) data;
                String sid = json.getString("sid");
                // An empty sid ends the flow without any message: nothing is saved and the screen
                // stays open.
                if (!TextUtils.isEmpty(sid)) {
                    user.sid = sid;
                    User.save(this, user);
                    User.load(this);
                    Log.d("login", "Get user sid ok :" + sid);
                    Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();

                    // 如果是从Fragment跳转过来的,就直接到相应的页面
                    if (fragmentSpec != null) {
                        FragmentLauncher.launch(this, fragmentSpec);
                    }
                    // finish runs after the launch, so going back from the opened page skips this
                    // login screen.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 当在套件内客户端SSO授权登录的情况下，需要在原来Activity中重载此函数，以便处理返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are only forwarded once a Weibo login has created weiboAuth. Until then, only
        // the default handling runs.
        if (weiboAuth != null) {
            weiboAuth.a(requestCode, resultCode, data);
        }
    }


    @Override
    public void onClick(View v) {
        // Each provider button starts its own sign-in. QQ and Weixin first check that their app is
        // installed and show a toast if it is not.
        if (v.getId() == ViewIds.weiboBtn) {
            startWeiboLogin();
        } else if (v.getId() == ViewIds.qqBtn) {
            if (AppInstallChecker.isQqInstalled(this)) {
                // A new QQ auth object is created on every click and stored in qqAuth for
                // QqLoginListener to use.
                qqAuth = com.tencent.c.c_2.a(AppIds.getQqAppId(this), getApplicationContext());
                qqAuth.a(this, "all", new QqLoginListener(this));
            } else {
                Toast.makeText(this, "未安装QQ", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == ViewIds.weixinBtn) {
            if (AppInstallChecker.isWeixinInstalled(this)) {
                startWeixinLogin();
            } else {
                Toast.makeText(this, "未安装微信", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == ViewIds.page_header_back_btn) {
            //finish current activity
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up and the four click listeners attached before the intent is read. All
        // five views must exist in the layout, or the calls on them throw.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_login);

        weiboButton = (TextView) findViewById(ViewIds.weiboBtn);
        weixinButton = (TextView) findViewById(ViewIds.weixinBtn);
        qqButton = (TextView) findViewById(ViewIds.qqBtn);


        titleView = (TextView) findViewById(ViewIds.page_header_title);
        backButton = (Button) findViewById(ViewIds.page_header_back_btn);
        titleView.setText("登录");

        //点击处理
        backButton.setOnClickListener(this);
        weiboButton.setOnClickListener(this);
        weixinButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);


        // 如果有fragmentSpec,就说明,是从fragment中跳转过来的,需要在登录完成后,再回到相应的fragment
        fragmentSpec = getIntent().getParcelableExtra("fragmentspec");
        // Recorded on every creation, including recreation. getParcelableExtra gives null when the
        // extra is absent or start was given null.
        Analytics.trackEvent("LOGIN_SHOW", getApplicationContext());
    }

}
