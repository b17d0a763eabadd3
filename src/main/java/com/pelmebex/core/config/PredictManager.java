/*
 * Process-wide holder of the latest draws of one lottery, built as PredictRecords using the
 * RecordParser that GameConfigLoader keeps for it. load switches lotteryCode, clears the list and
 * sends request 4 through ApiClient with this object as the callback. onResponse converts the
 * answer and notifies every listener. An answer is kept only if its first draw belongs to the
 * current lottery, so switching lotteries during a request keeps the newer choice.
 */
package com.pelmebex.core.config;

import android.content.Context;

import com.pelmebex.common.data.bean.PredictRecord;
import com.pelmebex.common.data.model.LotteryRecord;
import com.pelmebex.common.data.parser.RecordParser;
import com.pelmebex.core.callback.LegacyCallback;
import com.pelmebex.core.lottery.ApiClient;
import com.pelmebex.core.lottery.HostCallback;

import java.util.ArrayList;

/**
 * The recent draws of one lottery (records, newest first), loaded once per lottery. Listeners hear
 * onResult(4, records) when they arrive.
 */
public class PredictManager implements HostCallback {
    public static final int HISTORY_COUNT = 10;

    /**
     * Created lazily under the class lock; the context argument is not used.
     */
    private static PredictManager instance;

    /**
     * The lottery last asked for.
     */
    public String lotteryCode = AppConstants.defaultLotteryCode;
    /**
     * load and onResponse replace this list rather than change it, so a list a listener already
     * received stays as it was.
     */
    public ArrayList records = new ArrayList();
    private final ArrayList<LegacyCallback> listeners = new ArrayList<LegacyCallback>();

    public static synchronized PredictManager getInstance(Context context) {
        if (instance == null)
            instance = new PredictManager();
        return instance;
    }

    /**
     * Adding the same listener twice has no effect.
     */
    public void addListener(LegacyCallback listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void removeListener(LegacyCallback listener) {
        listeners.remove(listener);
    }

    public boolean hasData() {
        return !records.isEmpty();
    }

    /**
     * Asks the server for the lottery's recent draws, unless they are here already and force is false.
     */
    public void load(String lotteryCode, boolean force) {
        // Skips only a repeat of the current lottery that already has data; a lottery still
        // loading has an empty list and is requested again.
        if (!force && lotteryCode.equals(this.lotteryCode) && hasData())
            return;
        this.lotteryCode = lotteryCode;
        // Drops the old lottery's draws at once, so hasData is false while the request runs.
        records = new ArrayList();
        RecordParser parser = (RecordParser) GameConfigLoader.configs.get(lotteryCode);
        // A lottery with no parsed config is never requested, and its list stays empty.
        if (parser != null)
            ApiClient.getInstance().getAllLotteryNums(4, this, parser, HISTORY_COUNT, false);
    }

    @Override
    public void onResponse(int requestCode, Object response) {
        // The answer is the list of LotteryRecords built by the parser passed with the request.
        ArrayList draws = (ArrayList) response;
        // An answer for a lottery asked for before the last one is dropped.
        if (draws.isEmpty() || !lotteryCode.equals(((LotteryRecord) draws.get(0)).parser.gameType))
            return;
        ArrayList list = new ArrayList();
        for (Object draw : draws)
            list.add(new PredictRecord(lotteryCode, (LotteryRecord) draw));
        records = list;
        // Iterates over a copy, so a listener may add or remove listeners while it is being
        // notified.
        for (LegacyCallback listener : new ArrayList<LegacyCallback>(listeners))
            listener.onResult(4, records);
    }

    @Override
    public void onError(Object error) {
        // Failures are only logged; listeners are not told and the list stays empty.
        Logger.error("predict", String.valueOf(error));
    }
}
