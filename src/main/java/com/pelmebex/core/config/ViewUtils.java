/*
 * Static helpers with no state of their own: time stamps in SharedPreferences, a reflective field
 * dump, view and Bundle accessors that tolerate null, intent launchers that return false instead
 * of throwing, files and icons in app storage, and string builders for URLs, SQL and MD5. The file
 * and icon helpers get their Context from OnlineSettings.instance(), so that context must be set
 * before they run. The intent helpers all go through the private startActivity.
 */
package com.pelmebex.core.config;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmebex.core.lottery.OnlineSettings;
import com.pelmebex.core.view.webview.WebviewCustom;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

/**
 * Small helpers for views, preferences, files, intents and URLs.
 */
public class ViewUtils {

    /**
     * True when the time stored under key (by markUpdated) is more than intervalMs ago, or absent.
     */
    public static boolean isExpired(SharedPreferences preferences, String key, long intervalMs) {
        // A key that was never marked reads as 0, so it counts as expired. For example, if the key
        // was marked at 1000 and intervalMs is 500, a check at 1400 gives 400 > 500, which is
        // false, and a check at 1600 gives true.
        return System.currentTimeMillis() - preferences.getLong(key, 0L) > intervalMs;
    }

    public static void markUpdated(SharedPreferences preferences, String key) {
        // commit writes synchronously, so an isExpired call made right after this already sees the
        // new time.
        preferences.edit().putLong(key, System.currentTimeMillis()).commit();
    }

    /**
     * Field dump: the static fields of a Class, the instance fields of any other object.
     */
    public static String describe(Object object) {
        boolean isClass = object instanceof Class;
        Class<?> c = isClass ? (Class<?>) object : object.getClass();
        StringBuilder sb = new StringBuilder(c.getSimpleName()).append('{');
        for (Field f : c.getDeclaredFields()) {
            // Keeps only static fields for a Class and only instance fields otherwise, and drops
            // synthetic fields; inherited fields never appear, because only declared fields are
            // walked.
            if (Modifier.isStatic(f.getModifiers()) != isClass || f.isSynthetic()) continue;
            try {
                f.setAccessible(true);
                sb.append(f.getName()).append('=').append(f.get(isClass ? null : object)).append(", ");
            } catch (Exception e) {
                // A field that cannot be read shows as name=? and the dump carries on.
                sb.append(f.getName()).append("=?, ");
            }
        }
        // Trims the trailing ", ". With no fields the builder ends in '{', so the result is Foo{};
        // with fields a=1 and b=2 it is Foo{a=1, b=2}.
        if (sb.charAt(sb.length() - 1) == ' ') sb.setLength(sb.length() - 2);
        return sb.append('}').toString();
    }

    public static void showToast(String text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Joins with exactly one "/"; a null or empty base gives the path.
     */
    public static String joinUrl(String base, String path) {
        // ("a/", "/b"), ("a/", "b") and ("a", "b") all give "a/b"; a null or empty path returns
        // base unchanged.
        if (base == null || base.length() == 0) return path;
        if (path == null || path.length() == 0) return base;
        boolean slashEnd = base.endsWith("/"), slashStart = path.startsWith("/");
        if (slashEnd && slashStart) return base + path.substring(1);
        return slashEnd || slashStart ? base + path : base + "/" + path;
    }

    /**
     * Copy with the same runtime component type, so callers may cast it back.
     */
    public static Object[] copyOf(Object[] array) {
        // clone keeps the runtime type, so a String[] comes back as a String[]; the copy is
        // shallow and shares its elements.
        return array == null ? null : array.clone();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void setVisibility(int visibility, View... views) {
        for (View v : views) {
            if (v != null) v.setVisibility(visibility);
        }
    }

    public static void setText(View view, String text) {
        // Anything that is not a TextView, null included, is ignored.
        if (view instanceof TextView) ((TextView) view).setText(text);
    }

    public static void setClickListener(View root, int id, View.OnClickListener listener) {
        View v = root == null ? null : root.findViewById(id);
        if (v != null) v.setOnClickListener(listener);
    }

    public static String getBundleString(Bundle bundle, String key, String def) {
        // Android's getString with a default also returns def when the key maps to null.
        return bundle == null ? def : bundle.getString(key, def);
    }

    public static boolean getBundleBoolean(Bundle bundle, String key, Boolean def) {
        // containsKey makes def apply only to absent keys; a present key holding another type
        // reads as false.
        return bundle == null || !bundle.containsKey(key) ? def : bundle.getBoolean(key);
    }

    public static boolean copyToClipboard(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns false for null text or a missing clipboard service before anything is copied;
        // the text doubles as the clip label.
        if (cm == null || text == null) return false;
        cm.setPrimaryClip(ClipData.newPlainText(text, text));
        return true;
    }

    /**
     * Asks QQ to join the group with the given key; false when nothing handles the intent.
     */
    public static boolean joinGroupByKey(String key, Context context) {
        // The key goes into the inner URL, and Uri.encode escapes that whole URL so it travels as
        // a single query value of the outer URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url="
                + Uri.encode("http://qm.qq.com/cgi-bin/qm/qr?from=app&p=android&k=" + key)));
        return startActivity(intent, context);
    }

