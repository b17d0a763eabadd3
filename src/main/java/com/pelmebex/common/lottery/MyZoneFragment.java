/*
 * Builds the personal centre screen. onCreateView inflates the layout, caches the header views and
 * appends section rows for the number library, forecasting, invites and coupons, feedback and
 * logout. refreshLoginState toggles the login-dependent views and is called from onResume and from
 * the logout callback, so the views must exist before either runs. The fragment also acts as
 * Volley's image cache with a single slot for the avatar, and it sends logged-out users to login
 * while finishing the hosting activity.
 */
package com.pelmebex.common.lottery;

import lib.fragment.host.FragmentLauncher;
import lib.fragment.host.FragmentSpec;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.pelmebex.core.DrawableIds;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.config.AppComponents;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.lottery.HostCallback;
import com.pelmebex.core.view.SectionItemView;
import com.pelmebex.core.view.SectionView;
import com.pelmebex.home.LoginActivity;

public class MyZoneFragment extends BaseFragment implements View.OnClickListener, ImageLoader.ImageCache {
	/**
	 * Launches any fragment class in the host, attaching arguments only when they are non-null.
	 */
	public final static void openFragment(Context context, Class fragmentClass,
			Bundle args) {
		FragmentSpec spec = new FragmentSpec(fragmentClass);
		if (args != null) {
			spec.setArguments(args);
		}
		FragmentLauncher.launch(context, spec);
	}

	/**
	 * Single slot behind the image cache: putBitmap overwrites it and getBitmap returns it for any
	 * URL, null until the first put.
	 */
	private Bitmap avatarBitmap;

	@Override
	public Bitmap getBitmap(String url) {
		return avatarBitmap;
	}

	final void refreshLoginState() {
		// When logged in, the login button is hidden, the logout and invite sections are shown,
		// and the avatar loads through a new ImageLoader backed by this fragment's cache.
		if (User.isLoggedIn()) {
			loginButton.setVisibility(View.GONE);
			logoutItem.setVisibility(View.VISIBLE);
			inviteItem.setVisibility(View.VISIBLE);

			usernameView.setText(User.getCurrent().name);
			iconView.setImageUrl(User.getCurrent().icon,
					new ImageLoader(AppComponents.getInstance()
							.getRequestQueue(), this));
		} else {
			loginButton.setVisibility(View.VISIBLE);
			logoutItem.setVisibility(View.GONE);
			inviteItem.setVisibility(View.GONE);
			usernameView.setText("(未登录)");
			// The logged-out state clears the avatar URL and passes no loader.
			iconView.setImageUrl("", null);
		}
		// The view count stays hidden in both states.
		viewCountView.setVisibility(View.GONE);
	}

	/**
	 * Package-visible so LogoutCallback can scroll it back to the top.
	 */
	ScrollView scrollView;
	private LinearLayout settingsLayout;
	private NetworkImageView iconView;
	private TextView usernameView;
	private TextView viewCountView;
	private TextView loginButton;
	private SectionView logoutItem;
	private SectionView inviteItem;
	/**
	 * Shared with LogoutClickListener and assigned in onCreateView before the logout row is built.
	 */
	HostCallback logoutCallback;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.activity_myzone, container, false);
		setupTitle(view, "个人中心");
		scrollView = (ScrollView) view.findViewById(ViewIds.scrollview);
		settingsLayout = (LinearLayout) view
				.findViewById(ViewIds.settings_layout);
		iconView = (NetworkImageView) view.findViewById(ViewIds.icon);
		// One drawable serves as both placeholder and error image, so a failed load looks like no
		// avatar.
		iconView.setDefaultImageResId(DrawableIds.icon_color);
		iconView.setErrorImageResId(DrawableIds.icon_color);
		usernameView = (TextView) view.findViewById(ViewIds.username);
		viewCountView = (TextView) view.findViewById(ViewIds.views);
		loginButton = (TextView) view.findViewById(ViewIds.opt_btn);
		// This fragment's onClick handles the button by starting login.
		loginButton.setOnClickListener(this);
		loginButton.setText("  登录  ");

		SectionView mynumsItem = SectionView.create(getActivity(), null);
		mynumsItem.addItem(SectionItemView.createWithLaunch(getActivity(), "我的号码库",
				null, DrawableIds.ic_mynums, MyNumsFragment.class, null));

		settingsLayout.addView(mynumsItem);

		SectionView myForecastItem = SectionView.create(getActivity(), null);
		myForecastItem.addItem(SectionItemView.createWithLaunch(getActivity(), "我要预测",
				null, DrawableIds.ic_mynums, MasterSelectionFragment.class, null));

		settingsLayout.addView(myForecastItem);

		inviteItem = SectionView.create(getActivity(), null);
		inviteItem.addItem(SectionItemView.createWithLaunch(getActivity(), "邀请好友得优惠券",
				null, DrawableIds.ic_invite, InviteFragment.class, null));
		inviteItem.addItem(SectionItemView.createWithLaunch(getActivity(),
				"优惠券/兑换", null, DrawableIds.ic_exchange,
				CouponExchangeFragment.class, null));
		// Kept hidden until refreshLoginState sees a logged-in user.
		inviteItem.setVisibility(View.GONE);
		settingsLayout.addView(inviteItem);

		SectionView feedbackItem = SectionView.create(getActivity(), null);
		feedbackItem.addItem(SectionItemView.createWithClickListener(getActivity(), "意见反馈",
				null, DrawableIds.ic_feedback, new FeedbackClickListener(this)));
		settingsLayout.addView(feedbackItem);

		logoutItem = SectionView.create(getActivity(), null);
		logoutCallback = new LogoutCallback(this);
		logoutItem.addItem(SectionItemView.createWithClickListener(getActivity(), "退出当前账户",
				null, DrawableIds.ic_logout, new LogoutClickListener(this)));
		settingsLayout.addView(logoutItem);

		// A logged-out user is sent to login with this fragment as the target, and the hosting
		// activity finishes; the view is still returned.
		if (!User.isLoggedIn()) {
			LoginActivity.start(getActivity(),
					new FragmentSpec(MyZoneFragment.class));
			getActivity().finish();
		}
		return view;
	}

	@Override
	public void onResume() {
		// The base onResume() runs first, then the views are synced with the login state.
		super.onResume();
		refreshLoginState();
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		avatarBitmap = bitmap;
	}

	@Override
	public void onClick(View view) {
		// Only the login button is handled, and it starts login with no target spec, unlike the
		// redirect in onCreateView.
		if (view.getId() == ViewIds.opt_btn) {
			LoginActivity.start(getActivity(), null);
		}
	}
}
