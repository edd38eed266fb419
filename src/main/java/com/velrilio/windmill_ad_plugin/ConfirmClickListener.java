/*
 * Handles the agree button of the notice dialog. It shows a short toast, then stores the check box
 * choice on disk: when the box is ticked it creates the marker directory, and otherwise it deletes
 * that directory.
 */
package com.velrilio.windmill_ad_plugin;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class ConfirmClickListener implements DialogInterface.OnClickListener {
    Context context;
    /**
     * The instance is only used for its fileName; every helper called here is static.
     */
    private final WindmillAdPluginDelegate$3 delegate;

    ConfirmClickListener(WindmillAdPluginDelegate$3 windmillDelegate, Context context) {
        this.delegate = windmillDelegate;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Toast.makeText(this.context, "🌸示例工作室🌸", Toast.LENGTH_SHORT).show();
        // Reads the static check box from the dialog shown most recently. The marker's presence is
        // what suppresses later dialogs.
        if (WindmillAdPluginDelegate$3.noRemindCheckBox.isChecked()) {
            WindmillAdPluginDelegate$3.ensureDirectory(WindmillAdPluginDelegate$3.getExternalFilesPath(this.context).concat(this.delegate.fileName));
        } else {
            WindmillAdPluginDelegate$3.deleteRecursively(WindmillAdPluginDelegate$3.getExternalFilesPath(this.context).concat(this.delegate.fileName));
        }
    }
}
