/*
 * Dismiss listener for the invite screen's error dialog that presses back on the fragment's
 * activity, so dismissing the dialog leaves the screen.
 */
package com.pelmebex.common.lottery;

import android.content.DialogInterface;

class InviteDismissListener implements DialogInterface.OnDismissListener
{
    final InviteFragment inviteFragment;

    InviteDismissListener(InviteFragment fragment)
    {
        inviteFragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        inviteFragment.getActivity().onBackPressed();
    }
}
