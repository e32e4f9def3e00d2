/*
 * Receives the common friends as a JSON string in the intent, parses them with Gson and shows
 * their real names in a plain list. A tap opens the profile of the friend at that position. The
 * names list is built in the same order as the parsed friends, so one list position indexes both.
 */
package com.dortario.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortario.activity.BaseActivity;
import com.dortario.activity.UserProfileActivity;
import com.dortario.common.GroupMemberInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 共同好友：the friends the user shares with the person of the profile; a tap opens that friend's
 * profile.
 */
public class CommonFriendListActivity extends BaseActivity {
    private static final String KEY_FRIENDS = "key_friends";
    private static final String KEY_NAME = "key_name";

    /**
     * @param friends the common friends as JSON
     * @param name    the person's nick name, shown in the title
     */
    public static void start(Activity activity, String friends, String name) {
        Intent intent = new Intent(activity, CommonFriendListActivity.class);
        intent.putExtra(KEY_FRIENDS, friends);
        intent.putExtra(KEY_NAME, name);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null here, which the next check turns into an empty list;
        // malformed JSON makes fromJson throw.
        List<GroupMemberInfo> friends = new Gson().fromJson(getIntent().getStringExtra(KEY_FRIENDS),
                new TypeToken<List<GroupMemberInfo>>() {
                }.getType());
        if (friends == null) {
            friends = new ArrayList<>();
        }
        List<String> names = new ArrayList<>();
        for (GroupMemberInfo friend : friends) {
            names.add(friend.getReal_name());
        }
        setContentView(R.layout.activity_title_list);
        // An empty or missing name gives the plain title 共同好友; a name X gives 我和X的共同好友.
        String name = getIntent().getStringExtra(KEY_NAME);
        ((TextView) findViewById(R.id.title)).setText(TextUtils.isEmpty(name) ? "共同好友" : "我和" + name + "的共同好友");
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, R.layout.item_text_row, names));
        // A final alias, because the lambda needs an effectively final variable and friends was
        // reassigned above.
        List<GroupMemberInfo> shown = friends;
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, UserProfileActivity.class);
            // The tapped row's position picks the friend whose uid goes to the profile screen.
            intent.putExtra(UserProfileActivity.KEY_UID, shown.get(position).getUid());
            startActivity(intent);
        });
    }
}
