package com.selrovik.creatrix.support.ui.GenericRecyclerAdapterUtills;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>A RecyclerView adapter over a plain list of elements, each shown by a {@link GenericViewHolder}.
 * The rows are made one of three ways:</p>
 * <ul>
 * <li>with a layout, a ViewHolder class and a model class: every row inflates that layout and that
 * ViewHolder shows it; {@link #setList(List)} accepts only elements of the model class;</li>
 * <li>with a list of {@link GenericAdapterModel}: each row brings its own layout and ViewHolder;</li>
 * <li>by a subclass that overrides {@link #onCreateViewHolder(ViewGroup, int)} (and
 * {@link #getItemViewType(int)} for several kinds of rows).</li>
 * </ul>
 * <p>Each {@link #setList(List)} tells the {@link Callback} whether the list is empty, so the screen can
 * show its empty panel.</p>
 */
public class GenericRecyclerAdapter extends RecyclerView.Adapter<GenericViewHolder> {

    /**
     * <p>Told after each {@link #setList(List)} whether the list has rows.</p>
     */
    public interface Callback {
        void listSize_GT_Zero();

        void zerolistSize();
    }

    private final List<Object> list = new ArrayList<>();
    private final int layoutResId;
    private final Class viewHolderClass;
    private final Class modelClass;
    /** True: setList replaces the rows; false: setList appends to them (the next page). */
    private final boolean isRefresh;
    private Callback callback;

    /**
     * <p>An empty adapter whose subclass makes the rows.</p>
     */
    public GenericRecyclerAdapter() {
        this(0, null, null, null, true);
    }

    /**
     * @param layoutResId     the layout of every row
     * @param viewHolderClass a {@link GenericViewHolder} subclass with a public (View) constructor
     * @param modelClass      the class of the list's elements
     */
    public GenericRecyclerAdapter(@LayoutRes int layoutResId, Class viewHolderClass, Class modelClass) {
        this(layoutResId, viewHolderClass, modelClass, null, true);
    }

    /**
     * @param list the rows, each with its own layout and ViewHolder
     */
    public GenericRecyclerAdapter(ArrayList<GenericAdapterModel> list) {
        this(0, null, null, list, true);
    }

    /**
     * @param list      the first rows, each with its own layout and ViewHolder
     * @param isRefresh true if {@link #setList(List)} replaces the rows, false if it appends to them
     */
    public GenericRecyclerAdapter(ArrayList<GenericAdapterModel> list, boolean isRefresh) {
        this(0, null, null, list, isRefresh);
    }

    private GenericRecyclerAdapter(int layoutResId, Class viewHolderClass, Class modelClass, List<GenericAdapterModel> models, boolean isRefresh) {
        if (viewHolderClass != null && !GenericViewHolder.class.isAssignableFrom(viewHolderClass)) {
            throw new IllegalArgumentException(viewHolderClass.getName() + " is not a GenericViewHolder");
        }
        this.layoutResId = layoutResId;
        this.viewHolderClass = viewHolderClass;
        this.modelClass = modelClass;
        this.isRefresh = isRefresh;
        if (models != null) {
            this.list.addAll(models);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * <p>Shows the given elements: they replace the rows, or follow them if the adapter was made to
     * append. The callback is then told whether any rows are shown.</p>
     *
     * @param list the elements (of the model class, if one was given); null counts as empty
     */
    public void setList(List list) {
        if (list != null && modelClass != null) {
            for (Object item : list) {
                if (item != null && !modelClass.isInstance(item)) {
                    throw new IllegalArgumentException(item.getClass().getName() + " is not a " + modelClass.getName());
                }
            }
        }
        if (isRefresh) {
            this.list.clear();
        }
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
        if (callback != null) {
            if (this.list.isEmpty()) {
                callback.zerolistSize();
            } else {
                callback.listSize_GT_Zero();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = list.get(position);
        if (item instanceof GenericAdapterModel) {
            return ((GenericAdapterModel) item).getLayoutResId();
        }
        return layoutResId;
    }

    @NonNull
    @Override
    public GenericViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class holderClass = null;
        if (viewType == layoutResId && viewHolderClass != null) {
            holderClass = viewHolderClass;
        } else {
            for (Object item : list) {
                if (item instanceof GenericAdapterModel && ((GenericAdapterModel) item).getLayoutResId() == viewType) {
                    holderClass = ((GenericAdapterModel) item).getViewHolderClass();
                    break;
                }
            }
        }
        if (viewType == 0 || holderClass == null) {
            throw new IllegalStateException("No layout and ViewHolder for view type " + viewType
                    + ": give them to the constructor or override onCreateViewHolder");
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        try {
            return (GenericViewHolder) holderClass.getConstructor(View.class).newInstance(view);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(holderClass.getName() + " needs a public constructor (View)", e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Could not make " + holderClass.getName(), e.getCause());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull GenericViewHolder holder, int position) {
        Object item = list.get(position);
        holder.bindData(item instanceof GenericAdapterModel ? ((GenericAdapterModel) item).getData() : item);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
