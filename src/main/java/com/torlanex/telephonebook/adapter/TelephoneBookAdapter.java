/*
 * Backs an alphabetically grouped contact list: each row shows name, avatar, an optional remark,
 * up to three tags and a call button. The first row of each initial letter also shows that letter
 * as a catalog header. That decision compares a row's position with getPositionForSection of its
 * section, which scans the list from the top. Tapping call dials directly when the contact has one
 * number and hands the whole number list to the OnCallListener when it has more. Whether the call
 * button shows is fixed by the constructor, and updateListView swaps the data and refreshes.
 */
package com.torlanex.telephonebook.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torlanex.jgj.corporate.databinding.ItemTelephoneBookBinding;
import com.torlanex.telephonebook.bean.TelephoneBookBean;
import com.jz.common.utils.CallPhoneUtil;

import java.util.List;

/**
 * Description：通讯录适配器
 */
public class TelephoneBookAdapter extends BaseAdapter {
    private OnCallListener onCallListener;
    private Activity context;
    private List<TelephoneBookBean> list;
    private boolean isExpand;
    private String filterValue;
    /**
     * Set by the constructor; true shows the call icon on every row, false hides it on every row.
     */
    private boolean isShowCall = true;
    private LayoutInflater inflater;

    public TelephoneBookAdapter(Activity context, List<TelephoneBookBean> list, boolean isShowCall) {
        this.context = context;
        this.list = list;
        this.isShowCall = isShowCall;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemTelephoneBookBinding binding;
        if (convertView == null) {
            binding = ItemTelephoneBookBinding.inflate(context.getLayoutInflater(), null, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            // Recycled view: the binding stored in its tag is reused, and each visibility and text
            // below is set on every bind so content from the row shown before is overwritten.
            binding = (ItemTelephoneBookBinding) convertView.getTag();
        }

        TelephoneBookBean item = list.get(position);

        if (isShowCall) {
            binding.imgCall.setVisibility(View.VISIBLE);
        } else {
            binding.imgCall.setVisibility(View.GONE);
        }

        if (item != null) {
            // The header shows only on the first row of its letter. For sort letters A, A, B:
            // position 1 has section 'A', whose first position is 0, so its header is hidden,
            // while positions 0 and 2 match their own first positions and show theirs.
            int section = getSectionForPosition(position);
            if (position == getPositionForSection(section)) {
                binding.tvCatalog.setVisibility(View.VISIBLE);
                binding.tvCatalog.setText(item.getSortLetters());
            } else {
                binding.tvCatalog.setVisibility(View.GONE);
            }
            binding.tvName.setText(item.getUsername());
            //标注信息
            if (!TextUtils.isEmpty(item.getRemark())) {
                binding.tvMark.setVisibility(View.VISIBLE);
                binding.tvMark.setText(item.getRemark());
            } else {
                // A null or empty remark removes the remark line from the layout instead of
                // leaving a blank line.
                binding.tvMark.setVisibility(View.GONE);
            }

            //标签
            List<String> tags = item.getCat_name_data();
            // One to three tags fill that many of the three slots and hide the rest. More than three
            // show the first three.
            if (tags != null && tags.size() > 0) {
                binding.layoutTag.setVisibility(View.VISIBLE);
                if (tags.size() == 1) {
                    binding.tvTagOne.setVisibility(View.VISIBLE);
                    binding.tvTagTwo.setVisibility(View.GONE);
                    binding.tvTagThree.setVisibility(View.GONE);
                    binding.tvTagOne.setText(tags.get(0));
                } else if (tags.size() == 2) {
                    binding.tvTagOne.setVisibility(View.VISIBLE);
                    binding.tvTagTwo.setVisibility(View.VISIBLE);
                    binding.tvTagThree.setVisibility(View.GONE);
                    binding.tvTagOne.setText(tags.get(0));
                    binding.tvTagTwo.setText(tags.get(1));
                } else {
                    binding.tvTagOne.setVisibility(View.VISIBLE);
                    binding.tvTagTwo.setVisibility(View.VISIBLE);
                    binding.tvTagThree.setVisibility(View.VISIBLE);
                    binding.tvTagOne.setText(tags.get(0));
                    binding.tvTagTwo.setText(tags.get(1));
                    binding.tvTagThree.setText(tags.get(2));
                }
            } else {
                // With null or no tags, the whole tag row is removed from the layout.
                binding.layoutTag.setVisibility(View.GONE);
            }

            binding.head.setView(item.getHeadpic(), item.getUsername(), position);
            binding.imgCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Numbers are checked at tap time. More than one number goes to the listener
                    // so the caller can choose, exactly one is dialled through CallPhoneUtil, and
                    // a null or empty list does nothing. With several numbers and no listener set,
                    // the tap also does nothing.
                    if (item.getRelation_telephone_data() != null && item.getRelation_telephone_data().size() > 1) {
                        if (onCallListener != null) {
                            onCallListener.doCall(item.getRelation_telephone_data());
                        }
                    } else if (item.getRelation_telephone_data() != null && !item.getRelation_telephone_data().isEmpty()) {
                        CallPhoneUtil.callPhone(context, item.getRelation_telephone_data().get(0));
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the char code of the first sort letter, e.g. "B" gives 66; a null sort letter
        // gives 1.
        if (list.get(position).getSortLetters() == null) {
            return 1;
        }
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans from the top and returns the first index whose uppercased first sort character
        // equals section, or -1 when none does; items with a null sort letter are skipped. It runs
        // once for each bound row, so its cost grows with the list.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            if (sortStr != null) {
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateListView(List<TelephoneBookBean> list) {
        // Takes the list by reference; later changes to that list show only after another refresh.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<TelephoneBookBean> getList() {
        return list;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    /**
     * Needed only for contacts with more than one number; single-number calls go straight to
     * CallPhoneUtil.
     */
    public void setOnCallListener(OnCallListener onCallListener) {
        this.onCallListener = onCallListener;
    }

    public interface OnCallListener {
        /**
         * Receives the contact's full number list in its stored order.
         */
        void doCall(List<String> list);
    }
}
