/*
 * Supplies a header row for the chat list. It inflates view_headerview through data binding, binds
 * the stored HeaderBean and attaches a click handler that shows a short toast. The HeaderBean is
 * the only state, and it travels through the parcel as a nested Parcelable.
 */
package com.jalrarix.propertyconsultant.impl;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.jalrarix.propertyconsultant.BR;
import com.jalrarix.propertyconsultant.R;
import com.jalrarix.propertyconsultant.bean.HeaderBean;
import com.lanberen.nimlibrary.ui.adapter.ChatListAdapter;

public class HeaderViewImpl implements ChatListAdapter.HeaderViewInterface, Parcelable {
    /**
     * Set through setHeaderBean or restored from a parcel. It is null if neither has happened, and
     * it is bound as it stands.
     */
    HeaderBean headerBean;

    public HeaderViewImpl() {
    }

    public void setHeaderBean(HeaderBean headerBean) {
        this.headerBean = headerBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView adds row views itself, so the layout is inflated without attaching it to
        // the parent.
        ViewDataBinding vd = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_headerview, parent, false);
        return new ChatListViewHolder(vd);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on the holder coming from onCreateViewHolder above; any other holder
        // type throws ClassCastException.
        ChatListViewHolder chatListViewHolder = (ChatListViewHolder) holder;
        chatListViewHolder.vd.setVariable(BR.headerBean, headerBean);
        // executePendingBindings applies the variable immediately rather than on the next frame,
        // so the row shows this header before it is drawn.
        chatListViewHolder.vd.executePendingBindings();
        // A new listener is set on every bind, replacing the one from any earlier bind of this
        // recycled row.
        chatListViewHolder.vd.getRoot().findViewById(R.id.tv_view_headerview).setOnClickListener(v -> {
            ToastUtils.showShort("测试");
        });
    }

    class ChatListViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding vd;

        ChatListViewHolder(ViewDataBinding vd) {
            super(vd.getRoot());
            this.vd = vd;
        }
    }

    public static final Creator<HeaderViewImpl> CREATOR = new Creator<HeaderViewImpl>() {
        @Override
        public HeaderViewImpl createFromParcel(Parcel in) {
            return new HeaderViewImpl(in);
        }

        @Override
        public HeaderViewImpl[] newArray(int size) {
            return new HeaderViewImpl[size];
        }
    };

    protected HeaderViewImpl(Parcel in) {
        // Reads back the single field that writeToParcel writes, using HeaderBean's class loader
        // to rebuild it.
        headerBean = in.readParcelable(HeaderBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(headerBean, flags);
    }
}
