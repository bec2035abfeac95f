/*
 * Customizes chat list rows by replacing a contact's shown name with a remark name saved in MMKV
 * under the current account and the contact's accid. It is Parcelable but writes and reads nothing
 * through the parcel, and the store is fetched again whenever an instance is constructed.
 */
package com.jalrarix.propertyconsultant.impl;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.jalrarix.propertyconsultant.bean.AccidPhoneResponse;
import com.lanberen.nimlibrary.manager.UserManager;
import com.lanberen.nimlibrary.ui.adapter.ChatListAdapter;
import com.tencent.mmkv.MMKV;

public class CustomerUIImpl implements Parcelable, ChatListAdapter.CustomerUIInterface {
    /**
     * Field initializers run for every constructor, including the parcel one, so restored
     * instances get the store too.
     */
    private MMKV kv = MMKV.defaultMMKV();

    public static final Creator<CustomerUIImpl> CREATOR = new Creator<CustomerUIImpl>() {
        @Override
        public CustomerUIImpl createFromParcel(Parcel in) {
            return new CustomerUIImpl(in);
        }

        @Override
        public CustomerUIImpl[] newArray(int size) {
            return new CustomerUIImpl[size];
        }
    };

    protected CustomerUIImpl(Parcel in) {
    }

    @Override
    public void nameChange(TextView view, String accid) {
        // The key is the account's first value, an underscore, then accid: "u1" and "a9" give
        // "u1_a9". If that entry is empty or missing, or its remark name is empty, the view's text
        // stays unchanged.
        if (!TextUtils.isEmpty(kv.getString(UserManager.getUserAccount().getFirst() + "_" + accid, ""))) {
            AccidPhoneResponse.ListBean listBean = GsonUtils.fromJson(kv.getString(UserManager.getUserAccount().getFirst() + "_" + accid, ""), AccidPhoneResponse.ListBean.class);
            if (!TextUtils.isEmpty(listBean.getRemarks_name())) {
                view.setText(listBean.getRemarks_name());
            }
        }
    }

    @Override
    public void fromChange(TextView view, String accid) {

    }

    public CustomerUIImpl() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
