/*
 * Shows friend requests; each row has an avatar, a name, a message and either an add button or a
 * status word. updateList passes lists to the base adapter's addNewDataList, and addMoreList
 * passes them to addData. The key from setSearchKey colors every literal occurrence in the name at
 * the next bind. A row tap reaches the Function1 listener only when FastClickUtil accepts the
 * click.
 */
package com.dortario.contact.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortario.contact.bean.FriendValidate;
import com.dortario.util.FastClickUtil;
import com.torlanex.jgj.corporate.databinding.NewFriendValidateItemBinding;
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter;
import com.torlanex.useri.R;
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

public class NewFriendValidateAdapter extends CommonViewBindingAdapter<FriendValidate, NewFriendValidateItemBinding> {


    private Function1<FriendValidate, Boolean> clickListener;
    private final int searchColor;
    private String searchKey;

    public NewFriendValidateAdapter(Context context, List<FriendValidate> list) {
        super(list);
        searchColor = ContextCompat.getColor(context, R.color.scaffold_primary);
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void updateList(List<FriendValidate> list) {
        super.addNewDataList(list);
    }

    public void addMoreList(List<FriendValidate> list) {
        super.addData(list);
    }

    public void setClickListener(Function1<FriendValidate, Boolean> clickListener) {
        this.clickListener = clickListener;
    }

    public List<FriendValidate> getList() {
        return super.getData();
    }

    @Override
    public ViewBindingHolder<NewFriendValidateItemBinding> onCreateViewBindingHolder(ViewGroup parent, int viewType) {

        return new ViewBindingHolder<>(NewFriendValidateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void handleViewData(ViewBindingHolder<NewFriendValidateItemBinding> holder, FriendValidate item) {
        NewFriendValidateItemBinding binding = holder.viewBinding;
        // The layout position drives both the avatar argument and the divider. With 5 items, only
        // position 4 hides the divider.
        int position = holder.getLayoutPosition();
        binding.realName.setText(item.getReal_name());
        // Must run after the name is set, because it reads the text back from the view to build
        // the spans.
        checkSearchText(binding.realName, searchKey);
        binding.msgText.setText(item.getMsg_text());
        binding.roundImageHashText.setView(item.getHead_pic(), item.getReal_name(), position);
        binding.itemDiver.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // Status 1 shows the add button, while statuses 2 and 3 show the state text, meaning added
        // or expired. Any other value changes neither view, so a recycled row keeps its last
        // state.
        switch (item.getStatus()) {
            case 1:
                binding.addBtn.setVisibility(View.VISIBLE);
                binding.state.setVisibility(View.GONE);
                break;
            case 2:
                binding.addBtn.setVisibility(View.GONE);
                binding.state.setVisibility(View.VISIBLE);
                binding.state.setText("已添加");
                break;
            case 3:
                binding.addBtn.setVisibility(View.GONE);
                binding.state.setVisibility(View.VISIBLE);
                binding.state.setText("已过期");
                break;
        }
        holder.itemView.setOnClickListener(v -> {
            // Taps are ignored until setClickListener supplies a listener, and the Boolean the
            // listener returns is not used here.
            if (clickListener == null) {
                return;
            }
            if (FastClickUtil.isSafeFastDoubleClick(v)) {
                clickListener.invoke(item);
            }
        });
    }

    private void checkSearchText(TextView tv, String searchKey) {
        if (!TextUtils.isEmpty(searchKey)) {
            // Works on the trimmed text, so the span offsets match the text that is set back on
            // the view.
            String content = tv.getText().toString().trim();
            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
            // Quoting makes the key match literally, so characters such as '.' or '+' typed in a
            // search are not read as regex syntax. Matching is case-sensitive.
            Pattern pattern = Pattern.compile(Pattern.quote(searchKey));
            Matcher matcher = pattern.matcher(spannableString);
            // Colors every non-overlapping match. For the name "Anna" and the key "n", the loop
            // spans indexes 1–2 and then 2–3.
            while (matcher.find()) {
                spannableString.setSpan(new ForegroundColorSpan(searchColor), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            tv.setText(spannableString);
        }
    }
}