    public static boolean isAppInstalled(String packageName, Context context) {
        try {
            // Only NameNotFoundException maps to false; any other exception propagates.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the app's details page in the given market app.
     */
    public static void openMarket(String appPackage, String marketPackage, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        // setPackage pins the intent to that market app; if the app is absent, startActivity
        // returns false and that result is dropped here.
        intent.setPackage(marketPackage);
        startActivity(intent, context);
    }

    private static boolean startActivity(Intent intent, Context context) {
        // NEW_TASK lets a non-Activity context, such as the application context, start an
        // activity; the flag is added to the caller's own intent object.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Adds the script at url to the loaded page once (the element id carries webViewId).
     */
    public static void injectScript(String url, WebviewCustom webView, int webViewId) {
        if (url == null || webView == null) return;
        // The element id makes injection happen once per page: a second call finds the element and
        // returns. For example, webViewId 3 checks for injected_3.
        String id = "injected_" + webViewId;
        webView.loadUrl("javascript:(function(){if(document.getElementById('" + id + "'))return;"
                + "var s=document.createElement('script');s.id='" + id + "';s.src='" + url + "';"
                + "document.body.appendChild(s);})()");
    }

    /**
     * Saves the package's icon as a PNG in the cache folder once and returns its path (null on failure).
     */
    public static String getAppIconPath(String packageName) {
        Context context = OnlineSettings.instance().context;
        File file = new File(context.getCacheDir(), packageName + ".png");
        // A PNG already in the cache is returned without redrawing, so the first rendering of each
        // icon is kept.
        if (file.exists()) return file.getAbsolutePath();
        try {
            Drawable icon = context.getPackageManager().getApplicationIcon(packageName);
            // Drawables without an intrinsic size report -1, and createBitmap rejects sizes below
            // 1, so each side is at least 1 pixel.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()),
                    Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Without these bounds the drawable would draw into its empty default bounds and the
            // PNG would stay blank.
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);
            OutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure, an unknown package included, is logged and gives null.
            Logger.error("share", e);
            return null;
        }
    }

    /**
     * CREATE TABLE with an autoincrement id column and the given name/type pairs.
     */
    public static String createTableSql(String table, String idColumn, Object[] nameTypePairs) {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (")
                .append(idColumn).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        // Elements are read in pairs, and an odd trailing element is ignored. For example, table
        // t, id _id and {name, TEXT} give CREATE TABLE IF NOT EXISTS t (_id INTEGER PRIMARY KEY
        // AUTOINCREMENT, name TEXT).
        for (int i = 0; i + 1 < nameTypePairs.length; i += 2) {
            sb.append(", ").append(nameTypePairs[i]).append(' ').append(nameTypePairs[i + 1]);
        }
        return sb.append(')').toString();
    }

    /**
     * Text of a file in the app's files folder, or null when it is absent or unreadable.
     */
    public static String readFile(String name, Context context) {
        try {
            InputStream in = context.openFileInput(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            in.close();
            // The bytes are decoded only after the whole file is read, so multibyte UTF-8
            // characters split across 4096-byte chunks come out intact.
            return out.toString("UTF-8");
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            Logger.error("file", e);
            return null;
        }
    }

    /**
     * Writes a file in the files folder of the app context held by OnlineSettings.
     */
    public static void writeFile(String name, byte[] data) throws IOException {
        // MODE_PRIVATE replaces any existing file of that name; finally closes the stream even
        // when the write throws, and the exception still reaches the caller.
        OutputStream out = OnlineSettings.instance().context.openFileOutput(name, Context.MODE_PRIVATE);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    public static HashMap<String, String> buildQuery(String... keyValues) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Arguments are key/value pairs. A trailing key without a value is dropped, and a repeated
        // key keeps its last value, so (a,1,b,2,a,3) gives {a=3, b=2}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    public static String appendQuery(String url, String query) {
        // (x, b=2) gives x?b=2 and (x?a=1, b=2) gives x?a=1&b=2; the query is appended as given,
        // not encoded.
        return url + (url.indexOf('?') < 0 ? '?' : '&') + query;
    }

    /**
     * Lowercase hex MD5 of the UTF-8 bytes (32 characters).
     */
    public static String digest(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(32);
            // Masking each nibble after the shift keeps negative bytes right: 0xAB (-85) gives a,
            // then b.
            for (byte b : md5) sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            // MD5 and UTF-8 are required on every Java platform, so these checked exceptions are
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
