/* Stand-in for the yjPlay video library (not served): the player's view, a FrameLayout holding
 * the video surface, a preview image, a play button, a loading spinner, the title, the quality
 * names (tap to switch) and a full-screen button. An ExoUserPlayer drives it. */
package chuangyuan.ycj.videolibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;

public class VideoPlayerView extends FrameLayout {

    private final TextureView textureView;
    private final ImageView previewImage;
    private final ImageView playButton;
    private final ProgressBar loadingView;
    private final TextView titleView;
    private final TextView switchView;
    private final ImageView fullscreenButton;

    private ExoUserPlayer player;
    private Activity activity;
    private boolean land;
    private int portraitWidth;
    private int portraitHeight;
    private final List<String> switchNames = new ArrayList<>();
    private int switchIndex;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        int pad = dp(8);

        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        textureView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // a tap on the playing video pauses it; the play button resumes
                if (player != null && player.isPlaying()) {
                    player.setStartOrPause(false);
                }
            }
        });

        previewImage = new ImageView(context);
        previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(previewImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(dp(40), dp(40), Gravity.CENTER));

        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(playButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    player.onPlayButtonClick(v);
                }
            }
        });

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        switchView = new TextView(context);
        switchView.setTextColor(Color.WHITE);
        switchView.setPadding(pad, pad, pad, pad);
        switchView.setVisibility(GONE);
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        switchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchNames.size() > 1) {
                    switchIndex = (switchIndex + 1) % switchNames.size();
                    switchView.setText(switchNames.get(switchIndex));
                    if (player != null) {
                        player.switchQuality(switchIndex);
                    }
                }
            }
        });

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setPadding(pad, pad, pad, pad);
        addView(fullscreenButton, new LayoutParams(dp(40), dp(40), Gravity.BOTTOM | Gravity.END));
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // the activity turns; its onConfigurationChanged tells the player (setLand)
                Activity target = activity != null ? activity : findActivity(getContext());
                if (target != null && !target.isFinishing()) {
                    target.setRequestedOrientation(land ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });
    }

    /** The full-screen button. */
    public ImageView getExoFullscreen() {
        return fullscreenButton;
    }

    /** Shows or hides the controls: title, quality names (when there are several) and full-screen button. */
    public void showController(boolean show) {
        titleView.setVisibility(show ? VISIBLE : GONE);
        switchView.setVisibility(show && switchNames.size() > 1 ? VISIBLE : GONE);
        fullscreenButton.setVisibility(show ? VISIBLE : GONE);
    }

    /** The image shown before the video's first frame (load the cover into it). */
    public ImageView getPreviewImage() {
        return previewImage;
    }

    /** Whether the view is in landscape full-screen mode. */
    public boolean isLand() {
        return land;
    }

    /** The activity the full-screen button turns (null: the one the view was made in). */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Stops and frees the player bound to this view; the preview shows again. */
    public void resets() {
        if (player != null) {
            player.releasePlayers();
        } else {
            showPreview(true);
            showPlayButton(true);
            showLoading(false);
        }
    }

    // ---- used by ExoUserPlayer / VideoPlayerManager ----

    public void bindPlayer(ExoUserPlayer player) {
        this.player = player;
        showPreview(true);
        showPlayButton(true);
        showLoading(false);
    }

    public void unbindPlayer(ExoUserPlayer player) {
        if (this.player == player) {
            this.player = null;
        }
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public void showPreview(boolean show) {
        previewImage.setVisibility(show ? VISIBLE : GONE);
    }

    public void showPlayButton(boolean show) {
        playButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void showLoading(boolean show) {
        loadingView.setVisibility(show ? VISIBLE : GONE);
    }

    /** Quality names to switch between (null hides them); index is the one playing. */
    public void setSwitchNames(List<String> names, int index) {
        switchNames.clear();
        if (names != null) {
            switchNames.addAll(names);
        }
        if (switchNames.size() > 1) {
            switchIndex = Math.max(0, Math.min(index, switchNames.size() - 1));
            switchView.setText(switchNames.get(switchIndex));
            switchView.setVisibility(VISIBLE);
        } else {
            switchView.setVisibility(GONE);
        }
    }

    /** Landscape: the view fills its parent and the status bar hides; portrait puts both back. */
    public void setLand(boolean land) {
        if (this.land == land) {
            return;
        }
        this.land = land;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            if (land) {
                portraitWidth = lp.width;
                portraitHeight = lp.height;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                lp.width = portraitWidth;
                lp.height = portraitHeight;
            }
            setLayoutParams(lp);
        }
        Activity target = activity != null ? activity : findActivity(getContext());
        if (target != null) {
            if (land) {
                target.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                target.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
