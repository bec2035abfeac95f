// Stand-in for ConvenientBanner (com.bigkoo, not served here): only the members this project calls.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
