/*
 * Generic RecyclerView adapter that shows one data-bound row per list item, an optional header and
 * footer around them, and a single empty-state row when the list is null or empty and isShowEmpty
 * is set. getItemCount and getItemViewType derive the layout from mList on every call. The header
 * sits at position 0 and the footer last, both only when the list has items, and ordinary rows use
 * the base type 0. onCreateViewHolder picks the holder by type, and onBindViewHolder shifts the
 * position past the header before calling the subclass's onBindViewHolders and attaching the
 * default click listener.
 */
package com.privebex.zhibao.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privebex.zhibao.R;
import com.privebex.zhibao.listener.OnItemClickListener;

import app.adapter.ItemClickListener;

import java.util.List;

public abstract class BaseRecycleAdapter<T, D extends ViewDataBinding>extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read directly on every count, type and bind, so callers must notify the adapter after
     * changing it.
     */
    public List<T> mList;
    /**
     * Consulted only at bind time, so it must be set before rows are bound to take effect.
     */
    public OnItemClickListener onItemClickListener;

    /**
     * When false, checkedListener attaches nothing and subclasses handle clicks themselves.
     */
    private boolean isUseDefaultListener=true;

    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private boolean isShowHeader=false;
    private boolean isShowFooter=false;
    /**
     * Defaults: no header, no footer, and the empty row shown.
     */
    private boolean isShowEmpty=true;

    /**
     * Non-zero so they never collide with 0, the type ordinary rows get from the base
     * getItemViewType.
     */
    private static final int TYPE_EMPTY=1;
    private static final int TYPE_HEADER=2;
    private static final int TYPE_FOOTER=3;
    /**
     * The constructors chain down to the one that takes only the list. This one sets the flags
     * through the four-flag overload, which fixes the listener setting at true, and then overrides
     * that setting.
     */
    public BaseRecycleAdapter(List<T> list, boolean isUseDefaultListener,boolean isShowHeader,boolean isShowFooter,boolean isShowEmpty){
        this(list,isShowHeader,isShowFooter,isShowEmpty);
        this.isUseDefaultListener = isUseDefaultListener;
    }

    public BaseRecycleAdapter(List<T> list, boolean isUseDefaultListener) {
        this(list);
        this.isUseDefaultListener = isUseDefaultListener;
    }

    public BaseRecycleAdapter(List<T> list,boolean isShowHeader,boolean isShowFooter,boolean isShowEmpty){
        this(list,true);
        this.isShowEmpty=isShowEmpty;
        this.isShowFooter=isShowFooter;
        this.isShowHeader=isShowHeader;
    }

    public BaseRecycleAdapter(List<T> list) {
        this.mList = list;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header, footer and empty rows use their own layouts, which default to the empty layout;
        // any other type inflates layoutResId.
        switch (viewType) {
            case TYPE_EMPTY:
                return new ViewHolderEmpty<>(parent,layoutResIdEmpty());
            case TYPE_HEADER:
                return new ViewHolderHeader<>(parent,layoutResIdHeader());
            case TYPE_FOOTER:
                return new ViewHolderFooter<>(parent,layoutResIdFooter());
            default:
                return new ViewHolder<D>(parent,layoutResId());
        }


    }

    @LayoutRes
    public abstract int layoutResId();
    /**
     * Header and footer fall back to the empty layout unless overridden.
     */
    @LayoutRes
    public int layoutResIdHeader() {
        return layoutResIdEmpty();
    };
    @LayoutRes
    public int layoutResIdFooter() {
        return layoutResIdEmpty();
    };

    @LayoutRes
    public int layoutResIdEmpty() {
        return R.layout.view_base_empty;
    };
    /**
     * Item rows get a list index, which is one less than the adapter position when the header is
     * shown: position 3 with a header binds mList index 2. Header, footer and empty rows all go to
     * onBindView; header and footer are checked before the empty class they extend.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
        if (holder instanceof ViewHolder) {
            int i;
            if (isShowHeader){
                i=index-1;
            }else {
                i=index;
            }
            onBindViewHolders(((ViewHolder<D>) holder).binding, i);
            checkedListener(((ViewHolder<D>) holder).binding, i);
        }else if (holder instanceof ViewHolderHeader){
            onBindView(((ViewHolderHeader<D>) holder).binding);
        }else if (holder instanceof ViewHolderFooter){
            onBindView(((ViewHolderFooter<D>) holder).binding);
        }else if (holder instanceof ViewHolderEmpty){
            onBindView(((ViewHolderEmpty<D>) holder).binding);
        }

    }

    /**
     * index is already a list index, not an adapter position.
     */
    public abstract void onBindViewHolders(D binding, int index);

    /**
     * Receives the binding of a header, footer or empty row; does nothing unless overridden.
     */
    public void onBindView(ViewDataBinding viewDataBinding) {

    }



    /**
     * Example: 3 items with a header and a footer give 5. An empty or null list gives 1 when
     * isShowEmpty is set and 0 otherwise, because header and footer are dropped when the list is
     * empty.
     */
    @Override
    public int getItemCount() {
        boolean isEmpty ;
        if (mList == null || mList.isEmpty()){
            isEmpty=true;
        }else {
            isEmpty=false;
        }
        int countheadle=0;
        if (isShowHeader&&!isEmpty){
            countheadle+=1;
        }
        if (isShowFooter&&!isEmpty){
            countheadle+=1;
        }
        return isShowEmpty&&isEmpty?1:(isEmpty?0:mList.size())+countheadle;
    }

    /**
     * With 3 items, a header and a footer, position 0 is the header, position 4 (2 + 3 − 1) is the
     * footer, and positions 1 to 3 are ordinary rows. The footer test reads mList.size() only
     * after the non-empty check, so a null list never reaches it.
     */
    @Override
    public int getItemViewType(int position) {
        boolean isEmpty ;
        if (mList == null || mList.isEmpty()){
            isEmpty=true;
        }else {
            isEmpty=false;
        }
        int countheadle=0;
        if (isShowHeader){
            countheadle+=1;
        }
        if (isShowFooter){
            countheadle+=1;
        }
        if ((isShowHeader&&!isEmpty)&&position==0){
            return TYPE_HEADER;
        }
        if ((isShowFooter&&!isEmpty)&&position==(countheadle+mList.size()-1)){
            return TYPE_FOOTER;
        }
        return isShowEmpty&&isEmpty?TYPE_EMPTY:super.getItemViewType(position);
    }

    /**
     * Attaches an ItemClickListener built from this adapter and the list index, but only when the
     * default listener is enabled, the list has items and onItemClickListener is set.
     */
    public void checkedListener(D binding, int position) {
        if (isUseDefaultListener){
            if (mList != null && mList.size() > 0 && onItemClickListener != null) {
                binding.getRoot().setOnClickListener(new ItemClickListener(this, position));
            }
        }

    }

    /**
     * The binding is fetched back from the inflated root view, so the layout needs to be a
     * data-binding layout.
     */
    public static class ViewHolder<D extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public D binding;

        public ViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
            super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId, parent, false).getRoot());
            binding = DataBindingUtil.getBinding(itemView);
        }

    }
    public static class ViewHolderEmpty<D extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public D binding;

        public ViewHolderEmpty(ViewGroup parent, @LayoutRes int layoutResId) {
            super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId, parent, false).getRoot());
            binding = DataBindingUtil.getBinding(itemView);
        }

    }
    /**
     * Inflates exactly like the empty holder; the separate classes only mark which kind of row it
     * is.
     */
    public static class ViewHolderHeader<D extends ViewDataBinding> extends ViewHolderEmpty<D>{


        public ViewHolderHeader(ViewGroup parent, @LayoutRes int layoutResId) {
            super(parent,layoutResId);
        }

    }
    public static class ViewHolderFooter<D extends ViewDataBinding> extends ViewHolderEmpty<D>{


        public ViewHolderFooter(ViewGroup parent, @LayoutRes int layoutResId) {
            super(parent,layoutResId);
        }

    }



}
