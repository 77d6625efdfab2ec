/*
 * Connects an inflated layout, rooted in a LinearLayout, to its one required TextView held as a
 * public final field. Both inflate variants end in bind. bind finds the child by id, then returns
 * a new binding or fails with the resource name of the missing id.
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

public final class CommengqinsyjncomMengqinSyjnYxwmwm12ActivityDakvqa0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextEikzxq;

  private CommengqinsyjncomMengqinSyjnYxwmwm12ActivityDakvqa0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextEikzxq) {
    this.rootView = rootView;
    this.tvTextEikzxq = tvTextEikzxq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommengqinsyjncomMengqinSyjnYxwmwm12ActivityDakvqa0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommengqinsyjncomMengqinSyjnYxwmwm12ActivityDakvqa0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the inflated layout root rather than the parent.
    // Attaching is explicit, and a true attachToParent needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.commengqinsyjncom_mengqin_syjn_yxwmwm12_activity_dakvqa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommengqinsyjncomMengqinSyjnYxwmwm12ActivityDakvqa0Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block has a single exit to the error code: the break taken when the child is not
    // found.
    missingId: {
      id = R.id.tv_text_eikzxq;
      TextView tvTextEikzxq = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEikzxq == null) {
        break missingId;
      }

      // bind only accepts a LinearLayout root, since this cast throws ClassCastException for any
      // other view type.
      return new CommengqinsyjncomMengqinSyjnYxwmwm12ActivityDakvqa0Binding((LinearLayout) rootView,
          tvTextEikzxq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
