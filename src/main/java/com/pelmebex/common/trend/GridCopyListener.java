package com.pelmebex.common.trend;

import android.view.View;
import android.widget.Toast;

import com.pelmebex.core.config.ViewUtils;

/**
 * Copies the grid's selection text. The short toast shows only when the clipboard helper
 * reports success.
 */
class GridCopyListener
    implements View.OnClickListener
{

    final TrendNumGrid grid;

    GridCopyListener(TrendNumGrid grid)
    {
        this.grid = grid;
    }

    public void onClick(View view)
    {
        if (ViewUtils.copyToClipboard(grid.getSelectedNumsString(), view.getContext()))
        {
            Toast.makeText(grid.getContext(), "\u5DF2\u6210\u529F\u590D\u5236\u9009\u53F7", Toast.LENGTH_SHORT).show();
        }
    }
}
