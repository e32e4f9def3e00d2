/*
 * Shows one course's detail screen. It reads ids from the launching intent, asks
 * CourseDetailViewModel for the course, and renders it either as rich text in the WebView or as a
 * video through Player. For video, a cover frame is grabbed off the main thread and passed to
 * player.onCreate, so the player starts only after that background step succeeds or fails. Once
 * the player field is set, it receives the activity's back, pause, resume, destroy and
 * configuration callbacks. The title's right button opens the exercise test, and the select button
 * returns result 280 to the caller.
 */
package com.selrivia.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.library_teach.R;
import com.example.library_teach.databinding.ActivityCourseDetailBinding;
import com.torlanex.library.base.activity.BaseActivityOfViewModel;
import com.torlanex.library.base.utils.AppTextUtils;
import com.selrivia.Player;
import com.selrivia.bean.CourseDetailBean;
import com.selrivia.viewmodel.CourseDetailViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

@Route(path = "/teach/course_detail")
public class CourseDetailActivity extends BaseActivityOfViewModel<CourseDetailViewModel, ActivityCourseDetailBinding> {

    private String course_id;
    private String pro_id;
    private Player player;
    private String education_id;
    /**
     * Holds the cover-frame subscription so onDestroy can dispose it before the callback reaches a
     * destroyed player.
     */
    private Disposable frameDisposable;

    @Override
    protected void interactive() {
        course_id = getIntent().getStringExtra("course_id");
        pro_id = getIntent().getStringExtra("pro_id");
        education_id = getIntent().getStringExtra("education_id");
        // When the "BOOLEAN" extra is true the bottom bar is hidden; it is shown when the extra is
        // false or absent.
        boolean fromTrain = getIntent().getBooleanExtra("BOOLEAN", false);
        mViewBinding.bottom.setVisibility(fromTrain ? View.GONE : View.VISIBLE);
        setNavigationInfo(this, true);
        setTextTitleAndRight(R.string.course_detail, R.string.look_course);
        // Wide viewport plus overview mode fit the page to the screen width; zoom works by
        // gesture, with the on-screen zoom buttons hidden.
        mViewBinding.webview.getSettings().setUseWideViewPort(true);        //设定支持viewport
        mViewBinding.webview.getSettings().setLoadWithOverviewMode(true);
        mViewBinding.webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mViewBinding.webview.getSettings().setBuiltInZoomControls(true);
        mViewBinding.webview.getSettings().setSupportZoom(true);
        mViewBinding.webview.getSettings().setDisplayZoomControls(false);
        // A null course closes the screen at once; otherwise the title, the exercise button and
        // the body are filled in from the bean.
        mViewModel.getData(course_id, education_id).observe(this, new Observer<CourseDetailBean>() {
            @Override
            public void onChanged(CourseDetailBean courseDetailBean) {
                if (courseDetailBean == null) {
                    finish();
                } else {
                    // An is_exercises value of 0 hides the right-hand "look course" button, and
                    // any other value shows it.
                    mViewBinding.titleLayout.tvRightTitle.setVisibility(courseDetailBean.getIs_exercises() == 0 ? View.GONE : View.VISIBLE);
                    mViewBinding.courseName.setText(AppTextUtils.setTextNonNull(courseDetailBean.getCourse_title()));
                    int courseType = courseDetailBean.getCourse_type();
                    // Type 1 is rendered as HTML text and type 2 as video; any other type changes
                    // neither view, so both keep their layout visibility.
                    if (courseType == 1) {
                        mViewBinding.webview.setVisibility(View.VISIBLE);
                        mViewBinding.video.setVisibility(View.GONE);
                        // A null base URL leaves relative links in the course text unresolved;
                        // getHtmlData adds the viewport and image styling around the body.
                        mViewBinding.webview.loadDataWithBaseURL(null, getHtmlData(courseDetailBean.getCourse_text()), "text/html", "utf-8", null);
                    } else if (courseType == 2) {
                        mViewBinding.webview.setVisibility(View.GONE);
                        mViewBinding.video.setVisibility(View.VISIBLE);
                        // A new Player is created each time a type 2 course arrives; the lifecycle
                        // overrides act only once this field is non-null.
                        player = new Player(CourseDetailActivity.this, mViewBinding.video);
                        // The stored video path is relative, so it is prefixed with a fixed base
                        // address before being given to the player.
                        player.setUrl("https://cdn.teach.example/" + courseDetailBean.getVideo_path());
                        player.setTitle(AppTextUtils.setTextNonNull(courseDetailBean.getCourse_title()));
                        // Frame extraction runs on the io scheduler because it reads remote media,
                        // and the result is delivered back on the main thread for the player.
                        frameDisposable = Observable.just(player.getUrl()).map(new Function<String, Bitmap>() {
                            @Override
                            public Bitmap apply(String path) {
                                MediaMetadataRetriever media = new MediaMetadataRetriever();
                                try {
                                    media.setDataSource(path, new HashMap<>());
                                    // 1000000 microseconds is the frame one second into the video;
                                    // OPTION_CLOSEST picks the frame nearest that time rather than
                                    // the nearest key frame.
                                    Bitmap bitmap = media.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST);
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 50, new ByteArrayOutputStream());
                                    return bitmap;
                                } finally {
                                    try {
                                        media.release();
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
                            @Override
                            public void accept(Bitmap bitmap) {
                                player.onCreate(bitmap);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Any exception during extraction, such as an unreachable source,
                                // still starts the player, just without a cover image.
                                player.onCreate(null);
                            }
                        });
                    }
                }
            }
        });
        // The right title and select-course views both route to onClick below.
        setOnClick(mViewBinding.titleLayout.tvRightTitle, mViewBinding.selectCourse);
    }

    @Override
    public void onClick(View v) {
        // Opens the test for this course with request code 5, forwarding the same three ids this
        // screen received.
        if (v.getId() == R.id.tv_right_title) {
            ARouter.getInstance().build("/teach/test_detail").withString("education_id", education_id)
                    .withString("course_id", course_id).withString("pro_id", pro_id).navigation(this, 5);
        } else if (v.getId() == R.id.select_course) {
            // Result 280 with an empty intent tells the caller that the user chose to select this
            // course.
            setResult(280, new Intent());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, but super is always called afterwards, so the
        // screen still closes.
        if (player != null) {
            player.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (frameDisposable != null) {
            frameDisposable.dispose();
        }
        if (player != null) {
            player.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            player.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Wraps the course body in a minimal page whose viewport matches the device width and whose
     * images scale to 100% width with proportional height; null or empty input yields an empty
     * string.
     */
    private String getHtmlData(String bodyHTML) {
        if (TextUtils.isEmpty(bodyHTML)) return "";
        String head = "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>" +
                "img{max-width: 100%; width:100%; height:auto;}" +
                "*{margin:0px;}" +
                "</style>" +
                "</head>" +
                "<body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }
}
