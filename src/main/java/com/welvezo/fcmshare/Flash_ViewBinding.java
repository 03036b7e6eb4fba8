/*
 * Binds Flash's five labels from its window and clears them in unbind; each lookup throws if the
 * id is missing or the view is not a TextView.
 */
package com.welvezo.fcmshare;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Flash_ViewBinding implements Unbinder {
  private Flash target;

  @UiThread
  public Flash_ViewBinding(Flash target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Flash_ViewBinding(Flash target, View source) {
    this.target = target;

    target.TV1 = Utils.findRequiredViewAsType(source, R.id.TV1, "field 'TV1'", TextView.class);
    target.TV2 = Utils.findRequiredViewAsType(source, R.id.TV2, "field 'TV2'", TextView.class);
    target.TV3 = Utils.findRequiredViewAsType(source, R.id.TV3, "field 'TV3'", TextView.class);
    target.TVshimmer = Utils.findRequiredViewAsType(source, R.id.TVshimmer, "field 'TVshimmer'", TextView.class);
    // The field TVshimmer1 is filled from the view with id TVname; the quoted field name is what
    // an error message would show.
    target.TVshimmer1 = Utils.findRequiredViewAsType(source, R.id.TVname, "field 'TVshimmer1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Flash target = this.target;
    // Only the first unbind succeeds, since target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TV1 = null;
    target.TV2 = null;
    target.TV3 = null;
    target.TVshimmer = null;
    target.TVshimmer1 = null;
  }
}
