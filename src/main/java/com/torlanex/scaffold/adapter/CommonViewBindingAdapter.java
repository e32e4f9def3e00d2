/*
 * Builds list holders from a ViewBinding class found at run time and binds each item through
 * handleViewData. When the base adapter asks for a holder, onCreateDefViewHolder passes the
 * request to onCreateViewBindingHolder. By default that method reads VB off the runtime class
 * chain and calls the binding's static inflate by reflection. Binding goes from convert through
 * the loadViewType filter.
 */
package com.torlanex.scaffold.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jz.basic.recyclerview.viewholder.ViewBindingHolder;
import com.torlanex.scaffold.adapter.base.BaseAppAdapter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 单一数据类型、以ViewBinding布局的列表适配器：子类绑定数据；不创建ViewHolder的子类由VB的inflate创建。
 * Java, so Kotlin subclasses may take the item as nullable or not.
 */
public abstract class CommonViewBindingAdapter<T, VB extends ViewBinding> extends BaseAppAdapter<T, ViewBindingHolder<VB>> {

    public CommonViewBindingAdapter() {
        this(null);
    }

    public CommonViewBindingAdapter(List<T> dataList) {
        super(dataList);
    }

    /** 默认以类型参数VB的inflate(LayoutInflater, ViewGroup, boolean)创建 */
    @SuppressWarnings("unchecked")
    @NonNull
    public ViewBindingHolder<VB> onCreateViewBindingHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            // inflate is static, so invoke takes a null receiver; parent only supplies
            // LayoutParams, while false leaves the attaching to RecyclerView.
            VB binding = (VB) bindingClass().getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewBindingHolder<>(binding);
        } catch (ReflectiveOperationException e) {
            // A failing bind inside inflate arrives here wrapped in InvocationTargetException; the
            // IllegalStateException from bindingClass is not caught by this clause and passes
            // straight out.
            throw new IllegalStateException(e);
        }
    }

    public abstract void handleViewData(@NonNull ViewBindingHolder<VB> holder, T itemData);

    /** 数据条数（不含空页面）；Java中声明，Kotlin里也可写作defItemCount */
    public int getDefItemCount() {
        // Counts the list itself, so it is 0 while the base adapter shows one empty-view row.
        return getData().size();
    }

    /** 是否处理该类型的条目 */
    public boolean loadViewType(int viewType) {
        return true;
    }

    @NonNull
    @Override
    protected ViewBindingHolder<VB> onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewBindingHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull ViewBindingHolder<VB> holder, T item) {
        // Returning false from loadViewType skips binding for that type; empty-view rows never
        // reach convert at all.
        if (loadViewType(holder.getItemViewType())) {
            handleViewData(holder, item);
        }
    }

    /** VB as the subclass chain binds it (a subclass's own type parameter is followed down to its argument) */
    private Class<?> bindingClass() {
        java.util.Map<java.lang.reflect.TypeVariable<?>, Type> bound = new java.util.HashMap<>();
        Class<?> cls = getClass();
        // Example: B extends A<ItemBinding>, and A<X> extends CommonViewBindingAdapter<Foo, X>. At
        // B, X maps to ItemBinding; at A, VB gets X, which the map resolves to ItemBinding.
        while (cls != null && cls != CommonViewBindingAdapter.class) {
            Type superType = cls.getGenericSuperclass();
            Class<?> superClass = cls.getSuperclass();
            if (superType instanceof ParameterizedType && superClass != null) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                java.lang.reflect.TypeVariable<?>[] params = superClass.getTypeParameters();
                for (int i = 0; i < params.length; i++) {
                    Type arg = args[i];
                    // A type variable nobody bound, as for a generic subclass instantiated
                    // directly, stays a TypeVariable and ends in the exception below.
                    while (arg instanceof java.lang.reflect.TypeVariable && bound.containsKey(arg)) {
                        arg = bound.get(arg);
                    }
                    bound.put(params[i], arg);
                }
            }
            cls = superClass;
        }
        // Index 1 is VB; a raw subclass adds nothing to the map, so the lookup gives null.
        Type vb = bound.get(CommonViewBindingAdapter.class.getTypeParameters()[1]);
        if (vb instanceof ParameterizedType) vb = ((ParameterizedType) vb).getRawType();
        if (vb instanceof Class) return (Class<?>) vb;
        throw new IllegalStateException("no ViewBinding type argument on " + getClass());
    }
}
