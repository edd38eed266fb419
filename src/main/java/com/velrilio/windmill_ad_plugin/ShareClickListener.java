/*
 * Opens the system share sheet with a plain-text payload, then shows the notice dialog again.
 */
package com.velrilio.windmill_ad_plugin;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public class ShareClickListener implements DialogInterface.OnClickListener {
    Context context;
    private final WindmillAdPluginDelegate$3 delegate;

    ShareClickListener(WindmillAdPluginDelegate$3 windmillDelegate, Context context) {
        this.delegate = windmillDelegate;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The shared text is a single space.
        intent.putExtra(Intent.EXTRA_TEXT, " ");
        intent.setType("text/plain");
        // A null title leaves the chooser with its default heading.
        this.context.startActivity(Intent.createChooser(intent, null));
        // the button closes the dialog, so show it again
        WindmillAdPluginDelegate$3.showDialog(this.context);
    }
}
