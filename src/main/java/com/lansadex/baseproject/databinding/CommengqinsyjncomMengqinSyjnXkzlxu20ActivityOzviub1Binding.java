/*
 * Holds the LinearLayout root of an inflated layout together with its one required TextView. The
 * two inflate overloads create the views, and the shorter one passes a null parent and no attach.
 * Both delegate to bind, which resolves the child by id and returns a binding or throws with the
 * id's resource name.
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

public final class CommengqinsyjncomMengqinSyjnXkzlxu20ActivityOzviub1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextWvvrcx;

  private CommengqinsyjncomMengqinSyjnXkzlxu20ActivityOzviub1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextWvvrcx) {
    this.rootView = rootView;
    this.tvTextWvvrcx = tvTextWvvrcx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommengqinsyjncomMengqinSyjnXkzlxu20ActivityOzviub1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommengqinsyjncomMengqinSyjnXkzlxu20ActivityOzviub1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root remains the inflated view. With
    // attachToParent true, the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.commengqinsyjncom_mengqin_syjn_xkzlxu20_activity_ozviub1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommengqinsyjncomMengqinSyjnXkzlxu20ActivityOzviub1Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes a failed lookup past the return to one shared error path.
    missingId: {
      id = R.id.tv_text_wvvrcx;
      TextView tvTextWvvrcx = ViewBindings.findChildViewById(rootView, id);
      if (tvTextWvvrcx == null) {
        break missingId;
      }

      // bind assumes the given root is a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new CommengqinsyjncomMengqinSyjnXkzlxu20ActivityOzviub1Binding((LinearLayout) rootView,
          tvTextWvvrcx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
