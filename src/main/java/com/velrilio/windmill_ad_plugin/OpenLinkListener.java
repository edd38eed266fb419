/*
 * Opens a fixed web address with ACTION_VIEW and then dismisses the dialog.
 */
package com.velrilio.windmill_ad_plugin;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class OpenLinkListener implements DialogInterface.OnClickListener {
    Context context;
    private final WindmillAdPluginDelegate$3 delegate;

    OpenLinkListener(WindmillAdPluginDelegate$3 windmillDelegate, Context context) {
        this.delegate = windmillDelegate;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The system chooses the app that opens the address; startActivity throws
        // ActivityNotFoundException if no app can handle it.
        this.context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://share.example/s/group")));
        dialogInterface.dismiss();
    }
}
