/*
 * About screen: shows the version name from AppConstants and closes the host activity when its
 * back button is pressed, with the fragment itself registered as the click listener.
 */
package com.pelmebex.common.lottery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.BaseFragment;
import com.pelmebex.core.config.AppConstants;

public class AboutFragment extends BaseFragment implements View.OnClickListener {
	private TextView versionText;
	private Button backButton;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle data) {
		View v = inflater.inflate(LayoutIds.activity_about, container, false);
		versionText = (TextView) v.findViewById(ViewIds.version);
		versionText.setText("版本：" + AppConstants.versionName);
		
		backButton = (Button) v.findViewById(ViewIds.backBtn);
		backButton.setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == ViewIds.backBtn) {
			// Finishes the whole hosting activity rather than removing only this fragment.
			getActivity().finish();
		}
	}
}
