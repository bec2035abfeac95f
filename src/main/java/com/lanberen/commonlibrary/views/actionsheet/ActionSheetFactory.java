package com.lanberen.commonlibrary.views.actionsheet;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lanberen.commonlibrary.views.actionsheet.fragment.ActionSheetFragment;
import com.lanberen.commonlibrary.views.actionsheet.fragment.CenterListActionSheetFragment;
import com.lanberen.commonlibrary.views.actionsheet.fragment.CustomActionSheetFragment;

/**
 * Creates the bottom sheets and shows them at once over {@code activity}. Texts may be "" (that
 * part is left out) and colours -1 (default colour).
 */
public class ActionSheetFactory {

    /**
     * @param tag                fragment tag of the sheet ("" for the default)
     * @param cancelableOutside  whether a tap outside the sheet closes it
     * @param view               the sheet's content
     */
    public static CustomActionSheetFragment createCustomActionSheetFragment(AppCompatActivity activity, String tag,
                                                                            String title, int titleColor,
                                                                            String okText, int okColor,
                                                                            String cancelText, int cancelColor,
                                                                            boolean cancelableOutside, View view,
                                                                            ActionSheetFragment.OnOKListener onOKListener,
                                                                            ActionSheetFragment.OnCancelListener onCancelListener) {
        CustomActionSheetFragment fragment = CustomActionSheetFragment.newInstance(title, titleColor, okText, okColor, cancelText, cancelColor,
                cancelableOutside, view, onOKListener, onCancelListener);
        fragment.show(activity.getSupportFragmentManager(), TextUtils.isEmpty(tag) ? "CustomActionSheetFragment" : tag);
        return fragment;
    }

    /**
     * @param tag fragment tag of the sheet ("" for the default)
     */
    public static CenterListActionSheetFragment createCenterListActionSheetFragment(AppCompatActivity activity, String tag,
                                                                                    String title, int titleColor,
                                                                                    String cancelText, int cancelColor,
                                                                                    String[] items,
                                                                                    CenterListActionSheetFragment.OnItemClickListener onItemClickListener,
                                                                                    ActionSheetFragment.OnCancelListener onCancelListener) {
        CenterListActionSheetFragment fragment = CenterListActionSheetFragment.newInstance(title, titleColor, cancelText, cancelColor, items,
                onItemClickListener, onCancelListener);
        fragment.show(activity.getSupportFragmentManager(), TextUtils.isEmpty(tag) ? "CenterListActionSheetFragment" : tag);
        return fragment;
    }
}
