/*
 * Routes the launching intent's URI to an injected ChatMessage: a valid URI goes to handleUri, a
 * missing or invalid one to finishWithError, and the activity finishes on every path.
 */
package com.snap.corekit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class SnapKitActivity extends Activity {

  public ChatMessage component;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    if (intent == null) {
      finish();
      return;
    }

    ActivityInjector injector = DecorView.getInjector(this);
    if (injector == null) {
      finish();
      return;
    }

    // Injection must come before the URI checks, because component stays null until this call.
    injector.injectActivity(this);

    Uri data = intent.getData();
    if (data == null) {
      component.finishWithError();
    } else if (component.isValidUri(data)) {
      component.handleUri(data);
    } else {
      component.finishWithError();
    }

    finish();
  }
}
