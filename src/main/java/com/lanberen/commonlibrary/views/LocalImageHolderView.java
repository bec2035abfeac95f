package com.lanberen.commonlibrary.views;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * Banner page showing one image URI in the first ImageView of the page layout (the page itself when
 * it is one). A Fresco SimpleDraweeView loads the URI through Fresco.
 */
public class LocalImageHolderView extends Holder<Uri> {
    private ImageView imageView;

    public LocalImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = findImageView(itemView);
    }

    @Override
    public void updateUI(Uri data) {
        imageView.setImageURI(data);
    }

    private static ImageView findImageView(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
