/*
 * Connects a Dialog_DateFormats to its layout: ButterKnife.bind(this) looks up this class, which
 * stores the six labels and the add button in the dialog's fields, and unbind clears them later.
 * Each lookup throws with the field's name if the id is missing or the view has another type.
 */
package com.welvezo.fcmshare;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Dialog_DateFormats_ViewBinding implements Unbinder {
  private Dialog_DateFormats target;

  @UiThread
  public Dialog_DateFormats_ViewBinding(Dialog_DateFormats target) {
    // The dialog window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_DateFormats_ViewBinding(Dialog_DateFormats target, View source) {
    this.target = target;

    target.TV1 = Utils.findRequiredViewAsType(source, R.id.TV1, "field 'TV1'", TextView.class);
    target.TV2 = Utils.findRequiredViewAsType(source, R.id.TV2, "field 'TV2'", TextView.class);
    target.TV3 = Utils.findRequiredViewAsType(source, R.id.TV3, "field 'TV3'", TextView.class);
    target.TV4 = Utils.findRequiredViewAsType(source, R.id.TV4, "field 'TV4'", TextView.class);
    target.TV5 = Utils.findRequiredViewAsType(source, R.id.TV5, "field 'TV5'", TextView.class);
    target.TV6 = Utils.findRequiredViewAsType(source, R.id.TV6, "field 'TV6'", TextView.class);
    target.BTNadd = Utils.findRequiredViewAsType(source, R.id.BTNadd, "field 'BTNadd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_DateFormats target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TV1 = null;
    target.TV2 = null;
    target.TV3 = null;
    target.TV4 = null;
    target.TV5 = null;
    target.TV6 = null;
    target.BTNadd = null;
  }
}
