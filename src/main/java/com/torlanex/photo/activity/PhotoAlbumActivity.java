/*
 * Hosts four photo-album pages in a ViewPager and keeps the RadioGroup tabs and the pager on the
 * same page. Each page is built with its own copy of the group extras from the launching Intent. A
 * local broadcast with the action update_photo_album_home is forwarded to all four pages. Results
 * that come back to this activity go only to the recent page: a returned mark edits a remark
 * there, and a plain RESULT_OK refreshes it. The receiver is registered in onCreate and removed in
 * onDestroy.
 */
package com.torlanex.photo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.dortario.account.ui.adapter.CommonViewPagerAdapter;
import com.dortario.activity.BaseActivity;
import com.torlanex.jgj.corporate.R;
import com.torlanex.photo.fragment.AllMemberPhotoFragment;
import com.torlanex.photo.fragment.MyPhotoFragment;
import com.torlanex.photo.fragment.OnlyMyLookPhotoFragment;
import com.torlanex.photo.fragment.RecentPhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目相册：最近、全员可见、仅自己可见、我的
 * extras: classType, group_id, group_name, can_at_all
 */
public class PhotoAlbumActivity extends BaseActivity {
    private RadioGroup tab;
    private RecentPhotoFragment recentPhotoFragment;
    private AllMemberPhotoFragment allMemberPhotoFragment;
    private OnlyMyLookPhotoFragment onlyMyLookPhotoFragment;
    private MyPhotoFragment myPhotoFragment;
    private BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.features_activity_photo_album);
        Intent intent = getIntent();
        String groupName = intent.getStringExtra("group_name");
        // Without a group name, the title keeps the layout's own text.
        if (!TextUtils.isEmpty(groupName)) {
            ((TextView) findViewById(R.id.tv_album_title)).setText(groupName);
        }
        Bundle bundle = new Bundle();
        bundle.putString("classType", intent.getStringExtra("classType"));
        bundle.putString("group_id", intent.getStringExtra("group_id"));
        bundle.putString("group_name", groupName);
        bundle.putInt("can_at_all", intent.getIntExtra("can_at_all", 0));
        recentPhotoFragment = new RecentPhotoFragment();
        allMemberPhotoFragment = new AllMemberPhotoFragment();
        onlyMyLookPhotoFragment = new OnlyMyLookPhotoFragment();
        myPhotoFragment = new MyPhotoFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(recentPhotoFragment);
        fragments.add(allMemberPhotoFragment);
        fragments.add(onlyMyLookPhotoFragment);
        fragments.add(myPhotoFragment);
        for (Fragment fragment : fragments) {
            // Each page gets its own copy of the arguments, so a change one page makes to its
            // arguments doesn't reach the others.
            fragment.setArguments(new Bundle(bundle));
        }
        ViewPager viewPager = findViewById(R.id.vp_album);
        // With the limit equal to the page count, every page's view is kept while another page is
        // shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), fragments));
        tab = findViewById(R.id.rg_album_tab);
        // Same order as the fragments list, so a tab's index here is its page index.
        int[] tabIds = {R.id.rb_album_recent, R.id.rb_album_all, R.id.rb_album_only_me, R.id.rb_album_mine};
        tab.setOnCheckedChangeListener((group, checkedId) -> {
            // Finds the checked button's index; an id not in tabIds moves no page.
            for (int i = 0; i < tabIds.length; i++) {
                if (tabIds[i] == checkedId) {
                    viewPager.setCurrentItem(i);
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the tab fires the listener above, which sets the pager to the page it
                // is already on.
                tab.check(tabIds[position]);
            }
        });
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The filter holds one action, so action is always update_photo_album_home here;
                // each page decides what to do with it.
                recentPhotoFragment.handlerBroadcastData(action);
                allMemberPhotoFragment.handlerBroadcastData(action);
                onlyMyLookPhotoFragment.handlerBroadcastData(action);
                myPhotoFragment.handlerBroadcastData(action);
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("update_photo_album_home"));
    }

    public View getTab() {
        return tab;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result carrying mark is handled first, whatever its result code.
        if (data != null && data.hasExtra("mark")) {
            // 修改备注返回：type 1 为一组图片的备注，2 为选中的多张图片的备注
            String mark = data.getStringExtra("mark");
            // type defaults to 1, so a result without type edits the group remark.
            if (data.getIntExtra("type", 1) == 1) {
                recentPhotoFragment.modifyGroupMark(mark);
            } else {
                recentPhotoFragment.modifyMultiPhotoMark(mark);
            }
        } else if (resultCode == RESULT_OK) {
            // Only the recent page is refreshed; the other three keep their data.
            recentPhotoFragment.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the manager no longer holds this activity's
        // receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }
}
