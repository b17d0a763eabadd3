/*
 * Base for pages that receive the answer to a confirmation through onConfirmed or onCancelled,
 * which each subclass implements.
 */
package com.pelmebex.common.lottery;

import com.pelmebex.core.base.BaseFragment;

/**
 * A page that asks for a confirmation in a CommonDialog dialog and hears the answer.
 */
abstract class OwnerFragment extends BaseFragment {

    abstract void onConfirmed();

    abstract void onCancelled();
}
