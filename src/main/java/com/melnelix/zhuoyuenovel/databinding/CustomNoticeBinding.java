/*
 * Wraps the custom_notice layout, a LinearLayout with two ImageViews and two TextViews, in a
 * holder of final fields. inflate creates the tree and passes it to bind. bind fetches album,
 * artist, play and title in that order from the root. If any is not found, no holder is built and
 * a NullPointerException names the first missing ID.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class CustomNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView widgetAlbum;

  @NonNull
  public final TextView widgetArtist;

  @NonNull
  public final ImageView widgetPlay;

  @NonNull
  public final TextView widgetTitle;

  private CustomNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView widgetAlbum,
      @NonNull TextView widgetArtist, @NonNull ImageView widgetPlay,
      @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.widgetAlbum = widgetAlbum;
    this.widgetArtist = widgetArtist;
    this.widgetPlay = widgetPlay;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout parameters from. The
    // root's layout_ attributes are therefore not turned into params until the view is added
    // somewhere that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, if requested, happens in the next step with
    // addView.
    View root = inflater.inflate(R.layout.custom_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before every lookup. After a break it therefore still identifies exactly
      // the view that findViewById could not return.
      id = R.id.widget_album;
      ImageView widgetAlbum = rootView.findViewById(id);
      if (widgetAlbum == null) {
        break missingId;
      }

      id = R.id.widget_artist;
      TextView widgetArtist = rootView.findViewById(id);
      if (widgetArtist == null) {
        break missingId;
      }

      id = R.id.widget_play;
      ImageView widgetPlay = rootView.findViewById(id);
      if (widgetPlay == null) {
        break missingId;
      }

      id = R.id.widget_title;
      TextView widgetTitle = rootView.findViewById(id);
      if (widgetTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The four children may be any depth below
      // it, since findViewById searches the whole subtree.
      return new CustomNoticeBinding((LinearLayout) rootView, widgetAlbum, widgetArtist, widgetPlay,
          widgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
