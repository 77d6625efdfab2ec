/*
 * Pairs a layout's LinearLayout root with its single required TextView, both kept as final
 * references. Inflation by either overload passes the new tree to bind. bind looks up the child by
 * id and either builds the binding or throws with the resource name of the absent id.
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

public final class CommengqinsyjncomMengqinSyjnYxwmwm12ActivityZsdfpc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextDfqxkr;

  private CommengqinsyjncomMengqinSyjnYxwmwm12ActivityZsdfpc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextDfqxkr) {
    this.rootView = rootView;
    this.tvTextDfqxkr = tvTextDfqxkr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommengqinsyjncomMengqinSyjnYxwmwm12ActivityZsdfpc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommengqinsyjncomMengqinSyjnYxwmwm12ActivityZsdfpc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the call returns the layout root itself. addView below attaches
    // it, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.commengqinsyjncom_mengqin_syjn_yxwmwm12_activity_zsdfpc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommengqinsyjncomMengqinSyjnYxwmwm12ActivityZsdfpc2Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and reaching the one
    // error path below it.
    missingId: {
      id = R.id.tv_text_dfqxkr;
      TextView tvTextDfqxkr = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDfqxkr == null) {
        break missingId;
      }

      // The root handed to bind has to be a LinearLayout, or this cast throws ClassCastException.
      return new CommengqinsyjncomMengqinSyjnYxwmwm12ActivityZsdfpc2Binding((LinearLayout) rootView,
          tvTextDfqxkr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
