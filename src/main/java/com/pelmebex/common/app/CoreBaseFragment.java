/*
 * Empty subclass of StatisticsTracker that adds no members of its own.
 */
package com.pelmebex.common.app;

import com.pelmebex.core.base.StatisticsTracker;

public class CoreBaseFragment extends StatisticsTracker
{
}
