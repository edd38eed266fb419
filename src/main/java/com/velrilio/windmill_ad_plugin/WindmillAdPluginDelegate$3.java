/*
 * Shows a notice dialog with a styled title and body, a "don't remind" check box and three
 * buttons. It is shown only when no marker exists at a path built from the app's external files
 * directory. Each button gets a fresh instance of this class, used only for the marker name. The
 * agree button reads the static check box to create or delete the marker, and that decides whether
 * the next showDialog call shows anything. The other static methods are small file helpers.
 */
package com.velrilio.windmill_ad_plugin;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

public class WindmillAdPluginDelegate$3 {
    /**
     * Static so the listeners can reach it. Each showDialog that builds a dialog replaces it, and
     * it is null until the first one does.
     */
    static CheckBox noRemindCheckBox;

    /**
     * Must decode to the same name as markerName in showDialog: the confirm listener creates or
     * deletes this path, and showDialog checks it.
     */
    String fileName = new String(Base64.decode(Base64.decode(new String(new char[]{'T', 'D', 'J', 's', 'e', 'V', 'l', 'X', 'N', 'H', 'Y', '='}).getBytes(), 0), 0));

    /**
     * Returns early when anything exists at the path, even a plain file, so a file with the marker
     * name also counts as the marker.
     */
    public static void ensureDirectory(String path) {
        if (fileExists(path)) {
            return;
        }
        new File(path).mkdirs();
    }

    /**
     * Builds a new dialog on every call that finds no marker, so a repeated call can stack
     * dialogs.
     */
    public static void showDialog(Context context) {
        String markerName = new String(Base64.decode(Base64.decode(new String(new char[]{'T', 'D', 'J', 's', 'e', 'V', 'l', 'X', 'N', 'H', 'Y', '='}).getBytes(), 0), 0));
        // Asset path of the title font; createFromAsset below throws a RuntimeException if no such
        // asset exists.
        String titleFontAsset = new String(Base64.decode(Base64.decode(new String(new char[]{'V', 'T', 'I', 'x', 'a', 'G', 'J', 'H', 'b', 'E', 'l', 'a', 'V', '3', 'h', '3', 'W', 'l', 'h', 'K', 'Z', 'l', 'Z', 'H', 'b', 'D', 'B', 'i', 'R', '1', 'U', '9'}).getBytes(), 0), 0));
        // Asset path of the body font, loaded the same way.
        String bodyFontAsset = new String(Base64.decode(Base64.decode(new String(new char[]{'V', 'T', 'I', 'x', 'a', 'G', 'J', 'H', 'b', 'E', 'l', 'a', 'V', '3', 'h', '3', 'W', 'l', 'h', 'K', 'Z', 'l', 'R', 'Y', 'T', 'm', '4', '='}).getBytes(), 0), 0));
        // the dialog is skipped while the marker directory exists
        if (!fileExists(getExternalFilesPath(context).concat(markerName))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            final LinearLayout linearLayout = new LinearLayout(context);
            // Vertical, so the check box sits below the body text.
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // Used for the check box: full width and wrapped height.
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final TextView textView = new TextView(context);
            textView.setText(Html.fromHtml("<font color= #86FF2F>作者：示例作者</font>"));
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            // Padding is in raw pixels, so it does not scale with screen density.
            textView.setPadding(45, 30, 45, 10);
            textView.setTypeface(Typeface.createFromAsset(context.getAssets(), titleFontAsset));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(25.0f);
            builder.setCustomTitle(textView);
            // Each <br> becomes a line break, and the single font tag colours the whole text.
            SpannableString spannableString = new SpannableString(Html.fromHtml("<font color= #A7FF82>微信公众号：示例工作室<br>支付宝搜索：123456789 领红包<br>该版本仅供学习为目的,禁止商业用途,否则后果自行承担<br>🌸精益求精铸精品,匠心独运展神韵🌸<br>🌸细节决定成败间,品质铸就辉煌程🌸<br>🌸追求卓越无止境,用心雕琢显真功🌸</font>"));
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final TextView textView2 = new TextView(context);
            textView2.setText(spannableString);
            textView2.setClickable(true);
            // Turns any web addresses, e-mail addresses or phone numbers found in the text into
            // clickable links.
            Linkify.addLinks(textView2, Linkify.ALL);
            textView2.setLinkTextColor(Color.parseColor("#063AFF"));
            textView2.setTypeface(Typeface.createFromAsset(context.getAssets(), bodyFontAsset));
            textView2.setLinksClickable(true);
            textView2.setTextSize(15.0f);
            linearLayout.addView(textView2);
            builder.setView(linearLayout);
            noRemindCheckBox = new CheckBox(context);
            noRemindCheckBox.setText("不在提示");
            noRemindCheckBox.setTextColor(Color.parseColor("#FF0116"));
            noRemindCheckBox.setElevation(6.0f);
            noRemindCheckBox.setLayoutParams(layoutParams);
            // Tints the check box's button drawable; SRC_IN keeps the drawable's shape and
            // replaces its colour.
            noRemindCheckBox.getButtonDrawable().setColorFilter(Color.parseColor("#1DFF16"), PorterDuff.Mode.SRC_IN);
            linearLayout.addView(noRemindCheckBox);
            linearLayout.setPadding(45, 10, 45, 0);
            builder.setView(linearLayout);
            // The three listeners each get their own new instance, read only for fileName.
            builder.setPositiveButton(Html.fromHtml("<font color= #FFE237>获取最新交流群</font>"), new OpenLinkListener(new WindmillAdPluginDelegate$3(), context));
            builder.setNeutralButton(Html.fromHtml("<font color= #00FFF4>分享</font>"), new ShareClickListener(new WindmillAdPluginDelegate$3(), context));
            builder.setNegativeButton(Html.fromHtml("<font color= #B0FF72>同意</font>"), new ConfirmClickListener(new WindmillAdPluginDelegate$3(), context));
            // Together with the two calls after create(), this means the dialog can be closed only
            // by its buttons; the back key and touches outside are ignored.
            builder.setCancelable(false);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor("#5956FF"));
            gradientDrawable.setStroke(7, Color.parseColor("#FF403B"));
            gradientDrawable.setCornerRadius(25.0f);
            AlertDialog dialog = builder.create();
            // Replaces the window background with a rounded fill and a 7-pixel border.
            dialog.getWindow().setBackgroundDrawable(gradientDrawable);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * True for both files and directories.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Deletes depth first, because a directory can only be removed once it is empty.
     */
    public static void deleteRecursively(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
            return;
        }
        // listFiles returns null on an I/O error; then only the final delete is tried, and it
        // fails on a non-empty directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (int i = 0; i < children.length; i++) {
                File child = children[i];
                if (child.isDirectory()) {
                    deleteRecursively(child.getAbsolutePath());
                }
                // Checked after the recursion, so a subdirectory that was just removed is skipped
                // here.
                if (child.isFile()) {
                    child.delete();
                }
            }
        }
        // Succeeds only if every child was removed; the boolean result is dropped.
        file.delete();
    }

    public static String getExternalFilesPath(Context context) {
        // The path has no trailing separator, so a name concatenated onto it joins its last
        // segment.
        return context.getExternalFilesDir(null).getAbsolutePath();
    }
}
