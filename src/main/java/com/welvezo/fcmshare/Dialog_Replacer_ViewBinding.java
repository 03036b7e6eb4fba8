/*
 * Fills Dialog_Replacer's preview label, input, and add and cancel buttons from its window when
 * ButterKnife.bind runs; unbind nulls the same four fields. Each lookup throws if an id is missing
 * or the view has another type.
 */
package com.welvezo.fcmshare;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Dialog_Replacer_ViewBinding implements Unbinder {
  private Dialog_Replacer target;

  @UiThread
  public Dialog_Replacer_ViewBinding(Dialog_Replacer target) {
    // Searches the decor view, so the dialog's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Replacer_ViewBinding(Dialog_Replacer target, View source) {
    this.target = target;

    target.TVreplacer = Utils.findRequiredViewAsType(source, R.id.TVreplacer, "field 'TVreplacer'", TextView.class);
    target.ETcomments = Utils.findRequiredViewAsType(source, R.id.ETcomments, "field 'ETcomments'", EditText.class);
    target.BTNadd = Utils.findRequiredViewAsType(source, R.id.BTNadd, "field 'BTNadd'", Button.class);
    target.BTNcancel = Utils.findRequiredViewAsType(source, R.id.BTNcancel, "field 'BTNcancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Replacer target = this.target;
    // Nulling target first means only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TVreplacer = null;
    target.ETcomments = null;
    target.BTNadd = null;
    target.BTNcancel = null;
  }
}
