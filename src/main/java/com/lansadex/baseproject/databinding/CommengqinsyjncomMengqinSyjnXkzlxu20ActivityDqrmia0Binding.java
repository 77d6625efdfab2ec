/*
 * Ties an inflated layout with a LinearLayout root to its one required TextView, and keeps both as
 * final references. Both inflate overloads build the view tree and hand it to bind. bind finds the
 * child by id and either returns a binding or throws an exception naming the absent id.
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

public final class CommengqinsyjncomMengqinSyjnXkzlxu20ActivityDqrmia0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextTjikes;

  private CommengqinsyjncomMengqinSyjnXkzlxu20ActivityDqrmia0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextTjikes) {
    this.rootView = rootView;
    this.tvTextTjikes = tvTextTjikes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommengqinsyjncomMengqinSyjnXkzlxu20ActivityDqrmia0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommengqinsyjncomMengqinSyjnXkzlxu20ActivityDqrmia0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that root is the inflated view itself. Attaching happens
    // afterwards, and a true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.commengqinsyjncom_mengqin_syjn_xkzlxu20_activity_dqrmia0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommengqinsyjncomMengqinSyjnXkzlxu20ActivityDqrmia0Binding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this labeled block, which skips the return and reaches the
    // single error path below.
    missingId: {
      id = R.id.tv_text_tjikes;
      TextView tvTextTjikes = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTjikes == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new CommengqinsyjncomMengqinSyjnXkzlxu20ActivityDqrmia0Binding((LinearLayout) rootView,
          tvTextTjikes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
