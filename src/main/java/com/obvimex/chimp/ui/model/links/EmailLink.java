package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

/**
 * Opens a mail app with the recipients, subject and message filled in.
 */
public class EmailLink extends IntentLink {
    public List<String> recipients;
    public String subject;
    public String message;

    @Override
    public Intent getIntent(Context context) {
        // A mailto: intent reaches only mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // A null list leaves EXTRA_EMAIL unset. A null subject or message still puts a null extra.
        if (recipients != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, recipients.toArray(new String[recipients.size()]));
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        return intent;
    }
}
