// Stand-in for DiscreteScrollView (com.yarolegovich, not served here): only the members this project calls.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /**
     * @param item     a visible item view
     * @param position its distance from the centre in item sizes: 0 centred, -1 one item before,
     *                 1 one item after (clamped to [-1, 1])
     */
    void transformItem(View item, float position);
}
