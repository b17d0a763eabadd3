/*
 * Receives message 1 carrying a payment result string, parses it with PayResult and acts on the
 * status. The 9000 and 8000 statuses show a toast and ask the owner to act again after 2000 ms;
 * 9000 also tracks a success event. The 6001 status and every other status show a toast and finish
 * the activity. Messages with any other what value are ignored.
 */
package com.pelmebex.rank;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelmebex.common.app.CoreBaseFragment;
import com.pelmebex.pay.PayResult;

class PaymentHandler extends Handler {

    final BasePredictionFragment owner;

    PaymentHandler(BasePredictionFragment predictionFragment) {
        this.owner = predictionFragment;

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:

                PayResult localPayResult = new PayResult((String) msg.obj);
                localPayResult.parseResult();
                String resultStatus = localPayResult.getResultStatus();
                // TextUtils.equals treats a null status as unequal to each code, so a null status
                // ends in the failure branch.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(this.owner.getBaseActivity(), "支付成功", Toast.LENGTH_SHORT)
                            .show();
                    CoreBaseFragment.trackEvent("PREDICTION_ORDER_SUCCESS", "click", "支付成功", this.owner.getBaseActivity());
                    this.owner.onActionDelayed(5, 2000);
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(this.owner.getBaseActivity(), "支付结果确认中", Toast.LENGTH_SHORT)
                            .show();
                    this.owner.onActionDelayed(5, 2000);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    Toast.makeText(this.owner.getBaseActivity(), "已取消支付", Toast.LENGTH_SHORT).show();
                    this.owner.getBaseActivity().finish();
                } else {
                    Toast.makeText(this.owner.getBaseActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                    this.owner.getBaseActivity().finish();
                }
                break;
        }
    }
}
