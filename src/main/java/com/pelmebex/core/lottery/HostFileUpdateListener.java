/*
 * Receives the downloaded host list after refreshHostConfig. On a usable list it replaces the
 * manager's hosts and picks a new host. It then writes the text to the host file for the next
 * loadHostConfig and marks the refresh time. An empty or unparsable reply changes nothing, so the
 * old hosts stay in use and the refresh is tried again later.
 */
package com.pelmebex.core.lottery;

import android.content.SharedPreferences;

import com.pelmebex.core.config.Logger;
import com.pelmebex.core.config.ViewUtils;

import java.io.IOException;
import java.util.ArrayList;

class HostFileUpdateListener implements HostCallback {
    final ApiHostManager owner;
    final SharedPreferences preferences;

    HostFileUpdateListener(final ApiHostManager owner, final SharedPreferences preferences) {
        this.owner = owner;
        this.preferences = preferences;
    }

    @Override
    public void onResponse(final int requestCode, Object result) throws IOException {
        String str = (String) result;
        if (str != null) {
            str = str.trim();
        }
        // parseHostList turns a null string into an empty list, so a null reply is treated as a
        // failure below.
        final ArrayList list = owner.parseHostList(str);
        if ((list == null) || (list.size() == 0)) {
            Logger.info("api", "Failed to update host file");
            return;
        }

        Logger.info("api", "Updated host config file. Was: " + owner.hosts);
        owner.hosts = list;
        owner.pickRandomHost();

        // save the received host materials.
        ViewUtils.writeFile("host_file_name", str.getBytes());
        ViewUtils.markUpdated(preferences, "__C0012_LTUP_H_");
        Logger.info("api", "Now " + owner.hosts);
    }

    @Override
    public void onError(final Object error) {
    }
}
