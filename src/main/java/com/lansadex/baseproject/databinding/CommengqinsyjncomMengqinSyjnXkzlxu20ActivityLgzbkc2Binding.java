/*
 * Wraps a layout whose root is a LinearLayout and exposes its single required TextView as a public
 * final field. Inflation through either overload ends in bind. bind looks the child up by id, then
 * either builds the binding or fails with the resource name of the id it could not find.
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

public final class CommengqinsyjncomMengqinSyjnXkzlxu20ActivityLgzbkc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextYrtsdn;

  private CommengqinsyjncomMengqinSyjnXkzlxu20ActivityLgzbkc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextYrtsdn) {
    this.rootView = rootView;
    this.tvTextYrtsdn = tvTextYrtsdn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommengqinsyjncomMengqinSyjnXkzlxu20ActivityLgzbkc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommengqinsyjncomMengqinSyjnXkzlxu20ActivityLgzbkc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root. addView below does
    // the attaching, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.commengqinsyjncom_mengqin_syjn_xkzlxu20_activity_lgzbkc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommengqinsyjncomMengqinSyjnXkzlxu20ActivityLgzbkc2Binding bind(@NonNull View rootView) {
    int id;
    // Breaking from this label is the only way to reach the exception. A found child returns
    // before the block ends.
    missingId: {
      id = R.id.tv_text_yrtsdn;
      TextView tvTextYrtsdn = ViewBindings.findChildViewById(rootView, id);
      if (tvTextYrtsdn == null) {
        break missingId;
      }

      // This cast ties bind to views whose root is a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new CommengqinsyjncomMengqinSyjnXkzlxu20ActivityLgzbkc2Binding((LinearLayout) rootView,
          tvTextYrtsdn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
