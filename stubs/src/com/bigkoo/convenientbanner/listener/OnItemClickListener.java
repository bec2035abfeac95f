// Stand-in for ConvenientBanner (com.bigkoo, not served here): only the members this project calls.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
