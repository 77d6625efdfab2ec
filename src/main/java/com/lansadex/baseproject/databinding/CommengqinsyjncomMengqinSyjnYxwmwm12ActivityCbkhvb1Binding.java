/*
 * Binds a layout that has a LinearLayout root to its single required TextView, both stored as
 * final fields. Each inflate overload produces the view tree and passes it to bind. bind locates
 * the child by id and either constructs the binding or throws an exception that names the missing
 * id.
 */
package com.lansadex.baseproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.baseproject.R;

public final class CommengqinsyjncomMengqinSyjnYxwmwm12ActivityCbkhvb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextQijjqg;

  private CommengqinsyjncomMengqinSyjnYxwmwm12ActivityCbkhvb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextQijjqg) {
    this.rootView = rootView;
    this.tvTextQijjqg = tvTextQijjqg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommengqinsyjncomMengqinSyjnYxwmwm12ActivityCbkhvb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommengqinsyjncomMengqinSyjnYxwmwm12ActivityCbkhvb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root itself, which bind then
    // receives. Manual attaching follows, and it throws NullPointerException if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.commengqinsyjncom_mengqin_syjn_yxwmwm12_activity_cbkhvb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommengqinsyjncomMengqinSyjnYxwmwm12ActivityCbkhvb1Binding bind(@NonNull View rootView) {
    int id;
    // When the child is absent, the break leaves this block before the return and falls through to
    // the error path.
    missingId: {
      id = R.id.tv_text_qijjqg;
      TextView tvTextQijjqg = ViewBindings.findChildViewById(rootView, id);
      if (tvTextQijjqg == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other type throws
      // ClassCastException.
      return new CommengqinsyjncomMengqinSyjnYxwmwm12ActivityCbkhvb1Binding((LinearLayout) rootView,
          tvTextQijjqg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
