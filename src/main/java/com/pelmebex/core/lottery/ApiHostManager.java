/*
 * Keeps the list of API hosts, picks one of them, and builds request URLs against it.
 * loadHostConfig fills the list from the saved host file, or from two built-in hosts, and then
 * picks a host. refreshHostConfig asks ApiClient for a fresh list once the stored update mark has
 * expired. HostFileUpdateListener then replaces hosts, picks a host again and saves the file. Both
 * URL builders read the shared host state, so loadHostConfig must run before either one is used.
 */
package com.pelmebex.core.lottery;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.config.Logger;
import com.pelmebex.core.config.ViewUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class ApiHostManager {

    private static ApiHostManager INSTANCE = new ApiHostManager();

    private String host;
    private String pendingHost;
    /**
     * The list is swapped out whole by loadHostConfig and HostFileUpdateListener rather than
     * edited, so anyone holding the old reference keeps the old list.
     */
    public ArrayList hosts;

    private ApiHostManager() {
        hosts = new ArrayList(20);
    }

    public static ApiHostManager getInstance() {
        return INSTANCE;
    }

    /**
     * Splits the text on newlines and keeps each trimmed line only if it is at least 10 characters
     * long, so blank lines and short junk are dropped. A null input makes StringTokenizer throw;
     * the catch turns that into an empty list, so callers always get a list, which may be empty.
     */
    ArrayList parseHostList(final String fileContent) {
        ArrayList result = new ArrayList(20);

        try {
            final StringTokenizer lines = new StringTokenizer(fileContent, "\n");
            while (lines.hasMoreTokens()) {
                String host = lines.nextToken();
                if (host != null) {
                    host = host.trim();
                    if (host.length() >= 10) {
                        result.add(host);
                    }
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Uses the current second of the minute as a cheap random index. For example, second 37 with 2
     * hosts gives index 1. hosts must not be empty, or the modulo throws; both callers make sure
     * it has at least one entry.
     */
    final void pickRandomHost() {
        setHost((String) hosts.get(Calendar.getInstance().get(Calendar.SECOND) % hosts.size()));
    }

    public String buildApiUrl(final HashMap params, final String... pathSegments) {
        final StringBuilder sb = new StringBuilder();
        sb.append("http://");
        // A non-null pendingHost is used for this one URL only and is then cleared, so later calls
        // fall back to host.
        if (pendingHost != null) {
            sb.append(pendingHost);
            pendingHost = null;
        } else {
            sb.append(host);
        }
        sb.append("/api/");

        for (final String segment : pathSegments) {
            // Adds a slash only when the builder does not already end in one, so there is exactly
            // one slash between segments. For example, "/user" and "list" become
            // ".../api/user/list".
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '/') {
                sb.append('/');
            }
            // Segments must not be empty, because charAt(0) would throw. A single leading slash is
            // dropped so it does not double the separator.
            if (segment.charAt(0) == '/') {
                sb.append(segment, 1, segment.length());
            } else {
                sb.append(segment);
            }
        }

        if (params != null) {
            sb.append('?');
            // Keys are added as they are, and only values are UTF-8 URL-encoded. A null value
            // becomes an empty string. Parameter order follows HashMap iteration, which is not
            // defined.
            for (final Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                try {
                    String value = (String) entry.getValue();
                    if (value == null) {
                        value = "";
                    }
                    sb.append((String) entry.getKey()).append('=').append(URLEncoder.encode(value, "utf8")).append('&');
                } catch (final UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // Removes the trailing '&'. With an empty map it removes the '?' instead, so the URL
            // never ends in a stray separator.
            sb.setLength(sb.length() - 1);
        }

        return sb.toString();
    }

    public String buildApiUrl(final String... pathSegments) {
        return buildApiUrl(null, pathSegments);
    }

    /**
     * The saved host file wins over the defaults. If it is missing or empty, the same two default
     * hosts are parsed as text instead.
     */
    public void loadHostConfig(final Context context) {
        String content = ViewUtils.readFile("host_file_name", context);
        if (TextUtils.isEmpty(content)) {
            content = "api1.host.example\napi2.host.example";
        }

        final ArrayList list = parseHostList(content);
        // Falls back to the defaults again if the saved file had no line long enough, so
        // pickRandomHost never sees an empty list.
        if (list == null || list.size() == 0) {
            hosts.clear();
            hosts.add("api1.host.example");
            hosts.add("api2.host.example");
        } else {
            hosts = list;
        }

        pickRandomHost();
    }

    public void setHost(final String host) {
        this.host = host;
        Logger.info("api", "Selected host " + host);
    }

    /**
     * Same as buildApiUrl but without the "/api/" prefix. The first segment therefore gets its
     * slash added right after the host.
     */
    public String buildUrl(final HashMap params, final String... pathSegments) {
        final StringBuilder sb = new StringBuilder();
        sb.append("http://");
        if (pendingHost != null) {
            sb.append(pendingHost);
            pendingHost = null;
        } else {
            sb.append(host);
        }

        for (final String segment : pathSegments) {
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '/') {
                sb.append('/');
            }
            if (segment.charAt(0) == '/') {
                sb.append(segment, 1, segment.length());
            } else {
                sb.append(segment);
            }
        }

        if (params != null) {
            sb.append('?');
            for (final Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                try {
                    String value = (String) entry.getValue();
                    if (value == null) {
                        value = "";
                    }
                    sb.append((String) entry.getKey()).append('=').append(URLEncoder.encode(value, "utf8")).append('&');
                } catch (final UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            sb.setLength(sb.length() - 1);
        }

        return sb.toString();
    }

    public void refreshHostConfig() {
        final SharedPreferences preferences = AppPreferences.getInstance().getPreferences();
        // The mark is written only by HostFileUpdateListener after a successful update, so a
        // failed fetch is retried on the next call.
        if (ViewUtils.isExpired(preferences, "__C0012_LTUP_H_", 86400000L)) {
            ApiClient.getInstance().loadHostsConfig(new HostFileUpdateListener(this, preferences));
        }
    }

    public String getHost() {
        return host;
    }

}
