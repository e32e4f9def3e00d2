// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter, not served here): a
// RecyclerView adapter over groups. Each group shows as its header row (when hasHeader), its child
// rows and its footer row (when hasFooter), each inflated from the layout the subclass names and
// bound by the subclass. With showEmptyView(true) and no rows, one row shows getEmptyView.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Unless a subclass overrides getEmptyView, the empty row is a blank View. The library's default
 * instead inflates its own empty-state layout.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_HEADER = 0x00000111;
    private static final int TYPE_FOOTER = 0x00000222;
    private static final int TYPE_CHILD = 0x00000333;
    private static final int TYPE_EMPTY = 0x00000444;

    protected Context mContext;
    private boolean isShowEmptyView;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public boolean hasHeader(int groupPosition) {
        return true;
    }

    public boolean hasFooter(int groupPosition) {
        return true;
    }

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /** The row shown while there are no rows and showEmptyView(true) is set. */
    public View getEmptyView(ViewGroup parent) {
        return new View(parent.getContext());
    }

    public void showEmptyView(boolean isShow) {
        if (isShow != isShowEmptyView) {
            isShowEmptyView = isShow;
            notifyDataSetChanged();
        }
    }

    /** Redraws all rows after the groups changed. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** The number of rows (headers, children and footers) of count groups from groupPosition on. */
    public int countGroupRangeItem(int groupPosition, int count) {
        int rows = 0;
        int groupCount = getGroupCount();
        for (int i = groupPosition; i < groupCount && i < groupPosition + count; i++) {
            rows += countGroupItem(i);
        }
        return rows;
    }

    /** The number of rows of this group. */
    private int countGroupItem(int groupPosition) {
        int rows = getChildrenCount(groupPosition);
        if (hasHeader(groupPosition)) {
            rows++;
        }
        if (hasFooter(groupPosition)) {
            rows++;
        }
        return rows;
    }

    private int countRows() {
        return countGroupRangeItem(0, getGroupCount());
    }

    private boolean isEmptyShown() {
        return isShowEmptyView && countRows() == 0;
    }

    @Override
    public int getItemCount() {
        return isEmptyShown() ? 1 : countRows();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShown()) {
            return TYPE_EMPTY;
        }
        int[] place = locate(position);
        return place[2];
    }

    /** {groupPosition, childPosition, row type} of an adapter position. */
    private int[] locate(int position) {
        int groupCount = getGroupCount();
        int start = 0;
        for (int group = 0; group < groupCount; group++) {
            int rows = countGroupItem(group);
            if (position < start + rows) {
                int offset = position - start;
                if (hasHeader(group)) {
                    if (offset == 0) {
                        return new int[]{group, -1, TYPE_HEADER};
                    }
                    offset--;
                }
                if (offset < getChildrenCount(group)) {
                    return new int[]{group, offset, TYPE_CHILD};
                }
                return new int[]{group, -1, TYPE_FOOTER};
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new BaseViewHolder(getEmptyView(parent));
        }
        int layout;
        if (viewType == TYPE_HEADER) {
            layout = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layout = getFooterLayout(viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (isEmptyShown()) {
            return;
        }
        int[] place = locate(position);
        if (place[2] == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, place[0]);
        } else if (place[2] == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, place[0]);
        } else {
            onBindChildViewHolder(holder, place[0], place[1]);
        }
    }
}
